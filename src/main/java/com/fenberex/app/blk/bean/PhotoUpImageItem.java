/*
 * Mutable record with setters for both fields but a getter only for the path. It declares no
 * serialVersionUID, so the JVM computes one from the class's shape.
 */
package com.fenberex.app.blk.bean;

import java.io.Serializable;

/**
 * One gallery image (MediaStore id and file path); travels inside PhotoUpImageBucket as a
 * Serializable extra.
 */
public class PhotoUpImageItem implements Serializable {

	private String	imageId;
	private String	imagePath;

	public String getImagePath() {
		return this.imagePath;
	}

	public void setImageId(final String imageId) {
		this.imageId = imageId;
	}

	public void setImagePath(final String imagePath) {
		this.imagePath = imagePath;
	}

}
