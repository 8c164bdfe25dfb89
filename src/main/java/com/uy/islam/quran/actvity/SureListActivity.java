/*
 * Shows the sure list with a search box. onCreate wires the views and starts LoadSureList, whose
 * background step fills allItems and whose post step calls showData. showData attaches a
 * SureIemAdapter, restores the saved highlight and reveals the search box. Each edit runs
 * showSearch, which rebuilds newItems from allItems and swaps in an adapter over it. A click maps
 * the row through whichever list is shown, and openSure starts AyetActivity with the sure's id and
 * name. newItems stays null until showData runs, and showSearch uses that to wait for the load.
 */
package com.uy.islam.quran.actvity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.uy.islam.quran.R;
import com.uy.islam.quran.Sure;
import com.uy.islam.quran.adapter.SureIemAdapter;
import com.uy.islam.quran.common.SureItem;
import com.uy.islam.quran.config.MyConfig;
import com.uy.widgets.common.MyBidi;
import com.uy.islam.quran.controls.UyEditText;
import com.uy.widgets.view.UyTextView;

import java.util.ArrayList;
import java.util.List;

public class SureListActivity extends Activity {

	/**
	 * Full list from Sure.getSureList, filled on the background thread; every search filters this
	 * list and never changes it.
	 */
	private List<SureItem> allItems;
	/**
	 * Search matches; null until showData runs and empty when no filter is active, so its size
	 * decides which list a clicked position indexes.
	 */
	private List<SureItem> newItems;
	private SureIemAdapter adapter;
	private ImageButton imgBack;
	private ProgressBar pBar;
	private ListView mListView;
	private UyTextView txtTitle;
	private UyEditText txtEditText;


	int parentID = 0;
	String name = null;
	String nameAll = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.sure);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		imgBack = (ImageButton) findViewById(R.id.head_left);
		imgBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		mListView = (ListView) findViewById(R.id.sure_listView);
		mListView.setDivider(null);
		mListView.setVisibility(View.VISIBLE);

		txtTitle = (UyTextView) findViewById(R.id.head_name);

		name = getString(R.string.app_name);

		txtTitle.setTextColor(getResources().getColor(R.color.white));
		// Divides the pixel dimension by screen density, so a 48 px dimension at density 2.0
		// passes 24.
		txtTitle.setTextSize(getResources().getDimension(R.dimen.top_size)
				/ getResources().getDisplayMetrics().density);
		txtTitle.setText(name);

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// An empty newItems means the adapter shows allItems; when a search has no matches
				// the list shows no rows, so no click reaches here.
				if (newItems.size() <= 0) {
					openSure(allItems.get(position));
				} else {
					openSure(newItems.get(position));
				}

			}
		});

		pBar = (ProgressBar) findViewById(R.id.head_right);

		txtEditText = (UyEditText) findViewById(R.id.lawEdittext);

		// Every edit refilters the list, including a deletion that empties the box.
		txtEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				showSearch(txtEditText.getText().toString());

			}
		});

		// The progress bar shows and the search box stays hidden until showData swaps them.
		pBar.setVisibility(View.VISIBLE);
		txtEditText.setVisibility(View.GONE);

		new LoadSureList().execute();
	}

	private void initData() {
		allItems = Sure.getSureList(this);
	}

	private void showData() {

		// Creating newItems here marks the list as loaded for showSearch.
		newItems = new ArrayList<SureItem>();

		adapter = new SureIemAdapter(allItems, this);
		mListView.setAdapter(adapter);
	
		// Restores the position that openSure saved as id - 1, or the first row if none was saved;
		// the same index scrolls the list and highlights the row.
		int lastSelectedIndex = MyConfig.getInt(this, "sure.last.index",0);
		mListView.setSelection(lastSelectedIndex);
		adapter.setSelection(lastSelectedIndex);
		
		pBar.setVisibility(View.INVISIBLE);
		txtEditText.setVisibility(View.VISIBLE);
		mListView.setVisibility(View.VISIBLE);
		// text typed or restored while the list was loading is applied now
		if (!TextUtils.isEmpty(txtEditText.getText().toString()))
			showSearch(txtEditText.getText().toString());
		
		
	}

	class LoadSureList extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... args) {
			try {

				initData();
			} catch (Exception e) {
			}
			return null;
		}

		protected void onPostExecute(String result) {
			// showData touches views, so it runs on the UI thread.
			runOnUiThread(new Runnable() {
				public void run() {

					showData();
				}

			});
		}
	}


	@Override
	protected void onResume() {
		super.onResume();
	}

	private void openSure(SureItem sureItem) {

		int id = sureItem.getId();

		Intent mIntent = new Intent();
		mIntent.setClass(this, AyetActivity.class);
		mIntent.putExtra("sid", id);
		mIntent.putExtra("sname", sureItem.getName());
		startActivity(mIntent);

		// Saves the full-list position for the next start: a sure with id 3 is stored as 2, which
		// showData restores.
		MyConfig.putInt(this, "sure.last.index",id - 1);
		// Highlights the row in whichever adapter is current: its place in the filtered list after
		// a search, else full-list position id - 1.
		adapter.setSelection(newItems.size() > 0 ? newItems.indexOf(sureItem) : id - 1);
	}

	private void showSearch(String text) {

		// Text restored before the list has loaded waits for showData.
		if (newItems == null)
			return;

		// Clearing the box restores the full list with a fresh adapter, which starts with no
		// highlighted row.
		if (TextUtils.isEmpty(text)) {
			newItems.clear();
			adapter = new SureIemAdapter(allItems, SureListActivity.this);
			mListView.setAdapter(adapter);
			return;
		}

		// Matching uses the reshaped text, not the raw input.
		String currentStr = MyBidi.Reshape(text);

		newItems.clear();
		for (SureItem item : allItems) {

			// An item matches when its decimal id starts with the text or its name contains it;
			// with the text "1", ids 1, 12 and 105 match, while 21 matches only if its name
			// contains "1".
			if (("" + item.getId()).startsWith(currentStr)
					|| item.getName().contains(currentStr)) {
				newItems.add(item);
			}
		}
		// Each search swaps in a new adapter, so no row is highlighted until openSure calls
		// setSelection.
		adapter = new SureIemAdapter(newItems, this);
		mListView.setAdapter(adapter);

	}

	@Override
	public void finish() {
		super.finish();
		// Plays the slide-out animation for the back button and for any other path that calls
		// finish.
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

}
