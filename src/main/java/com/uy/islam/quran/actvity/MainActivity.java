package com.uy.islam.quran.actvity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageButton;

import com.uy.islam.quran.MyImageView;
import com.uy.islam.quran.R;
import com.uy.islam.quran.action.Action;
import com.uy.islam.quran.config.ConfigActivity;
import com.uy.islam.quran.config.MyConfig;
import com.uy.islam.quran.favorite.FavoriteActivity;
import com.uy.islam.quran.json.JSONParser;
import com.uy.islam.quran.search.SearchActivity;
import com.uy.islam.quran.web.WebUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MainActivity extends Activity {
	MyImageView imgQuran, imgSearch, imgBookMark, imgFavorite;
	ImageButton imgAbout, imgSetting;

	@Override
	public void finish() {
		super.finish();
	}

	boolean canOpen = true;

	private void sendStatistics() {
		try {

			if (WebUtils.checkConnection(MainActivity.this) > 0) {
				String appname, userID, note;
				String androidId = Settings.Secure
						.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
				TelephonyManager mTelephonyMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
				JSONParser jParser = new JSONParser();
				appname = "Quran";
				userID = mTelephonyMgr.getDeviceId() + " " + androidId;
				note = mTelephonyMgr.getSubscriberId();
				if (note == null) {
					note = "-1";
				}
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("appname", appname));
				params.add(new BasicNameValuePair("userid", userID));
				params.add(new BasicNameValuePair("note", note));
				params.add(new BasicNameValuePair("type", "-1"));
				params.add(new BasicNameValuePair("date", ""
						+ System.currentTimeMillis()));
				jParser
						.makeHttpRequest(
								"http://www.stats-server.example/book_reader/123.php",
								"GET",
								params);
				try {
					MyConfig.putBoolean(this, "app.statics", true);
				} catch (Exception e) {
					MyConfig.putBoolean(this, "app.statics", false);
				}
			}
		} catch (Exception e) {
			MyConfig.putBoolean(this, "app.statics", false);
		}

	}

	@Override
	public void startActivity(Intent intent) {
		if (canOpen) {
			super.startActivity(intent);
			canOpen = false;
		}
	}

	@Override
	protected void onResume() {
		canOpen = true;
		super.onResume();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		imgAbout = (ImageButton) findViewById(R.id.main_about);
		imgAbout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent mIntent = new Intent();
				mIntent.setClass(MainActivity.this, AboutActivity.class);
				startActivity(mIntent);
			}
		});

		imgSetting = (ImageButton) findViewById(R.id.main_setting);
		imgSetting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent mIntent = new Intent();
				mIntent.setClass(MainActivity.this, ConfigActivity.class);
				startActivity(mIntent);
			}
		});

		imgFavorite = (MyImageView) findViewById(R.id.main_favorite);
		imgFavorite.setOnClickIntent(new MyImageView.OnViewClick() {
			@Override
			public void onClick() {
				Intent mIntent = new Intent();
				mIntent.setClass(MainActivity.this, FavoriteActivity.class);
				startActivity(mIntent);
			}

		});

		imgBookMark = (MyImageView) findViewById(R.id.main_bookmark);
		imgBookMark.setOnClickIntent(new MyImageView.OnViewClick() {
			@Override
			public void onClick() {
				Intent mIntent = new Intent(Action.VIEW_ALL_SURE);
				mIntent.setClass(MainActivity.this,
						SingleAyetDetailsActivity.class);
				mIntent.putExtra("id", MyConfig.getInt(MainActivity.this,
						"bookmark.index", 1));
				startActivity(mIntent);
			}

		});

		imgQuran = (MyImageView) findViewById(R.id.main_quran);
		imgQuran.setOnClickIntent(new MyImageView.OnViewClick() {
			@Override
			public void onClick() {
				Intent mIntent = new Intent();
				mIntent.setClass(MainActivity.this, SureListActivity.class);
				startActivity(mIntent);
			}

		});

		imgSearch = (MyImageView) findViewById(R.id.main_search);
		imgSearch.setOnClickIntent(new MyImageView.OnViewClick() {
			@Override
			public void onClick() {
				Intent mIntent = new Intent();
				mIntent.setClass(MainActivity.this, SearchActivity.class);
				startActivity(mIntent);
			}

		});

		new SendStatistics().execute();
	}

	class SendStatistics extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... args) {
			try {

				sendStatistics();
			} catch (Exception e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(final String result) {
			MainActivity.this.runOnUiThread(new Runnable() {
				public void run() {

				}
			});
		}
	}

}
