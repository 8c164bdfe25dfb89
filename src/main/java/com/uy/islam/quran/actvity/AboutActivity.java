package com.uy.islam.quran.actvity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.uy.islam.quran.R;
import com.uy.islam.quran.config.MyConfig;
import com.uy.islam.quran.controls.Global;
import com.uy.widgets.view.UyTextView;

public class AboutActivity extends Activity {
	private ImageButton imgBack;
	private UyTextView txtTitle, txtAboutStr, txtAppName;
	private TextView authorTextView;

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	String aboutStr = "\ufee3\ufeea\ufeaf\ufedb\ufbd8\ufead \ufe8b\ufeea\ufb56  \ufe97\ufeee\ufead\ufea9\ufe8d \ufbac\ufeea\ufed7\ufeb4\ufbe9\ufeb0 \ufe97\ufe8e\ufead\ufed7\ufbe9\ufe98\ufbe9\ufee0\ufeaa\ufeef\u060c\ufbac\ufeea\ufead \ufed7\ufe8e\ufee7\ufeaa\ufe8d\ufed5 \ufeb7\ufeea\ufea7\ufbe9\ufeb2 \ufef3\ufe8e\ufedb\ufef0 \ufe8b\ufeee\ufead\ufbd7\ufee7\ufee8\ufbe9\ufbd4 \ufee3\ufeea\ufeaf\ufedb\ufbd8\ufead \ufe8b\ufeea\ufb58\ufe98\ufbe9\ufee6 \ufeb3\ufeee\ufea9\ufe8d \ufeb7\ufeea\ufedb\ufee0\ufbe9\ufeaa\ufee9 \ufb58\ufe8e\ufef3\ufeaa\ufbe8\ufee0\ufee8\ufbe9\ufeb8\ufbe9\ufed0\ufe8e \ufe91\ufeee\ufedf\ufee4\ufe8e\ufef3\ufeaa\ufbd7\u060c\ufe8b\ufeea\ufb94\ufeea\ufead \ufe91\ufbe9\ufeae\ufee9\ufead \ufee3\ufeea\ufeb3\ufe8c\ufbd8\ufedf\ufbe9\ufef4\ufeea\ufe95 \ufedb\ufbda\ufead\ufbdb\ufedf\ufeb4\ufeea \ufeb7\ufbd8 \ufeb7\ufeea\ufea7\ufbe9\ufeb2 \ufef3\ufe8e\ufedb\ufef0 \ufe8b\ufeee\ufead\ufbd7\ufee5 \ufe8b\ufbda\ufeaf\ufeef \ufe8b\ufbe9\ufb95\ufeea \ufe91\ufeee\ufedf\ufbe9\ufeaa\ufbd7";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.overridePendingTransition(R.anim.push_left_in,
				R.anim.push_left_out);
		setContentView(R.layout.about);

		imgBack = (ImageButton) findViewById(R.id.about_back);
		imgBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();

			}
		});
		txtTitle = (UyTextView) findViewById(R.id.about_title);
		txtTitle.setTextColor(getResources().getColor(R.color.white));
		txtTitle.setTextSize(getResources().getDimension(R.dimen.top_size)
				/ getResources().getDisplayMetrics().density);
		txtTitle.setText(R.string.about);

		txtAboutStr = (UyTextView) findViewById(R.id.about_about);
		txtAboutStr.setNeedJustfy(true);
		txtAboutStr.setTextColor(getResources().getColor(R.color.gox));
		txtAboutStr.setmGravity(Gravity.NO_GRAVITY);
		txtAboutStr.setTextSize(MyConfig.getInt(this, "text.size",
				Global.defaultTextSize));
		txtAboutStr.setText(aboutStr);

		txtAppName = (UyTextView) findViewById(R.id.about_appname);
		txtAppName.setTextColor(getResources().getColor(R.color.gox));
		txtAppName.setTextSize(30.0f);
		txtAppName.setText(R.string.app_lable);

		authorTextView = (TextView) findViewById(R.id.about_author);
		authorTextView.setText("author@mail.example");
		authorTextView.setVisibility(View.VISIBLE);
	}

}
