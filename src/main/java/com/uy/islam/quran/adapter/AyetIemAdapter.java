/*
 * Binds AyetItem rows into ayet_item views, showing each verse number with the ayet label as a
 * white title and the item's getAyetUy text as a gray note. Text size and colors are read once in
 * the constructor, so a changed "text.size" setting shows only in a new adapter. setSelection
 * marks one position with the alternate background and redraws.
 */
package com.uy.islam.quran.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.uy.islam.quran.R;
import com.uy.islam.quran.common.AyetItem;
import com.uy.islam.quran.config.MyConfig;
import com.uy.islam.quran.controls.Global;
import com.uy.widgets.view.UyTextView;

import java.util.List;

public class AyetIemAdapter extends BaseAdapter {

	private List<AyetItem> mList;
	private LayoutInflater mInflater;
	float textSize, textSizeSmall;
	int color, color2;
	private String ayet;
	/**
	 * Starts at 0, so the first row is highlighted until setSelection is called.
	 */
	int curIndex;

	public AyetIemAdapter(List<AyetItem> property, Context context) {

		mInflater = LayoutInflater.from(context);
		mList = property;

		Resources mResources = context.getResources();

		textSize = MyConfig.getInt(context, "text.size",
				Global.defaultTextSize);
		// The note size is the setting minus Global.textSizeDelta.
		textSizeSmall = textSize - Global.textSizeDelta;

		color = mResources.getColor(R.color.white);
		color2 = mResources.getColor(R.color.gray);

		ayet = context.getString(R.string.ayet);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	public void setSelection(int index) {
		curIndex = index;
		notifyDataSetChanged();
	}


	@Override
	public Object getItem(int arg0) {
		return mList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// Positions double as ids, so an item's id changes when rows are added or removed before
		// it.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		AyetIemAdapter.ViewHolder mHolder;
		if (convertView == null) {

			mHolder = new AyetIemAdapter.ViewHolder();

			convertView = mInflater.inflate(R.layout.ayet_item, null);

			mHolder.txtName = (UyTextView) convertView
					.findViewById(R.id.ayet_item_name);
			mHolder.txtNote = (UyTextView) convertView
					.findViewById(R.id.ayet_item_note);
			
			mHolder.bgLayout = (LinearLayout) convertView
					.findViewById(R.id.ayet_item_bg);

			convertView.setTag(mHolder);

		} else {
			// Recycled rows reuse the holder stored as the tag; every view below is set again, so
			// no values from an earlier row remain.
			mHolder = (AyetIemAdapter.ViewHolder) convertView.getTag();
		}

		AyetItem item = mList.get(position);

		mHolder.txtNote.setMaxLineCount(4);

		mHolder.txtName.setText(item.getVerse() + "-" + ayet);
		mHolder.txtNote.setText(item.getAyetUy());
		
		mHolder.txtName.setTextColor(color);
		mHolder.txtNote.setTextColor(color2);

		mHolder.txtName.setTextSize(textSize);
		mHolder.txtNote.setTextSize(textSizeSmall);

		// Each bind sets one of the two backgrounds, so a recycled row never keeps a stale
		// highlight.
		if (position == curIndex) {
			mHolder.bgLayout.setBackgroundResource(R.drawable.selector_ayet_item2);
		} else {
			mHolder.bgLayout.setBackgroundResource(R.drawable.selector_ayet_item);
		}
		
		return convertView;
	}

	class ViewHolder {
		public UyTextView txtName;
		public UyTextView txtNote;
		public LinearLayout bgLayout;
	}

}
