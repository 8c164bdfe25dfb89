/*
 * Button that draws with the typeface from Global.getUyTypeface and passes all text it is given
 * through kuozhan.Reshape before display.
 */
package com.uy.islam.quran.controls;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

public class UyButton extends Button {

	
	private void init(Context context) {

		Paint uyPaint = this.getPaint();

		uyPaint.setTypeface(Global.getUyTypeface(context));
	}
	
	@Override
	public void setText(CharSequence text, TextView.BufferType type) {
		// Every call builds a new kuozhan, which rebuilds its lookup tables, and then reshapes the
		// text; a null text throws on toString().
		super.setText(new kuozhan().Reshape(text.toString()), type);
	}

	public UyButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public UyButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public UyButton(Context context) {
		super(context);
		init(context);
	}

}
