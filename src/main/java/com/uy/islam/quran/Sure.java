/*
 * Reads Quran verses and sura metadata from a local SQLite database through MySQLite and turns
 * each cursor row into an AyetItem or SureItem. Each static method opens its own connection, runs
 * one query and copies columns by position. It closes the cursor, and closes the connection in
 * finally. Errors are logged, not thrown, so callers get an empty list, or null from getAyet, when
 * a query fails.
 */
package com.uy.islam.quran;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.uy.islam.quran.common.AyetItem;
import com.uy.islam.quran.common.SureItem;
import com.uy.islam.quran.sqlite.MySQLite;

import java.util.ArrayList;
import java.util.List;

public class Sure {
	static String Tag = "Sure";

	/**
	 * 该方法根据搜索条件，返回符耨要求的阿亚特列表；
	 * 
	 * @param context
	 *            上下文对象
	 * @param key
	 *            搜索条件
	 * @param lan
	 *            搜索语种 uy, ar, en or ch
	 * @return 返回阿亚特列表
	 */
	public static List<AyetItem> getAyetList(Context context, String key,
			String lan) {
		String sql;
		MySQLite db = new MySQLite(context);
		List<AyetItem> mList = new ArrayList<AyetItem>();
		// 转义单引号，避免破坏 SQL 语句
		String escapedKey = String.valueOf(key).replace("'", "''");
		String where = "";
		// An unrecognised lan leaves where empty, so every row of quran_text is returned; a null
		// lan throws here, before the try, straight to the caller.
		if (lan.equals("uy"))
			where = " where uyghur like '%" + escapedKey + "%'";
		else if (lan.equals("ar"))
			where = " where ayet like '%" + escapedKey + "%'";
		else if (lan.equals("en"))
			where = " where en like '%" + escapedKey + "%'";
		else if (lan.equals("ch"))
			where = " where ch like '%" + escapedKey + "%'";
		try {
			db.open();
			sql = "select id,sid,verse,page,sure,ayet,uyghur,en,ch from quran_text "
					+ where;
			// Columns come back in select order: 0 id, 1 sid, 2 verse, 3 page, 4 sure, 5 ayet, 6
			// uyghur, 7 en, 8 ch, and the getter indices below depend on it.
			Cursor mCursor = db.query(sql);
			// A null or empty cursor leaves the list empty rather than null.
			if (mCursor != null && mCursor.getCount() > 0) {

				while (mCursor.moveToNext()) {
					AyetItem item = new AyetItem();
					item.setId(mCursor.getInt(0));

					item.setAyatAr(mCursor.getString(5));
					item.setAyetUy(mCursor.getString(6));
					item.setPage(mCursor.getInt(3));
					item.setSure(mCursor.getString(4));
					item.setSureId(mCursor.getInt(1));
					item.setVerse(mCursor.getInt(2));
					item.setAyetEn(mCursor.getString(7));
					item.setAyetCh(mCursor.getString(8));
					mList.add(item);
				}
			}
			if (mCursor != null)
				mCursor.close();
		} catch (Exception e) {
			Log.e("SQL", "getLaw--->" + e.getMessage());
		} finally {
			if (db != null)
				db.close();
		}
		return mList;
	}

	/**
	 * 返回包含有全部sure名称基本信息的列表;
	 */
	public static List<SureItem> getSureList(Context context) {
		String sql;
		MySQLite db = new MySQLite(context);
		List<SureItem> mlItems = new ArrayList<SureItem>();
		try {
			db.open();
			// Ordering by id gives the sura list in id order.
			sql = "select id,sure,info from sure_list order by id";
			Cursor mCursor = db.query(sql);
			if (mCursor != null && mCursor.getCount() > 0) {

				while (mCursor.moveToNext()) {
					SureItem item = new SureItem();
					item.setId(mCursor.getInt(0));
					item.setName(mCursor.getString(1));
					item.setInfo(mCursor.getString(2));
					mlItems.add(item);
				}
			}
			if (mCursor != null)
				mCursor.close();
		} catch (Exception e) {
			Log.e("SQL", "getLaw--->" + e.getMessage());
		} finally {
			if (db != null)
				db.close();
		}
		return mlItems;

	}

	/**
	 * 该方法根据搜索条件，返回符耨要求的阿亚特列表；
	 * 
	 * @param context
	 *            上下文对象
	 * @param sureId
	 *            sure 的Id
	 * @return 返回阿亚特列表
	 */

	public static List<AyetItem> getAyetList(Context context, int sureId) {
		String sql;
		MySQLite db = new MySQLite(context);
		List<AyetItem> mList = new ArrayList<AyetItem>();
		try {
			db.open();
			// Selects every verse whose sid matches the given sura id; with no order by clause,
			// rows come in the database's own order.
			sql = "select id,sid,verse,page,sure,ayet,uyghur,en,ch from quran_text where sid='"
					+ sureId + "'";
			Cursor mCursor = db.query(sql);
			if (mCursor != null && mCursor.getCount() > 0) {

				while (mCursor.moveToNext()) {
					AyetItem item = new AyetItem();
					item.setId(mCursor.getInt(0));

					item.setAyatAr(mCursor.getString(5));
					item.setAyetUy(mCursor.getString(6));
					item.setPage(mCursor.getInt(3));
					item.setSure(mCursor.getString(4));
					item.setSureId(mCursor.getInt(1));
					item.setVerse(mCursor.getInt(2));
					item.setAyetEn(mCursor.getString(7));
					item.setAyetCh(mCursor.getString(8));
					mList.add(item);
				}
			}
			if (mCursor != null)
				mCursor.close();
		} catch (Exception e) {
			Log.e("SQL", "getLaw--->" + e.getMessage());
		} finally {
			if (db != null)
				db.close();
		}
		return mList;
	}

	/**
	 * Looks up one verse by its row id and maps only the first matching row.
	 */
	public static AyetItem getAyet(Context context, int id) {
		String sql;
		MySQLite db = new MySQLite(context);

		try {
			db.open();
			sql = "select id,sid,verse,page,sure,ayet,uyghur,en,ch from quran_text where id='"
					+ id + "'";
			Cursor mCursor = db.query(sql);
			if (mCursor != null && mCursor.getCount() > 0) {

				if (mCursor.moveToNext()) {
					AyetItem item = new AyetItem();
					item.setId(mCursor.getInt(0));

					item.setAyatAr(mCursor.getString(5));
					item.setAyetUy(mCursor.getString(6));
					item.setPage(mCursor.getInt(3));
					item.setSure(mCursor.getString(4));
					item.setSureId(mCursor.getInt(1));
					item.setVerse(mCursor.getInt(2));
					item.setAyetEn(mCursor.getString(7));
					item.setAyetCh(mCursor.getString(8));
					// The cursor is closed here because the early return skips the close further
					// down; finally still closes the database.
					mCursor.close();
					return item;
				}
			}
			if (mCursor != null)
				mCursor.close();
		} catch (Exception e) {
			Log.e("SQL", "getLaw--->" + e.getMessage());
		} finally {
			if (db != null)
				db.close();
		}
		// Reached when no row matches, the cursor is null, or the query threw.
		return null;
	}

}
