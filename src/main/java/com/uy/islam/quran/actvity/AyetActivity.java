package com.uy.islam.quran.actvity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.uy.islam.quran.R;
import com.uy.islam.quran.Sure;
import com.uy.islam.quran.action.Action;
import com.uy.islam.quran.adapter.AyetIemAdapter;
import com.uy.islam.quran.common.AyetItem;
import com.uy.islam.quran.config.MyConfig;
import com.uy.widgets.view.UyTextView;

import java.util.List;

public class AyetActivity extends Activity {
	private List<AyetItem> allItems;
	private UyTextView txtTitle;
	private ListView mListView;
	private ImageButton imgBack;
	private int sid = 0;
	private String sname = null;
	private AyetIemAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ayet);
		findViewById(R.id.head_right).setVisibility(View.INVISIBLE);
		this.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
		mListView = (ListView) findViewById(R.id.ayet_listview);
		mListView.setDivider(null);
		txtTitle = (UyTextView) findViewById(R.id.head_name);
		txtTitle.setTextColor(Color.WHITE);
		txtTitle.setTextSize(this.getResources().getDimension(R.dimen.top_size)
				/ this.getResources().getDisplayMetrics().density);
		imgBack = (ImageButton) findViewById(R.id.head_left);
		imgBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();

			}
		});
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			sid = bundle.getInt("sid");
			sname = bundle.getString("sname");
			if (TextUtils.isEmpty(sname))
				sname = getString(R.string.app_name);
			txtTitle.setText(sname);
			allItems = Sure.getAyetList(this, sid);
			adapter = new AyetIemAdapter(allItems, this);
			mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					AyetItem item = allItems.get(position);
					int min = allItems.get(0).getId();
					Intent mIntent = new Intent(Action.VIEW_SINGLE_SURE);
					mIntent.setClass(AyetActivity.this,
							SingleAyetDetailsActivity.class);
					mIntent.putExtra("id", item.getId());
					mIntent.putExtra("max", allItems.size() + min - 1);
					mIntent.putExtra("min", min);
					startActivity(mIntent);
					MyConfig.putInt(AyetActivity.this, "ayet.no." + sid,
							position);
					adapter.setSelection(position);
				}

			});
			mListView.setAdapter(adapter);
			int lastIndex = MyConfig
					.getInt(AyetActivity.this, "ayet.no." + sid, 0);
			mListView.setSelection(lastIndex);
			adapter.setSelection(lastIndex);
		}

	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
}
