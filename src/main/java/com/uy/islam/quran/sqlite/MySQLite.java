/*
 * Wraps one SQLiteDatabase handle, db, opened from a fixed file under the app's data directory.
 * Opening copies the raw resource quran over that file whenever the file holds fewer than 10000
 * bytes. The constructor opens the database, creates the favorite table if it is absent, and
 * closes it again. Callers must therefore call open() before query or execSQLBatch, which use the
 * handle as it stands. update, insert and delete all go through execSQL, which reopens the handle
 * for each statement.
 */
package com.uy.islam.quran.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.uy.islam.quran.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MySQLite {
	public static final String DB_NAME = "quran.db";
	public static final String PACKAGE_NAME = "com.uy.islam.quran";
	private static final String Tag = "MySQLite";
	private Context context;
	private SQLiteDatabase db;
	private final int BUFFER_SIZE = 1024 * 2;

	/**
	 * With the usual data directory of /data, this gives /data/data/com.uy.islam.quran, and open()
	 * appends /quran.db.
	 */
	public static final String DB_PATH = "/data"
			+ Environment.getDataDirectory().getAbsolutePath() + "/"
			+ PACKAGE_NAME;

	public void close() {
		if (db != null) {
			if (db.isOpen()) {
				db.close();
			}
		}
	}

	/**
	 * File.length() is 0 for a file that does not exist, so a missing file and a truncated one
	 * both trigger the copy. The method returns null when an IOException is caught.
	 */
	private SQLiteDatabase openDatabase(String dbfile) {
		SQLiteDatabase database = null;
		try {
			File file = new File(dbfile);
			// copy the bundled database when the file is missing or too small
			if (file.length() < 10000) {
				if (file.exists()) {
					file.delete();
				}

				InputStream inputStream = context.getResources().openRawResource(
						R.raw.quran);
				if (inputStream != null) {
					FileOutputStream fos = new FileOutputStream(dbfile);
					byte[] buffer = new byte[BUFFER_SIZE];
					int count = 0;
					try {
						// read returns -1 at end of stream, so the loop stops there and only count
						// bytes of each chunk are written.
						while ((count = inputStream.read(buffer)) > 0) {
							fos.write(buffer, 0, count);
						}
					} finally {
						// Both streams are closed even when a write throws, before the database
						// file is opened.
						fos.close();
						inputStream.close();
					}
				} else {
					Log.e(Tag, "input stream is null");
				}
			}
			// This line is reached after a copy or when the file was already large enough; the
			// null factory selects the default cursor.
			database = SQLiteDatabase.openOrCreateDatabase(dbfile, null);
		} catch (FileNotFoundException e) {
			System.out.println("DatabaseFile not found" + e.getMessage());
		} catch (IOException e) {
			System.out.println("DatabaseIO exception" + e.getMessage());
		}
		return database;
	}

	/**
	 * Returns an empty string while no handle has been assigned.
	 */
	public String getPath() {
		if (db != null) {
			return db.getPath();
		}

		return "";
	}

	/**
	 * When openDatabase returns null, db becomes null, and execSQL and createTable then do
	 * nothing.
	 */
	public void open() {
		try {
			StringBuilder sb_databasePath = new StringBuilder(DB_PATH);
			sb_databasePath.append("/");
			sb_databasePath.append(DB_NAME);
			db = openDatabase(sb_databasePath.toString());
		} catch (Exception e) {
			Log.e(Tag, e.getMessage());
		}
	}

	public boolean update(String strsql) {
		return this.execSQL(strsql);
	}

	public void createTable(String strsql) {
		// db is null when the bundled database could not be copied
		if (this.db != null)
			this.db.execSQL(strsql);
	}

	public boolean delete(String strsql) {
		return this.execSQL(strsql);
	}

	public boolean insert(String strsql) {
		return this.execSQL(strsql);
	}

	/**
	 * Returns true only when the statement ran; it returns false when db is null or execSQL threw
	 * an SQLException.
	 */
	private boolean execSQL(String sql) {
		boolean isSuccess = false;
		try {
			// Runs only if a handle exists, then closes and reopens it and closes again, so the
			// database is closed after every call.
			if (this.db != null) {
				close();
				this.open();
				db.execSQL(sql);
				close();

				isSuccess = true;
			}
		} catch (SQLException e) {

			Log.e(Tag, "Mysqlite Excaption:\t" + e.getMessage());
		}

		return isSuccess;
	}

	/**
	 * Runs on the current handle without reopening it. Any exception, including one from a null or
	 * closed handle, is logged and swallowed.
	 */
	public void execSQLBatch(String sql) {
		try {

			db.execSQL(sql);

		} catch (Exception e) {
			Log.e(Tag, "\u951f\u5c4a\ufffd?" + e.getMessage());
		}
	}

	/**
	 * Returns null when db is null or the query throws, and closes the handle in the failure path.
	 * The caller owns any returned cursor.
	 */
	public Cursor query(String strsql) {
		Cursor cur = null;

		try {
			if (db == null) {
				Log.e(Tag, "database is null");
			} else {
				cur = this.db.rawQuery(strsql, null);
			}
		} catch (Exception e) {
			Log.e(Tag, "excaption:" + e.getMessage());
			if (db.isOpen()) {
				if (db != null) {
					if (db.isOpen()) {
						this.close();
					}
				}

			}
		}

		return cur;
	}

	/**
	 * Leaves the handle closed, so instance methods that do not reopen need an open() call first.
	 */
	public MySQLite(Context ctx) {
		this.context = ctx;

		this.open();
		this.createTable("create table if not EXISTS favorite(sname text,id integer,verse integer,note text)");
		this.close();
	}
}
