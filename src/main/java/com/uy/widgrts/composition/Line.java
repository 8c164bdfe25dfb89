/*
 * One laid-out line. On its first draw it may justify its text, passes it through MyBidi.toBidi,
 * splits it on spaces into Word objects keyed 0.., assigns each word an x position and adds up the
 * line width. Each draw then places the words according to gravity.
 */
package com.uy.widgrts.composition;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import com.uy.widgets.common.JustfyManager;
import com.uy.widgets.common.MyBidi;

import java.util.HashMap;

public class Line {

	private boolean hasArabic = false;
	private HashMap<Integer, Word> mWords;
	private float width;
	private int wordCount;
	private String value;
	private boolean isLoaded = false;
	private boolean needJustfy;
	private boolean RTL=false;

	public Line(String lineStr, boolean needJustfy, boolean rtl) {
		value = lineStr;
		mWords = new HashMap<Integer, Word>();
		isLoaded = false;
		this.needJustfy = needJustfy;
		RTL=rtl;
	}

	public int getWordCount() {
		return wordCount;
	}

	/**
	 * In RTL mode the first word ends at the right edge and each next word sits to its left.
	 * Example: fullWidth 300, left 10, a word 50 wide and a space 5 give x 260 for that word, and
	 * the next word ends at 255.
	 */
	private void load(Context mContext, boolean needJustfy, Paint mPaint,
			float fullWidth,float left,float bottom,float spWidth) {
		if (TextUtils.isEmpty(value))
			isLoaded = true;
		else {

			// Justification needs both the draw-time flag and this line's own flag.
			if (!hasArabic && needJustfy && this.needJustfy) {
				value = JustfyManager.justfyText(mContext, value, fullWidth,
						mPaint);
			}
			value = MyBidi.toBidi(value);
			String[] mList = value.split(" ");
			float x=left;
			width=0;
			
			if(RTL){
				x=fullWidth+left;
				for (String string : mList) {
					Word mWord = new Word(mContext, mPaint, string,bottom);
					x-=mWord.getWidth();
					mWord.setX(x);
					mWords.put(mWords.size(), mWord);
					x=x-spWidth;
					width+=mWord.getWidth()+spWidth;
				}
			}else{
				for (String string : mList) {
					Word mWord = new Word(mContext, mPaint, string,bottom);
					mWord.setX(x);
					mWords.put(mWords.size(), mWord);
					x=x+mWord.getWidth()+spWidth;
					width+=mWord.getWidth()+spWidth;
				}
			}
			// Drops the space counted after the last word: words 40 and 30 with space 5 give 80 -
			// 5 = 75.
			width-=spWidth;
			isLoaded = true;
			wordCount = mWords.size();
		}
	}

	public boolean isHasArabic() {
		return hasArabic;
	}

	public float getWidth() {
		return width;
	}

	public boolean isNeedJustfy() {
		return needJustfy;
	}

	public void setNeedJustfy(boolean needJustfy) {
		this.needJustfy = needJustfy;
	}

	public boolean isLoaded() {
		return isLoaded;
	}

	public void setLoaded(boolean isLoaded) {
		this.isLoaded = isLoaded;
	}

	// gravity: -1 = left, 0 = center, 1 = right
	public void draw(Canvas canvas, Context mContext, boolean needJustfy,
			Paint mPaint, float fullWidth,float left, float bottom,int gravity,float spWidth) {
		// load runs only once, so later draws reuse the first call's positions and baseline.
		// Centre gravity turns justification off.
		if (!isLoaded)
			load(mContext,(needJustfy && gravity!=0),mPaint,fullWidth,left,bottom,spWidth);
		 switch(gravity){
		 case -1:
			 // Draws the stored words from last to first, stepping right from left by each word's
			 // width plus a space.
			 float x=left;
			 for (int i = 0; i < mWords.size(); i++) {
					Word word = mWords.get(mWords.size() - 1 - i);
					word.draw(canvas, mPaint,x);
					x+=word.width+spWidth;
				}
			 break;
		 case 0:
			 // Example: left 10, fullWidth 300, width 200 gives a start of 60.
			 x=left+(fullWidth-getWidth())/2;
			 for (int i = 0; i < mWords.size(); i++) {
					Word word = mWords.get(mWords.size() - 1 - i);
					word.draw(canvas, mPaint,x);
					x+=word.width+spWidth;
				}
			 break;
		 case 1:
			 // Uses the x positions set in load, except that a justified line's last word is drawn
			 // at left + 2. Gravity values other than -1, 0 and 1 draw nothing.
			 for (int i = 0; i < mWords.size(); i++) {
					if (needJustfy && this.needJustfy && i == mWords.size() - 1){
						Word word = mWords.get(i);
						word.draw(canvas, mPaint,left+2);
					}else
						mWords.get(i).draw(canvas, mPaint);
				}
			 break;
		 } 
		
		
	}

}
