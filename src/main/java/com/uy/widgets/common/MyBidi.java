package com.uy.widgets.common;

import com.uy.islam.quran.controls.kuozhan;

/**
 * Helpers for drawing Uyghur text, which runs right to left, mixed with left-to-right runs.
 */
public class MyBidi {

	/**
	 * Turns Arabic-block letters into their joined presentation forms.
	 */
	public static String Reshape(String str) {
		return new kuozhan().Reshape(str);
	}

	/**
	 * Line places the space-separated words from the right and draws each word's characters in
	 * reverse. Reversing each left-to-right run (from its first to its last Latin letter or digit,
	 * with what lies between) keeps such a run reading left to right after that.
	 */
	public static String toBidi(String str) {
		StringBuilder builder = new StringBuilder(str);
		int start = -1, end = -1;
		for (int i = 0; i <= str.length(); i++) {
			if (i == str.length() || IsUyExChar(str.charAt(i))) {
				if (start >= 0) {
					String run = str.substring(start, end + 1);
					builder.replace(start, end + 1,
							new StringBuilder(run).reverse().toString());
					start = -1;
				}
			} else if (Character.isLetterOrDigit(str.charAt(i))) {
				if (start < 0) {
					start = i;
				}
				end = i;
			}
		}
		return builder.toString();
	}

	/**
	 * True for a character of a Uyghur word: the Arabic block and the Arabic presentation forms.
	 */
	public static boolean IsUyExChar(char ch) {
		return (ch >= 0x600 && ch <= 0x6FF) || (ch >= 0xFB50 && ch <= 0xFDFF)
				|| (ch >= 0xFE70 && ch <= 0xFEFF);
	}
}
