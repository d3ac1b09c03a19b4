/*
 * Maps one photo to the ORM table PhotoInfo, with albumID, detailID and photoImg as columns of the
 * same names. albumID mirrors the field AllMyPhoto also carries.
 */
package com.fenberex.app.blk.bean;

import library.db.annotation.Column;
import library.db.annotation.Table;

@Table(name = "PhotoInfo")
public class PhotoInfo {
	@Column(column = "albumID")
	private String	albumID;
	@Column(column = "detailID")
	private String	detailID;
	/**
	 * Starts at 1 on every new instance and has no Column annotation.
	 */
	private int		id	= 1;
	@Column(column = "photoImg")
	private String	photoImg;

	public String getAlbumID() {
		return this.albumID;
	}

	public String getDetailID() {
		return this.detailID;
	}

	public int getId() {
		return this.id;
	}

	public String getPhotoImg() {
		return this.photoImg;
	}

	public void setAlbumID(final String albumID) {
		this.albumID = albumID;
	}

	public void setDetailID(final String detailID) {
		this.detailID = detailID;
	}

	public void setId(final int id) {
		this.id = id;
	}

	public void setPhotoImg(final String photoImg) {
		this.photoImg = photoImg;
	}

}
