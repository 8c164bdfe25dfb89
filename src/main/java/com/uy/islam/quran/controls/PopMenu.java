/*
 * Shows a list of strings in a PopupWindow half the screen wide, dropped below a given view. The
 * constructor inflates the list layout and binds an inner adapter that reads the shared itemList.
 * Items added through addItems before showAsDropDown are drawn when the popup appears. A tap on a
 * row goes to the listener given to setOnItemClickListener, and the position it gets is the item's
 * index in itemList.
 */
package com.uy.islam.quran.controls;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.uy.islam.quran.R;
import com.uy.widgets.view.UyTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down list of items in a PopupWindow; a tap on a row reaches the item click listener with
 * its position.
 */
public class PopMenu {
	private List<String> itemList = new ArrayList<String>();
	private LayoutInflater inflater;
	private PopupWindow popupWindow;
	private ListView listView;

	public PopMenu(Context context) {
		inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.poplist, null);
		listView = (ListView) view.findViewById(R.id.menu_listview);
		listView.setAdapter(new PopAdapter());
		// Width is half the display width in pixels, e.g. 540 px on a 1080 px wide screen; the
		// height wraps the rows.
		popupWindow = new PopupWindow(view, context.getResources()
				.getDisplayMetrics().widthPixels / 2,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// a background lets a tap outside the menu dismiss it
		popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources()
				.getColor(R.color.top_color)));
		// With focus, the popup receives key events, so Back closes it before reaching the
		// activity behind.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		listView.setOnItemClickListener(listener);
	}

	/**
	 * Appends in order and keeps duplicates; earlier items stay, so two calls list both arrays one
	 * after the other.
	 */
	public void addItems(String[] items) {
		for (String item : items) {
			itemList.add(item);
		}
	}

	public void showAsDropDown(View parent) {
		popupWindow.showAsDropDown(parent);
	}

	public void dismiss() {
		popupWindow.dismiss();
	}

	private final class PopAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return itemList.size();
		}

		@Override
		public Object getItem(int position) {
			return itemList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are positions, so a click listener gets the same number as position and id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is reused as is, so text and colour must be set again on every call
			// below.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.showpoplist, null);
			}
			UyTextView textView = (UyTextView) convertView
					.findViewById(R.id.textview);
			textView.setTextColor(Color.WHITE);
			textView.setText(itemList.get(position));
			return convertView;
		}
	}
}
