package com.uy.islam.quran.action;

public class Action {
	public static final String VIEW_SINGLE_SURE = "view.sure.one";
	public static final String SELECT_FONT_SIZE = "font.size";
	public static final String VIEW_ALL_SURE = "view.sure.all";
	public static final String SELECT_LANGUAGE = "select.language";
	public static final String VIEW_FAVORITE = "view.favorite";
	public static final String VIEW_BY_SEARCH = "view.serarch";
	public static final String VIEW_LAW_BY_SEARCH = "view.law.search";
}
