/*
 * Binds FavoriteItem rows into the ayet_item layout, with the sure name as the title and the verse
 * number plus the ayet label as the note. setColorAndSize reads the text size, colors and label in
 * the constructor and again on each notifyDataSetChanged. A changed "text.size" setting therefore
 * shows after the next refresh.
 */
package com.uy.islam.quran.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.uy.islam.quran.R;
import com.uy.islam.quran.config.MyConfig;
import com.uy.islam.quran.controls.Global;
import com.uy.islam.quran.favorite.FavoriteItem;
import com.uy.widgets.view.UyTextView;

import java.util.List;

public class FavoriteIemAdapter extends BaseAdapter {

	private List<FavoriteItem> mList;
	private LayoutInflater mInflater;
	private Context mContext;

	int textSize, textSizeSmall;

	/**
	 * Placeholders; setColorAndSize replaces both before any row is drawn.
	 */
	int color = Color.WHITE, color2 = Color.GRAY;

	String ayet ;

	public FavoriteIemAdapter(List<FavoriteItem> property, Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		mList = property;

		setColorAndSize(mContext);
	}

	private void setColorAndSize(Context context) {
		
		Resources mResources = context.getResources();

		textSize = MyConfig.getInt(context, "text.size",
				Global.defaultTextSize);
		// For example, a size of 20 with a delta of 4 would give a note size of 16.
		textSizeSmall = textSize - Global.textSizeDelta;

		color = mResources.getColor(R.color.white);
		color2 = mResources.getColor(R.color.gray);
		
		ayet = mResources.getString(R.string.ayet);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public void notifyDataSetChanged() {

		// Rereads the settings before the list redraws, so rows bound after this use the new
		// values.
		setColorAndSize(mContext);
	
		super.notifyDataSetChanged();
	}

	@Override
	public Object getItem(int arg0) {
		return mList.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		FavoriteIemAdapter.ViewHolder mHolder;
		if (convertView == null) {

			mHolder = new FavoriteIemAdapter.ViewHolder();

			// Uses the ayet row layout but binds only the name and note views; the background view
			// is left as inflated.
			convertView = mInflater.inflate(R.layout.ayet_item, null);

			mHolder.txtName = (UyTextView) convertView
					.findViewById(R.id.ayet_item_name);
			mHolder.txtNote = (UyTextView) convertView
					.findViewById(R.id.ayet_item_note);

			convertView.setTag(mHolder);

		} else {
			mHolder = (FavoriteIemAdapter.ViewHolder) convertView.getTag();
		}

		FavoriteItem item = mList.get(position);

		mHolder.txtName.setTextColor(color);
		mHolder.txtNote.setTextColor(color2);

		mHolder.txtName.setTextSize(textSize);
		mHolder.txtNote.setTextSize(textSizeSmall);
		
		mHolder.txtName.setText(item.getSureName());
		mHolder.txtNote.setText(item.getVerse()+"-"+ayet);

		return convertView;
	}

	class ViewHolder {
		public UyTextView txtName;
		public UyTextView txtNote;
	}

}
