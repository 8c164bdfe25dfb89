/*
 * Lays out and paints text that has been passed through MyBidi.Reshape. It splits the text into
 * lines that fit the available width and stores each one as a Line keyed by its draw order.
 * setText stores the text and requests a layout. When isLoadedText is false, onMeasure picks a
 * target width from the layout params and calls setLine, which rebuilds mLines and sets mWidth and
 * mHeight. onDraw then hands each Line the paint, content width, left padding and a baseline that
 * steps down line by line, so it relies on a measure pass having created mLines first.
 */
package com.uy.widgets.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.uy.widgets.common.Global;
import com.uy.widgets.common.JustfyManager;
import com.uy.widgets.common.MyBidi;
import com.uy.widgrts.composition.Line;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.Hashtable;

public class UyTextView extends View {
	/**
	 * Keys run 0..n-1 in insertion order, so a key is also the draw order; setLine replaces the
	 * whole table.
	 */
	private Hashtable<Integer, Line> mLines;
	private String mOriginalText;
	/**
	 * The reshaped form, which is what gets measured and broken into lines; getText still returns
	 * mOriginalText.
	 */
	private String mText;
	private Paint mPaint;
	private Context mContext;
	private int mHeight = 0;
	private int mWidth = 0;
	private int mTop = 2,mLeft=2,mRight=2,mBottom=2;
	/**
	 * Added between consecutive lines only, never after the last one.
	 */
	private int mLineIntervalHeight = 0;
	private int mMaxLineCount=Integer.MAX_VALUE;
	private String Tag="UyTextView";
	/**
	 * Set true by setLine; onMeasure rebuilds lines only while it is false, and setText,
	 * setTypeface and onSizeChanged clear it.
	 */
	private boolean isLoadedText = false;
	/**
	 * View-wide switch: when false, addToLines stores every line as not justified.
	 */
	private boolean needJustfy = false;
	// 1 = right, 0 = center, -1 = left
	private int mGravity = 1;
	private boolean needReload = true;

	public UyTextView(Context context) {
		super(context);
		mContext = context;
		init();
	}

	public UyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public UyTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}

	/**
	 * Ascent is negative, so ascent -15 and descent 4 give a height of 19.
	 */
	public float getFontHeight() {
		Paint.FontMetrics fm = mPaint.getFontMetrics();
		return fm.descent - fm.ascent;
	}

	public void setmGravity(int mGravity) {
		this.mGravity = mGravity;
	}

	public String getText() {
		return mOriginalText;
	}

	/**
	 * Treats the value as dip and multiplies it by density, truncating: 14 at density 2 gives 28.
	 */
	private int pixelToDip(float pixel) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				pixel, getResources().getDisplayMetrics());
	}

	/**
	 * Rounds to the nearest pixel: 15 dip at density 1.5 gives 22.5 + 0.5, which truncates to 23.
	 */
	private int dipToPixel(float dip) {
		return (int) (dip * getResources().getDisplayMetrics().density + 0.5f);
	}

	private void init() {
		
		mPaint = new Paint();
		mPaint.setColor(Color.BLACK);
		mPaint.setAntiAlias(true);
		mPaint.setTextSize(dipToPixel(16));
		mPaint.setTypeface(Global.getUyTypeface(mContext));
		// Padding is captured once here, so the padding from XML attributes is what layout and
		// drawing use.
		mTop=getPaddingTop();
		mRight=getPaddingRight();
		mLeft=getPaddingLeft();
		mBottom=getPaddingBottom();
		
	}

	public void setText(String text) {
		needReload=true;
		if (needReload) {
			// This is a reference comparison: the same String object returns with no relayout, but
			// an equal yet distinct string still reloads.
			if (text == this.mOriginalText)
				return;
			isLoadedText = false;
			mOriginalText = text;
			mText = MyBidi.Reshape(text);
			Log.i(Tag,"setText");
			// isLoadedText is now false, so the coming onMeasure breaks the new text into lines.
			requestLayout();
			invalidate();
		}
	}

	/**
	 * Each newline-separated paragraph narrower than width becomes one unjustified line. Wider
	 * paragraphs are wrapped word by word; each filled line is flagged for justification and the
	 * remainder is not. Lines are added until mMaxLineCount is reached. If mText is empty, mWidth,
	 * mHeight and isLoadedText are left unchanged.
	 */
	private void setLine(int width) {
		mLines = new Hashtable<Integer, Line>();
		float maxWidth=0;
		if (!TextUtils.isEmpty(mText)) {
			// Each word's width includes one separator, because words are rejoined with it.
			float spaceWidth=mPaint.measureText(JustfyManager.SP);
			float fHeight=getFontHeight();
			float fdescent=getFontDescent();
			String currentLine = "";
			float currentLineWidth = 0;
			BufferedReader rdr = new BufferedReader(new StringReader(mText));
			String line;
			
			try {
				line = rdr.readLine();
				while (line != null) {
					currentLineWidth=0;
					float currentWordWidth=0;
					float lineWidth = mPaint.measureText(line);
					// The test is strict, so a paragraph exactly as wide as width goes to the
					// wrapping branch.
					if (lineWidth < width) {
						addToLines(line, false,fHeight,fdescent);
						if(maxWidth<lineWidth)
							maxWidth=lineWidth;
						if(mLines.size()>=mMaxLineCount)
							break;
					} else {
						// Example: width 100, three words 40 wide, separator 5. Each word counts
						// as 45, so the line reaches 45, then 90. The third would give 135, or 130
						// without its space, so two words are flushed and the third starts a new
						// line at 45.
						String words[] = line.split(JustfyManager.SP);
						for (int i = 0; i < words.length;i++){
								
								String word = words[i];
								currentWordWidth = mPaint.measureText(word)+spaceWidth;
								// The second test drops the trailing space, so a word still fits
								// when only its following space would overflow.
								// A word wider than the view starts its line rather than leave an empty one.
								if (currentLineWidth == 0 || currentLineWidth + currentWordWidth <= width || 
										currentLineWidth + currentWordWidth-spaceWidth <= width) {
									currentLineWidth += currentWordWidth;
									currentLine += word + JustfyManager.SP;
								} else {
									addToLines(currentLine, true,fHeight,fdescent);
									if(maxWidth<currentLineWidth)
										maxWidth=currentLineWidth;
									if(mLines.size()>=mMaxLineCount){
										// Clearing currentLine keeps the trailing add below from
										// going past the cap.
										currentLine="";
										break;
									}
									// The trailing space is removed later by trim in addToLines.
									currentLine = word + " ";
									currentLineWidth = currentWordWidth;

								}
						}
						
						// Leftover words form the paragraph's last line, which is never justified.
						if (!TextUtils.isEmpty(currentLine)) {	
							addToLines(currentLine, false,fHeight,fdescent);
							if(maxWidth<currentLineWidth)
								maxWidth=(int) currentLineWidth;
							currentLine="";
						}
					}
					if(mLines.size()>=mMaxLineCount)
						break;
					line = rdr.readLine();
				}
				
				rdr.close();
			} catch (IOException e) {
				
				e.printStackTrace();
			}finally{
				// This also runs after an IOException. mWidth is 0 here only when onMeasure saw
				// WRAP_CONTENT, so the view shrinks to the widest line.
				if(mWidth==0)
					mWidth=(int) maxWidth;
				else
					mWidth=width;
				mWidth+=mLeft+mRight;
				// Computed only when the layout height was not a fixed size. Example: 3 lines,
				// font height 19, interval 4, padding 2 and 2: 57 + 4 + 8 = 69.
				if(mHeight==0)
					mHeight=(int) (mLines.size()*getFontHeight())+mBottom+mTop+(mLines.size()-1)*mLineIntervalHeight;
				isLoadedText=true;
			}

		}
	}

	/**
	 * The caller's justify flag is forced to false when the view-wide switch is off, and each Line
	 * is created with rtl true.
	 */
	private void addToLines(String lineStr, boolean needJustfy,float fontHeight,float descent) {
		lineStr=lineStr.trim();
		if(!this.needJustfy)
			needJustfy=false;
		Line mlLine=new Line(lineStr,needJustfy,true);
		mLines.put(mLines.size(), mlLine);
		
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float fH=getFontHeight();
		float fd=getFontDescent();
		// First baseline = top padding + font height - fm.bottom; with 2, 19 and 5 that is 16.
		float y=mTop+fH-fd;
		float spWidth=mPaint.measureText(" ");
		for (int i = 0; i < mLines.size(); i++) {
			Line line=mLines.get(i);
			// Passes the content width without padding; each Line lays itself out on its first
			// draw.
			line.draw(canvas, mContext, needJustfy, mPaint, mWidth-mLeft-mRight, mLeft, y,mGravity,spWidth);
			y+=mLineIntervalHeight + fH;
		}
		
		super.onDraw(canvas);
	}

	private float getFontDescent() {
		Paint.FontMetrics fm=mPaint.getFontMetrics();
		// Uses fm.bottom, the font's lowest extent, rather than descent.
		return fm.bottom;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		Log.i(Tag,"onLayout->changed="+changed+",left="+left+",top="+top+"right="+right+"bottom="+bottom);
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The final size is always forced with EXACTLY, whatever mode the parent passed.
		int parentViewWidth=MeasureSpec.getSize(widthMeasureSpec);
		int parentViewHeight=MeasureSpec.getSize(heightMeasureSpec);
		if (!isLoadedText) {

			// WRAP_CONTENT and MATCH_PARENT are negative constants, so they clamp to 0 and setLine
			// then computes the height from the lines.
			mHeight = getLayoutParams().height;

			if (mHeight < 0)
				mHeight = 0;

			if (getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
				mWidth = 0;
				// Lines break against the parent's width, but mWidth = 0 makes setLine size the
				// view to its widest line.
				this.setLine(parentViewWidth - getPaddingLeft() - getPaddingRight());
			} else if (getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT
					|| getLayoutParams().width == ViewGroup.LayoutParams.FILL_PARENT) {
				// setLine stores this content width back into mWidth and adds the padding again.
				mWidth = parentViewWidth- getPaddingLeft() - getPaddingRight();
				this.setLine(mWidth);
			} else {
				mWidth = getLayoutParams().width - getPaddingLeft() - getPaddingRight();
				this.setLine(mWidth );
			}
		}
		
		Log.i(Tag,"onMeasure="+widthMeasureSpec+",heightMeasureSpec="+heightMeasureSpec+",parentViewWidth="+parentViewWidth+",parentViewHeight="+parentViewHeight+",mWidth="+mWidth+",mHeight="+mHeight);
		
		super.onMeasure(MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		Log.i(Tag,"onSizeChanged->w="+w+",h="+h+",oldw="+oldw+"right="+oldh+"bottom="+oldh);
		// The next onMeasure breaks the lines again for the new size.
		isLoadedText = false;
		super.onSizeChanged(w, h, oldw, oldh);
	}



	public void setText(int resId) {
		setText(mContext.getString(resId));
	}

	public void setTextColor(int color) {
		// Only the paint changes, so a redraw is enough and no relayout is needed.
		mPaint.setColor(color);
		invalidate();
	}

	public void setTextSize(float size) {
		// The size goes through pixelToDip, so it is scaled by density.
		mPaint.setTextSize(pixelToDip(size));
		isLoadedText = false;
		needReload = true;
		setText(mOriginalText);
		// setText returns early on the same text, so the new size is laid out here
		requestLayout();
		invalidate();
	}

	public void setTypeface(Typeface typeface) {
		mPaint.setTypeface(typeface);
		isLoadedText = false;
		// the lines are broken again for the new typeface on the next measure
		requestLayout();
		invalidate();
	}

	public void setNeedJustfy(boolean needJustfy) {
		// Read both when lines are built and on every draw.
		this.needJustfy = needJustfy;
	}

	public void setNeedReload(boolean needReload) {
		this.needReload = needReload;
	}
	
	public void setMaxLineCount(int cnt){
		// Takes effect the next time setLine runs; no layout is requested here.
		mMaxLineCount=cnt;
	}
	

}
