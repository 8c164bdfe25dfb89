/*
 * EditText whose only change is to use the typeface from Global.getUyTypeface; unlike UyButton it
 * does not reshape its text.
 */
package com.uy.islam.quran.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class UyEditText extends EditText {

	public UyEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// 对输入框进行初试化操作
		init(context);
	}

	public UyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 对输入框进行初试化操作
		init(context);
	}

	public UyEditText(Context context) {
		super(context);
		// 对输入框进行初试化操作
		init(context);

	}

	/**
	 * Called by every constructor right after super, so the typeface is in place before the view
	 * is used.
	 */
	private void init(Context mContext) {
		this.setTypeface(Global.getUyTypeface(mContext));
	}

}
