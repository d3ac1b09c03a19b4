/*
 * Describes one photo album for the library's ORM table AllMyPhoto. albumID, albumName,
 * description and photoNum map to columns of the same names. The album's photos are held in
 * albumList, which carries no Column annotation.
 */
package com.fenberex.app.blk.bean;

import java.util.List;

import library.db.annotation.Column;
import library.db.annotation.Table;

@Table(name = "AllMyPhoto")
public class AllMyPhoto {
	@Column(column = "albumID")
	private String				albumID;
	private List<PhotoInfo>		albumList;
	@Column(column = "albumName")
	private String				albumName;
	@Column(column = "description")
	private String				description;
	/**
	 * Starts at 1 on every new instance and has no Column annotation.
	 */
	private int					id	= 1;
	/**
	 * The photo count is kept as a string, so numeric use needs parsing.
	 */
	@Column(column = "photoNum")
	private String				photoNum;

	public String getAlbumID() {
		return this.albumID;
	}

	public List<PhotoInfo> getAlbumList() {
		return this.albumList;
	}

	public String getAlbumName() {
		return this.albumName;
	}

	public String getDescription() {
		return this.description;
	}

	public int getId() {
		return this.id;
	}

	public String getPhotoNum() {
		return this.photoNum;
	}

	public void setAlbumID(final String albumID) {
		this.albumID = albumID;
	}

	public void setAlbumList(final List<PhotoInfo> albumList) {
		this.albumList = albumList;
	}

	public void setAlbumName(final String albumName) {
		this.albumName = albumName;
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	public void setId(final int id) {
		this.id = id;
	}

	public void setPhotoNum(final String photoNum) {
		this.photoNum = photoNum;
	}

}
