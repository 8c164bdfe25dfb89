package com.uy.islam.quran.favorite;

/**
 * Holds one favorite: a row id, the sure name, the verse number within that sure and a note.
 */
public class FavoriteItem {

	int id;
	String sureName;
	int verse;
	String note;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getSureName() {
		return sureName;
	}

	public void setSureName(String sureName) {
		this.sureName = sureName;
	}

	public int getVerse() {
		return verse;
	}

	public void setVerse(int verse) {
		this.verse = verse;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

}
