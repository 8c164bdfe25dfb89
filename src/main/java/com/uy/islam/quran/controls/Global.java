/*
 * Holds app-wide static settings: default text size, size step, a Uyghur-support flag and a lazily
 * created typeface.
 */
package com.uy.islam.quran.controls;

import android.content.Context;
import android.graphics.Typeface;

public class Global {

	public final static String AppName = "Quran";
	public static int textSizeDelta = 3;
	public static int defaultTextSize = 16;
	public static boolean isSupportUyghur = false;
	
	

	// Loaded once from assets and shared by all text views
	private static Typeface typeface;

	public static Typeface getUyTypeface(Context context) {
		// Only the first call uses its context to load the font; later calls return the cached
		// instance.
		if (typeface == null) {
			typeface = Typeface.createFromAsset(context.getAssets(),
					"Droid Sans Arabic.ttf");
		}
		return typeface;
	}

	

}
