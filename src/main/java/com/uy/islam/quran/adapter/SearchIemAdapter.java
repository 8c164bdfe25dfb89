/*
 * Binds AyetItem search results into search_item rows, each titled with sure, verse and the ayet
 * label. Each row shows one translation, chosen by the language code given at construction. Sizes
 * and colors are read in the constructor and reread by each notifyDataSetChanged. Each language
 * branch sets the visibility of all three note views, so a recycled row never keeps a view from
 * another branch.
 */
package com.uy.islam.quran.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.uy.islam.quran.R;
import com.uy.islam.quran.common.AyetItem;
import com.uy.islam.quran.config.MyConfig;
import com.uy.islam.quran.controls.ArabicTextView;
import com.uy.islam.quran.controls.Global;
import com.uy.widgets.view.UyTextView;

import java.util.List;

public class SearchIemAdapter extends BaseAdapter {

	private List<AyetItem> mList;
	private LayoutInflater mInflater;
	private Context mContext;

	/**
	 * lan picks the note view: "uy", "ch", "en" or "ar". Any other value sets no note view at all,
	 * leaving the views as the layout or a recycled row left them.
	 */
	String lan, ayet;

	int textSize, textSizeSmall;

	int color, color2;

	public SearchIemAdapter(List<AyetItem> property, Context context,
			String language) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		mList = property;
		lan = language;

		ayet = context.getString(R.string.ayet);
		setColorAndSize(mContext);
	}

	private void setColorAndSize(Context context) {

		Resources mResources = context.getResources();
		textSize = MyConfig.getInt(context, "text.size",
				Global.defaultTextSize);
		textSizeSmall = textSize - Global.textSizeDelta;

		color = mResources.getColor(R.color.white);
		color2 = mResources.getColor(R.color.gray);

		ayet = context.getString(R.string.ayet);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public void notifyDataSetChanged() {

		// Rereads size, colors and label, so a changed setting applies on the next refresh.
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

		SearchIemAdapter.ViewHolder mHolder;
		if (convertView == null) {

			mHolder = new SearchIemAdapter.ViewHolder();

			convertView = mInflater.inflate(R.layout.search_item, null);

			mHolder.txtName = (UyTextView) convertView
					.findViewById(R.id.search_item_name);
			// txtNote is a plain TextView shared by the "ch" and "en" branches; "uy" and "ar" each
			// have their own view.
			mHolder.txtNote = (TextView) convertView
					.findViewById(R.id.search_item_note);
			mHolder.txtNoteAr = (ArabicTextView) convertView
					.findViewById(R.id.search_item_note_ar);
			mHolder.txtNoteUy = (UyTextView) convertView
					.findViewById(R.id.search_item_note_uy);

			convertView.setTag(mHolder);

		} else {
			mHolder = (SearchIemAdapter.ViewHolder) convertView.getTag();
		}

		AyetItem item = mList.get(position);

		mHolder.txtName.setTextColor(color);
		mHolder.txtName.setTextSize(textSize);

		mHolder.txtName.setText(item.getSure() + " " + item.getVerse()
				+ " - " + ayet);

		// The "uy" view is capped with setMaxLineCount(2) and the "ar" view with setLines(2); the
		// "ch" and "en" text gets no line limit here.
		if (lan.equals("uy")) {
			mHolder.txtNoteUy.setVisibility(View.VISIBLE);
			mHolder.txtNoteUy.setTextSize(textSizeSmall);
			mHolder.txtNoteUy.setTextColor(color2);
			mHolder.txtNoteUy.setMaxLineCount(2);
			mHolder.txtNoteUy.setText(item.getAyetUy());

			mHolder.txtNoteAr.setVisibility(View.GONE);
			mHolder.txtNote.setVisibility(View.GONE);

		} else if (lan.equals("ch")) {

			mHolder.txtNote.setVisibility(View.VISIBLE);
			mHolder.txtNote.setTextColor(color2);
			mHolder.txtNote.setTextSize(textSizeSmall);

			mHolder.txtNoteUy.setVisibility(View.GONE);
			mHolder.txtNoteAr.setVisibility(View.GONE);

			mHolder.txtNote.setText(item.getAyetCh());

		} else if (lan.equals("en")) {

			mHolder.txtNote.setVisibility(View.VISIBLE);
			mHolder.txtNote.setTextSize(textSizeSmall);
			mHolder.txtNote.setTextColor(color2);

			mHolder.txtNoteUy.setVisibility(View.GONE);
			mHolder.txtNoteAr.setVisibility(View.GONE);
			mHolder.txtNote.setText(item.getAyetEn());

		} else if (lan.equals("ar")) {

			mHolder.txtNoteAr.setVisibility(View.VISIBLE);
			mHolder.txtNoteAr.setTextSize(textSizeSmall);
			mHolder.txtNoteAr.setTextColor(color2);
			mHolder.txtNoteAr.setLines(2);

			mHolder.txtNoteUy.setVisibility(View.GONE);
			mHolder.txtNote.setVisibility(View.GONE);

			mHolder.txtNoteAr.setText(item.getAyatAr());

		}

		return convertView;
	}

	class ViewHolder {
		public UyTextView txtName;
		public ArabicTextView txtNoteAr;
		public UyTextView txtNoteUy;
		public TextView txtNote;

	}

}
