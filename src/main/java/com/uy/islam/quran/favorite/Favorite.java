/*
 * Stores and reads bookmarked verses in a "favorite" table through MySQLite. Every method is a
 * static call that creates its own helper instance, so no connection is shared between calls. The
 * write methods build SQL text by concatenation and pass string values through escape. They report
 * success as the boolean from insert or delete, and any exception becomes false. The read methods
 * open the helper, walk a cursor, map the columns id, sname, verse and note onto FavoriteItem
 * objects, and close the helper in finally.
 */
package com.uy.islam.quran.favorite;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.uy.islam.quran.common.AyetItem;
import com.uy.islam.quran.sqlite.MySQLite;

import java.util.ArrayList;
import java.util.List;

public class Favorite {

	static String Tag = "Favorite";

	/**
	 * Add new Favorite
	 */
	public static boolean addFavorite(Context mContext, AyetItem item) {
		// Stays false when creating the helper or the insert throws; the catch block logs why.
		boolean isSuccess = false;
		try {
			MySQLite sqLite = new MySQLite(mContext);
			// An AyetItem carries no note, so the note column gets an empty string; only the surah
			// name goes through escape, while id and verse are concatenated directly.
			isSuccess = sqLite.insert("insert into favorite(sname,id,verse,note) values('" + escape(item.getSure()) + "','" + item.getId() + "','" + item.getVerse()
					+ "','')");
		} catch (Exception e) {
			Log.e(Tag, "addFavorite--->" + e.getMessage());
		}
		return isSuccess;
	}

	/**
	 * Add new Favorite
	 */
	public static boolean addFavorite(Context mContext, FavoriteItem item) {
		boolean isSuccess = false;
		try {
			MySQLite sqLite = new MySQLite(mContext);
			// Same insert, but the FavoriteItem's note is escaped too: a note such as it's becomes
			// it''s in the SQL text and is read back as it's.
			isSuccess = sqLite.insert("insert into favorite(sname,id,verse,note) values('" + escape(item.getSureName()) + "','" + item.getId() + "','" + item.getVerse()
					+ "','" + escape(item.getNote()) + "')");
		} catch (Exception e) {
			Log.e(Tag, "addFavorite--->" + e.getMessage());
		}
		return isSuccess;
	}

	// Doubles single quotes so the value stays inside its SQL string literal
	private static String escape(Object value) {
		// String.valueOf turns null into the text "null", so a null value is stored as that word
		// rather than as SQL NULL.
		return String.valueOf(value).replace("'", "''");
	}

	public static boolean deleteFavorite(Context mContext, int id) {
		boolean isSuccess = false;
		try {
			MySQLite sqLite = new MySQLite(mContext);
			// Removes every row with this id, so a verse added twice is removed in one call.
			isSuccess = sqLite.delete("delete from favorite where id='" + id + "'");
		} catch (Exception e) {
		}
		return isSuccess;
	}

	public static boolean clearFavorite(Context mContext) {
		boolean isSuccess = false;
		try {
			MySQLite sqLite = new MySQLite(mContext);
			// Deletes all rows with no condition, leaving the table empty.
			isSuccess = sqLite.delete("delete from favorite");
		} catch (Exception e) {
		}
		return isSuccess;
	}

	public static boolean isFavorite(int id, Context context) {
		MySQLite sqLite = new MySQLite(context);
		try {
			sqLite.open();
			String sql = "select *  from favorite where id=" + id;
			Cursor mCursor = sqLite.query(sql);
			// A non-null cursor with at least one row means the id is stored.
			if (mCursor != null && mCursor.getCount() > 0) {
				mCursor.close();
				sqLite.close();
				return true;
			}
			if (mCursor != null)
				mCursor.close();
			return false;
		} catch (Exception e) {
			Log.e("SQL", "getFavoriteById--->" + e.getMessage());
			return false;
		} finally {
			// The finally block closes the helper on every path, including the returns inside try.
			if (sqLite != null) {
				sqLite.close();
			}
		}
	}

	public static List<FavoriteItem> getAll(Context mContext) {
		MySQLite sqLite = new MySQLite(mContext);
		List<FavoriteItem> mList = new ArrayList<FavoriteItem>();
		FavoriteItem item = null;
		try {
			sqLite.open();
			String sql = "select id,sname,verse,note from favorite";
			Cursor mCursor = sqLite.query(sql);
			// A null cursor or an empty table leaves the list empty rather than null, so callers
			// can use size() directly.
			if (mCursor != null && mCursor.getCount() > 0) {
				while (mCursor.moveToNext()) {
					item = new FavoriteItem();
					// Column indexes follow the select order (0 id, 1 sname, 2 verse, 3 note), not
					// the order used by the inserts.
					item.setId(mCursor.getInt(0));
					item.setNote(mCursor.getString(3));
					item.setSureName(mCursor.getString(1));
					item.setVerse(mCursor.getInt(2));
					mList.add(item);
				}
			}
			if (mCursor != null)
				mCursor.close();
			return mList;
		} catch (Exception e) {
			Log.e("SQL", "getLaw--->" + e.getMessage());
			return mList;
		} finally {
			if (sqLite != null) {
				sqLite.close();
			}
		}
	}

	public static FavoriteItem getFavoriteById(int id, int verse, Context mContext) {
		FavoriteItem item = null;
		MySQLite sqLite = new MySQLite(mContext);
		try {
			sqLite.open();
			// Only the first matching row is read; the method returns null when nothing matches or
			// the query throws.
			String sql = "select id,sname,verse,note from favorite where id=" + id + " and verse=" + verse;
			Cursor mCursor = sqLite.query(sql);
			if (mCursor != null && mCursor.getCount() > 0) {
				if (mCursor.moveToNext()) {
					item = new FavoriteItem();
					item.setId(mCursor.getInt(0));
					item.setNote(mCursor.getString(3));
					item.setSureName(mCursor.getString(1));
					item.setVerse(mCursor.getInt(2));
					mCursor.close();
					return item;
				}
			}
			if (mCursor != null)
				mCursor.close();
			return item;
		} catch (Exception e) {
			Log.e("SQL", "getFavoriteById--->" + e.getMessage());
			return item;
		} finally {
			if (sqLite != null) {
				sqLite.close();
			}
		}
	}
}
