/*
 * Plain data holder for one verse record. It carries position numbers (id, page, verse, sureId),
 * the sure text, and four text fields: ayatAr, ayetUy, ayetCh and ayetEn. Each field has a getter
 * and setter that do no checks or conversion.
 */
package com.uy.islam.quran.common;

public class AyetItem {

	/**
	 * Fields have package access, so code in the same package can read or write them without the
	 * accessors; an unset int reads as 0 and an unset String as null.
	 */
	int id;
	int page;
	int verse;
	String sure;
	int sureId;
	String ayatAr;
	String ayetUy;
	String ayetCh;
	String ayetEn;

	public String getAyatAr() {
		return ayatAr;
	}

	public void setAyatAr(String ayatAr) {
		this.ayatAr = ayatAr;
	}

	public String getAyetUy() {
		return ayetUy;
	}

	public void setAyetUy(String ayetUy) {
		this.ayetUy = ayetUy;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public String getSure() {
		return sure;
	}

	public void setSure(String sure) {
		this.sure = sure;
	}

	public int getSureId() {
		return sureId;
	}

	public void setSureId(int sureId) {
		this.sureId = sureId;
	}

	public int getVerse() {
		return verse;
	}

	public void setVerse(int verse) {
		this.verse = verse;
	}

	public void setAyetCh(String ayetCh) {
		this.ayetCh = ayetCh;
	}

	public String getAyetCh() {
		return ayetCh;
	}

	public void setAyetEn(String ayetEn) {
		this.ayetEn = ayetEn;
	}

	public String getAyetEn() {
		return ayetEn;
	}

}
