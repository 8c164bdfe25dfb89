/*
 * Binds SureItem rows into sure_item views, each titled with the id and name and followed by the
 * item's info text. Text size and colors are read once in the constructor. setSelection stores one
 * highlighted position and redraws. SureListActivity passes it a position in whichever list this
 * adapter holds.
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
import com.uy.islam.quran.common.SureItem;
import com.uy.islam.quran.config.MyConfig;
import com.uy.islam.quran.controls.Global;
import com.uy.widgets.view.UyTextView;

import java.util.List;

public class SureIemAdapter extends BaseAdapter {

	private List<SureItem> mList;
	private LayoutInflater mInflater;
	float textSize, textSizeSmall;
	int color, color2;
	/**
	 * -1 matches no position, so no row is highlighted until setSelection runs; SureListActivity
	 * builds a new adapter on each search, which resets this.
	 */
	int currentIndex = -1;
	
	public SureIemAdapter(List<SureItem> property, Context context) {

		mInflater = LayoutInflater.from(context);
		mList = property;

		Resources mResources = context.getResources();

		textSize = MyConfig.getInt(context, "text.size",
				Global.defaultTextSize);
		// The info line uses the setting minus Global.textSizeDelta.
		textSizeSmall = textSize - Global.textSizeDelta;

		color = mResources.getColor(R.color.white);
		color2 = mResources.getColor(R.color.gray);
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
		return arg0;
	}

	public void setSelection(int index){
		currentIndex = index;
		notifyDataSetChanged();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		SureIemAdapter.ViewHolder mHolder;
		if (convertView == null) {

			mHolder = new SureIemAdapter.ViewHolder();

			convertView = mInflater.inflate(R.layout.sure_item, null);

			mHolder.txtName = (UyTextView) convertView
					.findViewById(R.id.sure_item_name);
			mHolder.txtInfo = (UyTextView) convertView
					.findViewById(R.id.sure_item_info);
			
			mHolder.bgLayout = (LinearLayout) convertView
					.findViewById(R.id.sure_item_bg);

			convertView.setTag(mHolder);

		} else {
			mHolder = (SureIemAdapter.ViewHolder) convertView.getTag();
		}

		SureItem item = mList.get(position);

		mHolder.txtName.setTextColor(color);
		mHolder.txtInfo.setTextColor(color2);
		
		mHolder.txtName.setTextSize(textSize);
		mHolder.txtInfo.setTextSize(textSizeSmall);
		
		// For id 2 and the name "X", the title reads "2 - X".
		mHolder.txtName.setText(item.getId()+" - "+item.getName());
		mHolder.txtInfo.setText(item.getInfo());
		
		// Each bind sets one of the two backgrounds, so recycled rows drop an earlier highlight.
		if ( position==currentIndex ) {
			mHolder.bgLayout.setBackgroundResource(R.drawable.selector_sure_item2);
		} else {
			mHolder.bgLayout.setBackgroundResource(R.drawable.selector_sure_item);
		}

		return convertView;
	}

	/**
	 * Static, so holders keep no reference to the adapter.
	 */
	static class ViewHolder {
		public UyTextView txtName;
		public UyTextView txtInfo;
		public LinearLayout bgLayout;
	}

}
