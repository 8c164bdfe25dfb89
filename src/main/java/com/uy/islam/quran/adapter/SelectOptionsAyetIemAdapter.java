/*
 * Binds SelectOptionItem rows into select_options_item views and keeps a set of selected positions
 * in mCurList. addSelection, removeSelection and clearSelection change that set and redraw.
 * getView gives selected rows the alternate background. Selections are list positions, so they
 * point at different items if the list behind the adapter changes.
 */
package com.uy.islam.quran.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.uy.islam.quran.R;
import com.uy.islam.quran.common.SelectOptionItem;
import com.uy.islam.quran.config.MyConfig;
import com.uy.islam.quran.controls.Global;
import com.uy.widgets.view.UyTextView;

import java.util.ArrayList;
import java.util.List;

public class SelectOptionsAyetIemAdapter extends BaseAdapter {

	private List<SelectOptionItem> mList;
	private LayoutInflater mInflater;
	float textSize, textSizeSmall;
	int color, color2;
	/**
	 * Selected row positions, each stored once: addSelection skips duplicates and removeSelection
	 * ignores absent ones, so neither redraws without a change.
	 */
	private List<Integer> mCurList;

	public SelectOptionsAyetIemAdapter(List<SelectOptionItem> property, Context context) {

		mInflater = LayoutInflater.from(context);
		mList = property;

		Resources mResources = context.getResources();

		textSize = MyConfig.getInt(context, "text.size",
				Global.defaultTextSize);
		textSizeSmall = textSize - Global.textSizeDelta;

		color = mResources.getColor(R.color.white);
		color2 = mResources.getColor(R.color.gray);
		
		mCurList = new ArrayList<Integer>();
	}
	
	public void clearSelection(){
		mCurList.clear();
		notifyDataSetChanged();
	}
	
	public void addSelection(int location){
		if( !mCurList.contains(location)){
			mCurList.add(location);
		    notifyDataSetChanged();
		}
	}
	
	public boolean isSelected(int location){
		return mCurList.contains(location);
	}
	
	/**
	 * Returns the live list rather than a copy, so changes made through it skip the redraw.
	 */
	public List<Integer> getSelections(){
		return mCurList;
	}
	
	/**
	 * Taking Object makes the list call pick remove(Object), so an int such as 3 is boxed and
	 * removed by value rather than as the entry at index 3.
	 */
	public void removeSelection(Object location){
		if( mCurList.contains(location)){
			mCurList.remove(location);
		    notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return mList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// Positions double as ids.
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		SelectOptionsAyetIemAdapter.ViewHolder mHolder;
		if (convertView == null) {

			mHolder = new SelectOptionsAyetIemAdapter.ViewHolder();

			convertView = mInflater.inflate(R.layout.select_options_item, null);

			mHolder.txtName = (UyTextView) convertView
					.findViewById(R.id.option_name);
			mHolder.txtNote = (UyTextView) convertView
					.findViewById(R.id.option_value);
			
			mHolder.bgLayout = (LinearLayout) convertView
					.findViewById(R.id.option_bg);

			convertView.setTag(mHolder);

		} else {
			mHolder = (SelectOptionsAyetIemAdapter.ViewHolder) convertView.getTag();
		}

		SelectOptionItem item = mList.get(position);

		mHolder.txtName.setTextColor(color);
		mHolder.txtName.setTextSize(textSize);
		
		mHolder.txtName.setText(item.getName());

		// The note view is hidden when the value is empty and shows the value when there is text.
		if (TextUtils.isEmpty(item.getValue())) {
			mHolder.txtNote.setVisibility(View.GONE);
		} else {
			mHolder.txtNote.setVisibility(View.VISIBLE);
			
			mHolder.txtNote.setTextColor(color2);
			mHolder.txtNote.setTextSize(textSizeSmall);
			mHolder.txtNote.setText(item.getValue());
		}
		
		// Each bind sets one of the two backgrounds, so a recycled row never keeps an old
		// highlight.
		if ( mCurList.contains(position )) {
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
