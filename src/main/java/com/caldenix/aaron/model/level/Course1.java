/*
 * Serializable value object for one course entry. Every field, counts and flags included, is held
 * as a String and exposed through plain getters and setters.
 */
package com.caldenix.aaron.model.level;

import java.io.Serializable;

public class Course1 implements Serializable{
	
	/**
	 * Fixed so that instances serialized earlier still deserialize after the class is recompiled;
	 * changing it breaks that.
	 */
	private static final long serialVersionUID = 2210650484224934705L;
	private String id;
	private String title;
	private String thumb;
	private String dance;
	private String degree;
	private String down;
	/**
	 * Counts and flags are stored as strings, so callers must parse them themselves.
	 */
	private String like_count;
	private String islike;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getThumb() {
		return thumb;
	}
	public void setThumb(String thumb) {
		this.thumb = thumb;
	}
	public String getDance() {
		return dance;
	}
	public void setDance(String dance) {
		this.dance = dance;
	}
	public String getDegree() {
		return degree;
	}
	public void setDegree(String degree) {
		this.degree = degree;
	}
	public String getDown() {
		return down;
	}
	public void setDown(String down) {
		this.down = down;
	}
	public String getLike_count() {
		return like_count;
	}
	public void setLike_count(String like_count) {
		this.like_count = like_count;
	}
	public String getIslike() {
		return islike;
	}
	public void setIslike(String islike) {
		this.islike = islike;
	}
	
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
}
