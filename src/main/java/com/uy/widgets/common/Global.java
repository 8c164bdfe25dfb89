/*
 * Loads the Droid Sans Arabic asset font on first request and returns that same cached Typeface on
 * later calls.
 */
package com.uy.widgets.common;

import android.content.Context;
import android.graphics.Typeface;

public class Global 
{
	   static Typeface typeface = null;
	   
	   public static Typeface getUyTypeface(Context c)
	   {
		   if(typeface == null)
			   typeface = Typeface.createFromAsset(c.getAssets(), "Droid Sans Arabic.ttf");
			return typeface;
	   }
}
