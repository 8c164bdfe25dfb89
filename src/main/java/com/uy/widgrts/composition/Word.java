/*
 * Measures each character of one word with the paint and sums the widths. The y baseline is fixed
 * when the word is built. Drawing paints the characters from last to first, moving rightward from
 * the start x by each character's width.
 */
package com.uy.widgrts.composition;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public class Word {
	private Char[] mChars;
	/**
	 * Public because Line reads it directly while stepping x.
	 */
	public float width;
	private boolean hasArabicChar;
	private float x,y;
	private String word;

	public Word(Context context, Paint mPaint, String word,float y) {
		this.word=word;
		char[] chs = word.toCharArray();
		mChars=new Char[chs.length];
		hasArabicChar=false;
		width=0;
		this.y=y;
		for (int i = 0; i < chs.length; i++) {
			mChars[i]=new Char(word,i,mPaint);
			width+=mChars[i].getWidth();
		}
	}
	public void draw(Canvas canvas,Paint mPaint){
		float left=x;
		for (int i = 0; i < mChars.length; i++) {
			 Char ch=mChars[mChars.length-i-1];
			 canvas.drawText(word, ch.getIndex(), ch.getIndex()+1, left, y, mPaint);
			 left+=ch.getWidth();
		}
	}
	/**
	 * Same as the other draw, but starts at the given x instead of the one stored by setX.
	 */
	public void draw(Canvas canvas,Paint mPaint,float x){
		float left=x;
		for (int i = 0; i < mChars.length; i++) {
			 Char ch=mChars[mChars.length-i-1];
			 canvas.drawText(word, ch.getIndex(), ch.getIndex()+1, left, y, mPaint);
			 left+=ch.getWidth();
		}
	}
	public String getValue(){
		return word;
	}
	public float getWidth(){
		return width;
	}
	public boolean isHasArabicChar(){
		return hasArabicChar;
	}
	public void setX(float x) {
		this.x=x;
	}
}
