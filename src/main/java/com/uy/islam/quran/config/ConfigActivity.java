/*
 * Settings screen that binds a fixed set of rows to actions. The text size and language rows open
 * SelectOptionsActivity for a result, another row clears favorites and reports the outcome, and
 * the rest open OpinionActivity or a system share chooser. onCreate calls initview and then
 * initShijian. The labels' text size is read from MyConfig and reapplied in onResume, so a size
 * saved while another screen was in front shows on return. Opening and closing use paired slide
 * animations.
 */
package com.uy.islam.quran.config;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.uy.islam.quran.R;
import com.uy.islam.quran.action.Action;
import com.uy.islam.quran.actvity.OpinionActivity;
import com.uy.islam.quran.actvity.SelectOptionsActivity;
import com.uy.islam.quran.controls.Global;
import com.uy.islam.quran.controls.MyTost;
import com.uy.islam.quran.favorite.Favorite;
import com.uy.widgets.view.UyTextView;

public class ConfigActivity extends Activity {



	private LinearLayout languageBg;
	private UyTextView txtTitle;
	private UyTextView textsizeTextview;
	private UyTextView shareTextView;
	private LinearLayout shareBg;
	private UyTextView opinionTextView;
	private LinearLayout opinionBg;
	private UyTextView languageTextview;
	private UyTextView clearFavoriteTextview;
	private LinearLayout textsizeBg;
	private LinearLayout clearFavoriteBg;
	
	/**
	 * Body of the share message, passed as EXTRA_TEXT when the share row is tapped.
	 */
	private String shareText="قۇرئان كەرىم ، چۈشۈرۈش ئادرېسى: http://www.quran-app.example/quran.apk";;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.config);

		// Slides this screen in from the left; finish plays the opposite slide when it closes.
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		
		// initview must run first because it assigns textsizeBg, languageBg and clearFavoriteBg,
		// which initShijian dereferences; the reverse order would throw a NullPointerException.
		initview();
		initShijian();
	}
	
	

	/**
	 * Attaches click handlers to the rows that initview does not wire. Both options launches
	 * target SelectOptionsActivity explicitly with request code 99 and differ only in their action
	 * string and title extra.
	 */
	private void initShijian() {

		textsizeBg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				Intent mIntent = new Intent(Action.SELECT_FONT_SIZE);
				mIntent.putExtra("title",getString(R.string.textsize) );
				mIntent.setClass(ConfigActivity.this,
						SelectOptionsActivity.class);
				startActivityForResult(mIntent, 99);

				
			}
		});
		
		
		languageBg.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				Intent mIntent = new Intent(Action.SELECT_LANGUAGE);
				mIntent.putExtra("title",getString(R.string.select_language) );
				mIntent.setClass(ConfigActivity.this,
						SelectOptionsActivity.class);
				startActivityForResult(mIntent, 99);
				
			}
		});
		
		clearFavoriteBg.setOnClickListener(new View.OnClickListener() {
		

			@Override
			public void onClick(View v) {

				// clearFavorite reports its outcome as a boolean: true shows the cleared message
				// and false the failure message, both with the same duration argument of 2000.
				if (Favorite.clearFavorite(ConfigActivity.this
						)) {
					MyTost.showDialog(R.string.favorite_celared, 2000, ConfigActivity.this);
				} else {
					MyTost.showDialog(R.string.clear_faild, 2000, ConfigActivity.this);
				}
			}
		});
		
	

	}


	private void initview() {
		txtTitle = (UyTextView) findViewById(R.id.head_name);

		txtTitle.setText(R.string.config);

		
		// The right header slot is hidden but keeps its space, since INVISIBLE, unlike GONE,
		// leaves the header layout unchanged.
		findViewById(R.id.head_right).setVisibility(View.INVISIBLE);
		
		ImageButton imgBack = (ImageButton) findViewById(R.id.head_left);
		imgBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ConfigActivity.this.finish();
			}
		});
		

		opinionBg = (LinearLayout) findViewById(R.id.config_opinionBg);
	
		opinionTextView = (UyTextView) findViewById(R.id.config_opinionTextview);
		opinionTextView.setText(R.string.opinion);
		opinionBg.setOnClickListener(new View.OnClickListener() {
		

			@Override
			public void onClick(View v) {
				Intent mIntent=new Intent();
				mIntent.setClass(ConfigActivity.this, OpinionActivity.class);
				startActivity(mIntent);	
			}
		});
		
		shareBg = (LinearLayout) findViewById(R.id.config_shareBg);
		shareTextView = (UyTextView) findViewById(R.id.config_shareTextview);
		shareTextView.setText(R.string.recommend);
		shareBg.setOnClickListener(new View.OnClickListener() {
		

			@Override
			public void onClick(View v) {
				showSharesApp(shareText);
			}
		});
		
		
		textsizeBg = (LinearLayout) findViewById(R.id.config_textsizeBg);
		textsizeTextview = (UyTextView) findViewById(R.id.config_textsizeTextview);
		textsizeTextview.setText(R.string.textsize);
		
		languageBg = (LinearLayout) findViewById(R.id.config_language);
		languageTextview = (UyTextView) findViewById(R.id.config_languageTextview);
		languageTextview.setText(R.string.language);
		
		
		clearFavoriteBg = (LinearLayout) findViewById(R.id.config_clearFavoriteBg);
		clearFavoriteTextview = (UyTextView) findViewById(R.id.config_clearFavoriteTextview);
		clearFavoriteTextview.setText(R.string.clear_favorite);
		
		
		
		
		  // Falls back to Global.defaultTextSize (16) when nothing has been stored under
		  // TEXT_SIZE.
		  int textSize = MyConfig.getInt(this, MyConfig.TEXT_SIZE,
				  Global.defaultTextSize);
		setTextSize(textSize);
		// Row labels get the white color resource; setTextColor sets the title to white
		// separately.
		int textColor = getResources().getColor(R.color.white);
		setTextColor(textColor);
		
		
	}
	
	@Override
	protected void onResume() {
	
		 // Read again on every resume because onCreate runs only once per instance; without this,
		 // a size changed on the options screen would not appear until the activity was recreated.
		 int textSize = MyConfig.getInt(this, MyConfig.TEXT_SIZE,
				  Global.defaultTextSize);
		setTextSize(textSize);
		
		
		super.onResume();
	}
	
	
    private void showSharesApp(String text) { 

        // ACTION_SEND with a text MIME type offers every app that accepts text; createChooser
        // always shows the picker and uses this activity's title as its heading.
        Intent intent = new Intent(Intent.ACTION_SEND); 

        intent.setType("text/*"); 

        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share)); 

        intent.putExtra(Intent.EXTRA_TEXT,text ); 

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 

        startActivity(Intent.createChooser(intent, getTitle())); 



    }
	
	
	/**
	 * Overridden so every close path, including the back key and the header back button, plays the
	 * right-slide exit; overridePendingTransition has to follow super.finish() to apply to this
	 * transition.
	 */
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}


	

	/**
	 * Only the row labels follow the user's size; the title always uses the top_size dimension
	 * resource.
	 */
	private void setTextSize(int textSize) {
	
		txtTitle.setTextSize(getResources().getDimension(R.dimen.top_size)
				/ getResources().getDisplayMetrics().density);
		textsizeTextview.setTextSize(textSize);
		clearFavoriteTextview.setTextSize(textSize);
		languageTextview.setTextSize(textSize);
		opinionTextView.setTextSize(textSize);
		shareTextView.setTextSize(textSize);
		
	}

	/**
	 * The title is always set to white whatever the argument is; the five row labels use
	 * textColor.
	 */
	private void setTextColor(int textColor) {

	
		txtTitle.setTextColor(getResources().getColor(R.color.white));
		textsizeTextview.setTextColor(textColor);
		clearFavoriteTextview.setTextColor(textColor);
		languageTextview.setTextColor(textColor);
		opinionTextView.setTextColor(textColor);
		shareTextView.setTextColor(textColor);
	}

}
