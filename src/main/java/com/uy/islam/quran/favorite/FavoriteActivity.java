/*
 * Lists the stored favorites and opens a detail screen for the entry the user taps. onCreate loads
 * every favorite through Favorite.getAll and hands the list to FavoriteIemAdapter. onResume
 * reloads the favorites and notifies the adapter, so the screen rereads the table when the user
 * returns from the detail screen. Entering uses the push-left animations and leaving uses the
 * push-right ones.
 */
package com.uy.islam.quran.favorite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.uy.islam.quran.R;
import com.uy.islam.quran.action.Action;
import com.uy.islam.quran.actvity.SingleAyetDetailsActivity;
import com.uy.islam.quran.adapter.FavoriteIemAdapter;
import com.uy.widgets.view.UyTextView;

import java.util.List;

public class FavoriteActivity extends Activity {

	private ListView mListView;
	private FavoriteIemAdapter adapter;
	private List<FavoriteItem> mFavoriteItems;
	int currentID = -1;
	private UyTextView titleTextView;
	private ImageButton imgBack;

	@Override
	public void finish() {
		super.finish();
		// Called after super.finish so the push-right animation applies to this close, whether it
		// comes from the header back button or the default system back handling.
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ayet);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

		titleTextView = (UyTextView) findViewById(R.id.head_name);
		titleTextView.setTextSize(getResources().getDimension(R.dimen.top_size)
				/ getResources().getDisplayMetrics().density);
		titleTextView.setTextColor(Color.WHITE);
		titleTextView.setText(R.string.favorite);
		// INVISIBLE hides the right header button but keeps its layout space.
		findViewById(R.id.head_right).setVisibility(View.INVISIBLE);
		imgBack = (ImageButton) findViewById(R.id.head_left);
		imgBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});

		mListView = (ListView) findViewById(R.id.ayet_listview);

		mListView.setDivider(null);

		mFavoriteItems = Favorite.getAll(this);
		adapter = new FavoriteIemAdapter(mFavoriteItems, this);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

				// arg2 is the tapped row position and indexes mFavoriteItems directly, so this
				// list must be in the same order as the adapter's rows.
				FavoriteItem item = mFavoriteItems.get(arg2);
				Intent mIntent = new Intent(Action.VIEW_ALL_SURE);
				mIntent.setClass(FavoriteActivity.this, SingleAyetDetailsActivity.class);
				// Only the stored id is passed, so the detail screen must look the verse up
				// itself.
				mIntent.putExtra("id", item.getId());
				startActivity(mIntent);
			}
		});
	}

	@Override
	protected void onResume() {
		// Also runs on the first resume right after onCreate, so the table is queried twice when
		// the screen opens.
		mFavoriteItems.clear();
		mFavoriteItems.addAll(Favorite.getAll(this));
		adapter.notifyDataSetChanged();
		super.onResume();
	}
}
