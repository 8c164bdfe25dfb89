package com.uy.islam.quran.actvity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.uy.islam.quran.R;
import com.uy.islam.quran.config.MyConfig;
import com.uy.islam.quran.controls.Global;
import com.uy.islam.quran.controls.MyTost;
import com.uy.islam.quran.controls.UyEditText;
import com.uy.islam.quran.json.JSONParser;
import com.uy.islam.quran.web.WebUtils;
import com.uy.widgets.view.UyTextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class OpinionActivity extends Activity {
	private ImageButton imgBack;
	private UyTextView txtTitle, txtSendText;
	private UyEditText txtBody, txtPhone;
	private LinearLayout sendBg;
	private ProgressBar pBar;

	@Override
	protected void onResume() {
		setColorAndSize();
		super.onResume();
	}

	private boolean sendOpinion(String body, String phone) {
		try {
			if (WebUtils.checkConnection(OpinionActivity.this) > 0) {
				TelephonyManager mTelephonyMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
				JSONParser jParser = new JSONParser();
				String appName = "Quran", deviceId;
				deviceId = mTelephonyMgr.getDeviceId();
				if (deviceId == null)
					deviceId = "-1";

				String userNote = mTelephonyMgr.getSubscriberId();
				if (userNote == null)
					userNote = "-1";

				String simSerialNumber = "" + mTelephonyMgr.getSimSerialNumber();

				String androidId = ""
						+ Settings.Secure.getString(
								this.getContentResolver(),
								Settings.Secure.ANDROID_ID);
				List<NameValuePair> params = new ArrayList<NameValuePair>();

				params.add(new BasicNameValuePair("AppName", appName));
				params.add(new BasicNameValuePair("UserID", androidId));
				params.add(new BasicNameValuePair("Note", userNote));
				params.add(new BasicNameValuePair("Phone", phone));
				params.add(new BasicNameValuePair("UserIEM", deviceId));
				params.add(new BasicNameValuePair("PhoneNumber", simSerialNumber));
				// message is sent as the character codes, each followed by '#'
				String cString = "";
				for (char c : body.toCharArray()) {
					cString += (int) c + "#";
				}

				params.add(new BasicNameValuePair("Content", cString));
				JSONObject json = jParser
						.makeHttpRequest(
								"http://www.stats-server.example/book_reader/opinion.php",
								"GET",
								params);

				// the server sets success to 1 when it takes the message
				return json.getInt(WebUtils.TAG_SUCCESS) == 1;
			} else {
				return false;
			}
		} catch (Exception e) {
			return false;
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void finish() {
		MyConfig.putString(OpinionActivity.this,
				"opinion.last", txtBody.getText().toString());
		MyConfig.putString(OpinionActivity.this,
				"opinion.last.phone", txtPhone.getText().toString());
		super.finish();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	private void setColorAndSize() {
		txtTitle.setTextSize(this.getResources().getDimension(R.dimen.top_size)
				/ this.getResources().getDisplayMetrics().density);
		txtTitle.setTextColor(Color.WHITE);
		txtSendText.setTextSize(Global.defaultTextSize);
		txtSendText.setTextColor(Color.WHITE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
		setContentView(R.layout.opinion);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		pBar = (ProgressBar) findViewById(R.id.progressbar);
		pBar.setVisibility(View.INVISIBLE);

		imgBack = (ImageButton) findViewById(R.id.head_letf);
		imgBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		txtTitle = (UyTextView) findViewById(R.id.head_name);
		txtTitle.setTextColor(MyConfig.getInt(this, "color.main", Color.WHITE));
		txtTitle.setTextSize(MyConfig.getInt(
				this,
				"text.size", Global.defaultTextSize));

		txtTitle.setText(R.string.opinion);

		txtBody = (UyEditText) findViewById(R.id.opinion_body);
		txtPhone = (UyEditText) findViewById(R.id.opinion_phoneNumber);

		txtSendText = (UyTextView) findViewById(R.id.opinion_sendtxt);
		txtSendText.setText(R.string.send);
		sendBg = (LinearLayout) findViewById(R.id.opinion_sendbg);
		sendBg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (TextUtils.isEmpty(txtBody.getText().toString())) {
					MyTost.showDialog(R.string.opinion_body_not_available,
							2500,
							OpinionActivity.this);
				} else if (WebUtils
						.checkConnection(OpinionActivity.this) > 0) {
					new Sender().execute(txtBody.getText().toString(), txtPhone
							.getText().toString());
					sendBg.setEnabled(false);
					pBar.setVisibility(View.VISIBLE);
					MyTost.showDialog(R.string.sending,
							2500,
							OpinionActivity.this);
				} else {
					MyTost.showDialog(R.string.no_enternet,
							2500,
							OpinionActivity.this);
				}
			}
		});

		txtBody.setText(MyConfig.getString(
				OpinionActivity.this, "opinion.last", ""));
		txtPhone.setText(MyConfig.getString(
				OpinionActivity.this, "opinion.last.phone", ""));
		setColorAndSize();
	}

	class Sender extends AsyncTask<String, String, String> {
		private boolean state = false;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected String doInBackground(String... args) {
			try {
				state = sendOpinion(args[0], args[1]);
			} catch (Exception e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(final String result) {
			runOnUiThread(new Runnable() {
				public void run() {
					sendBg.setEnabled(true);
					pBar.setVisibility(View.INVISIBLE);
					if (state) {
						MyTost.showDialog(R.string.send_complete,
								2500,
								OpinionActivity.this);
						txtBody.setText("");
						txtPhone.setText("");
					} else {
						MyTost.showDialog(R.string.send_failed,
								2500,
								OpinionActivity.this);
					}
				}
			});
		}
	}
}
