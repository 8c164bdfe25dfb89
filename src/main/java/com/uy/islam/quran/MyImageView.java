/*
 * An ImageView whose tap runs a no-argument callback. setOnClickIntent wraps the given OnViewClick
 * in a View.OnClickListener, so a later setOnClickListener call on the same view replaces it.
 */
package com.uy.islam.quran;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * Image button of the main menu; a tap calls the OnViewClick handed to setOnClickIntent.
 */
public class MyImageView extends ImageView {

	public interface OnViewClick {
		void onClick();
	}

	public MyImageView(Context context) {
		super(context);
	}

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnClickIntent(final OnViewClick onViewClick) {
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The callback is captured when setOnClickIntent is called; if it was null, the
				// NullPointerException comes here on the tap, not at registration.
				onViewClick.onClick();
			}
		});
	}

}
