/*
 * TextView that applies the shared typeface from Global in every constructor, so instances created
 * in code or inflated from layout XML draw with the same asset font.
 */
package com.uy.islam.quran.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ArabicTextView extends TextView {

	public ArabicTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public ArabicTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ArabicTextView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context mContext) {
		setTypeface(Global.getUyTypeface(mContext));

	}

}
