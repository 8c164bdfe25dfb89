/*
 * Holds one sure row: an int id, a name and an info string, package-visible and starting as 0 and
 * null.
 */
package com.uy.islam.quran.common;

public class SureItem {

	int id;
	String name;
	String info;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

}
