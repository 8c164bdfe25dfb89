/*
 * Holds one character of a word, its index in that word, and its width as measured by the paint
 * over that one-character range.
 */
package com.uy.widgrts.composition;

import android.graphics.Paint;

public class Char {
	private float width;
	private int index;
	private char ch;
	public Char(String word, int index, Paint mPaint) {
		this.index=index;
		ch=word.charAt(index);
		width=mPaint.measureText(word,index , index+1);
	}
	public char getValue(){
		return ch;
	}
	public void setWidth(float w){
		width=w;
	}
	public float getWidth(){
		return width;
	}
	public int getIndex(){
		return index;
	}
	public void setIndex(int newIndex){
		index=newIndex;
	}
}
