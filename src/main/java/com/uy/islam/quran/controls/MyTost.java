/*
 * Shows a short custom toast, centered with a y offset of 50, whose text uses the saved text size
 * and main color. Both showDialog overloads run the same steps: inflate R.layout.toast, put the
 * text in its txt_toast view, read "text.size" and "color.main" through MyConfig with fallbacks,
 * then build and show a Toast for the given duration.
 */
package com.uy.islam.quran.controls;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.uy.islam.quran.R;
import com.uy.islam.quran.config.MyConfig;
import com.uy.widgets.view.UyTextView;

public class MyTost {

	/**
	 * Takes a string resource id; duration goes straight to Toast.setDuration, which expects
	 * Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
	 */
	public static void showDialog(int strId, int duration, Context context) {
		Log.w("\ufffd\u0536\ufffd\ufffd\ufffdToast", "\ufffd\ufffd\u02bc\ufffd\ufffd\u02be");
		LayoutInflater inflater = LayoutInflater.from(context);
		// 由layout文件创建一个View对象
		Log.w("\ufffd\u0536\ufffd\ufffd\ufffdToast", "\ufffd\ufffd\u02bc\ufffd\ufffd\u02be1");
		View layout = inflater.inflate(R.layout.toast, null);
		// The cast requires the txt_toast view in the toast layout to be a UyTextView; any other
		// view class throws ClassCastException here.
		UyTextView txt_toast = (UyTextView) layout.findViewById(R.id.txt_toast);
		txt_toast.setText(strId);
		// Uses the default text size and white when the settings hold no value.
		int textSize = MyConfig.getInt(context, "text.size", Global.defaultTextSize);
		int mainColor = MyConfig.getInt(context, "color.main", Color.WHITE);
		txt_toast.setTextColor(mainColor);
		txt_toast.setTextSize(textSize);

		Toast toast = new Toast(context);
		toast.setDuration(duration);
		toast.setView(layout);
		toast.setGravity(Gravity.CENTER, 0, 50);
		toast.show();
	}
	
	/**
	 * Same steps as the overload above, except that the text is a ready string rather than a
	 * resource id.
	 */
	public static void showDialog(String strId, int duration, Context context) {
		Log.w("\ufffd\u0536\ufffd\ufffd\ufffdToast", "\ufffd\ufffd\u02bc\ufffd\ufffd\u02be");
		LayoutInflater inflater = LayoutInflater.from(context);
		// 由layout文件创建一个View对象
		Log.w("\ufffd\u0536\ufffd\ufffd\ufffdToast", "\ufffd\ufffd\u02bc\ufffd\ufffd\u02be1");
		View layout = inflater.inflate(R.layout.toast, null);
		UyTextView txt_toast = (UyTextView) layout.findViewById(R.id.txt_toast);
		txt_toast.setText(strId);
		int textSize = MyConfig.getInt(context, "text.size", Global.defaultTextSize);
		int mainColor = MyConfig.getInt(context, "color.main", Color.WHITE);
		txt_toast.setTextColor(mainColor);
		txt_toast.setTextSize(textSize);

		Toast toast = new Toast(context);
		toast.setDuration(duration);
		toast.setView(layout);
		toast.setGravity(Gravity.CENTER, 0, 50);
		toast.show();
	}
}
