/*
 * Shows one ayet at a time by numeric id, in the languages chosen on the options screen. It shows
 * Arabic, Uyghur, English and Chinese for the digits 0 to 3 of the "language" setting. onCreate
 * wires the buttons, reads the saved text size and language panes, and picks the starting id and
 * browse range from the intent. Then it calls show(), which loads the ayet through Sure.getAyet
 * and refreshes the texts and the favorite and bookmark icons. Next and previous change curId,
 * wrapping within minAyetId..maxAyetId, and call show() again. Copy and share both send the text
 * built by getValues.
 */
package com.uy.islam.quran.actvity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uy.islam.quran.R;
import com.uy.islam.quran.action.Action;
import com.uy.islam.quran.Sure;
import com.uy.islam.quran.common.AyetItem;
import com.uy.islam.quran.config.MyConfig;
import com.uy.islam.quran.controls.ArabicTextView;
import com.uy.islam.quran.controls.Global;
import com.uy.islam.quran.controls.MyTost;
import com.uy.islam.quran.favorite.Favorite;
import com.uy.widgets.view.UyTextView;

public class SingleAyetDetailsActivity extends Activity
{

	String Tag = "LawDetailsActivity";
	/** All the text*/
	private UyTextView txtTitle; // title
	private ArabicTextView txtAyetAr; 
	private TextView txtAyetCh;  
	private TextView txtAyetEn; 
	private UyTextView txtAyetUy; 
	/** All the ImageButton*/
	private ImageButton imgFavorite; // button like or not favorite
	private ImageButton imgBookMark; // button like or not book mark
	private ImageButton imgCopy;
	private ImageButton imgShare;
	private ImageButton imgMinus;
	private ImageButton imgPlus;
	private ImageButton imgNext;
	private ImageButton imgPrev;
	/** The LinearLayout for the language*/
	private LinearLayout lanArLayout;
	private LinearLayout lanUyLayout;
	private LinearLayout lanEnLayout;
	private LinearLayout lanChLayout;
	
	/** The boolean for the bookmark & favorite*/
	private boolean isBookMark = false;
	private boolean isFavorite = false;
	
	/** The value of the text size*/
	private int minTextSize = 8;
	private int maxTextSize = 30;
	/**
	 * Current ayet text size in sp, replaced in onCreate by the saved value and kept between
	 * minTextSize and maxTextSize by the minus and plus buttons.
	 */
	private int textSize = 15;
	/** the special language*/
	private boolean showAr = true; // if show Arabic
	private boolean showUy = true; // if show Uy 
	private boolean showEn = false; // if show  English
	private boolean showCh = false; // if show  Chinese
	/** the max and min id of the ayets to browse*/
	private int minAyetId = 1;
	/**
	 * Together with minAyetId, this sets the range next and previous wrap within; VIEW_SINGLE_SURE
	 * narrows it to the min and max extras.
	 */
	private int maxAyetId = 6236;
	
	/** the AyetItem */
	AyetItem mCurrentAyetItem =  null;
	
	/** the id of the current ayet*/
	int curId = 0;
	/** show share apps*/
	private void showSharesApp() 
	{
		// Opens the system chooser for ACTION_SEND, with the visible ayet texts and title as plain
		// text and the activity title as the chooser heading.
		final Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/*");
		intent.putExtra(Intent.EXTRA_SUBJECT,getString(R.string.share));
		intent.putExtra(Intent.EXTRA_TEXT, getValues());
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(Intent.createChooser(intent, getTitle()));
	}
	
	
	private String getValues()
	{
		// Each shown language is followed by CRLF, except Chinese; then a blank line and the title
		// follow. With Arabic and Uyghur shown, the result is ar CRLF uy CRLF CRLF CRLF title.
		String mg = "";
		if(showAr)
		{
			mg+=txtAyetAr.getText()+"\r\n";
		}
		if(showUy)
		{
			mg+=txtAyetUy.getText()+"\r\n";
		}
		if(showEn)
		{
			mg+=txtAyetEn.getText()+"\r\n";
		}
		if(showCh)
		{
			mg+=txtAyetCh.getText();
		}
		return mg+"\r\n\r\n"+txtTitle.getText();
	}
	
	private void setColorAndSize()
	{
		txtTitle.setTextColor(Color.WHITE);
		// The title uses the size saved as "text.size" on the options screen, not the ayet size.
		// It is called from onResume so a size chosen there applies on return.
		txtTitle.setTextSize(MyConfig.getInt(this, "text.size", Global.defaultTextSize));
	}
	@Override
	protected void onResume() 
	{
		setColorAndSize();
		super.onResume();
	}
	public void copy()
	{
		try
		{
			// Any failure while setting the clipboard is caught and shown as the copy_fail
			// message.
			ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE); 
			cmb.setText(getValues()); 
			MyTost.showDialog(R.string.copy_complete, 2000, this);
		}
		catch (Exception e)
		{
			MyTost.showDialog(R.string.copy_fail, 2000, this);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.single_ayet_details);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		// Keeps the screen on while this activity is in front.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// init all the object
		lanArLayout = (LinearLayout)findViewById(R.id.ayet_ar_bg);
		lanUyLayout = (LinearLayout)findViewById(R.id.ayet_uy_bg);
		lanEnLayout = (LinearLayout)findViewById(R.id.ayet_en_bg);
		lanChLayout = (LinearLayout)findViewById(R.id.ayet_ch_bg);
		txtTitle = (UyTextView)findViewById(R.id.head_name);
		txtTitle.setText(R.string.app_name);
		txtAyetAr = (ArabicTextView)findViewById(R.id.ayet_ar);
		txtAyetUy = (UyTextView)findViewById(R.id.ayet_uy);
		txtAyetCh = (TextView)findViewById(R.id.ayet_ch);
		txtAyetEn = (TextView)findViewById(R.id.ayet_en);
		
		// The ayet size is stored under its own key, separate from the "text.size" used for the
		// title.
		textSize = MyConfig.getInt(this, "text.size.lawdetail", Global.defaultTextSize);
		txtAyetAr.setTextSize(textSize);
		txtAyetCh.setTextSize(textSize);
		txtAyetEn.setTextSize(textSize);
		txtAyetUy.setTextSize(textSize);
		int color =getResources().getColor(R.color.gox);
		txtAyetAr.setTextColor(color);
		txtAyetCh.setTextColor(color);
		txtAyetEn.setTextColor(color);
		txtAyetUy.setTextColor(color);
		imgFavorite = (ImageButton)findViewById(R.id.head_right);
		imgFavorite.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				// Nothing happens until an ayet is loaded. The flag and icon change only when
				// Favorite reports success, so they follow the stored state.
				if(mCurrentAyetItem != null)
				{
					if(isFavorite)
					{
						if(Favorite.deleteFavorite(SingleAyetDetailsActivity.this,mCurrentAyetItem.getId()))
						{
							isFavorite = false;
							imgFavorite.setImageResource(R.drawable.nofavori);
						}
					}
					else
					{
						if(Favorite.addFavorite(SingleAyetDetailsActivity.this,mCurrentAyetItem))
						{
							isFavorite = true;
							imgFavorite.setImageResource(R.drawable.is_favorite);
						}
					}
				}
			}
		});
		imgBookMark = (ImageButton)findViewById(R.id.head_left);
		imgBookMark.setOnClickListener(
				new View.OnClickListener()
				{
					@Override
					public void onClick(View arg0) 
					{
						if(mCurrentAyetItem == null)
						{
							MyTost.showDialog(R.string.error_uy, 2000, SingleAyetDetailsActivity.this);
						}
						else
						{
							// Only one bookmark is kept: saving this id overwrites
							// "bookmark.index", and show() compares against it to set the icon.
							if(!isBookMark)
							{
								MyConfig.putInt(SingleAyetDetailsActivity.this, "bookmark.index", mCurrentAyetItem.getId());
								imgBookMark.setImageResource(R.drawable.is_bookmark);
							}
						}	
					}
				});
		
		imgCopy = (ImageButton)findViewById(R.id.ayet_copy);
		imgCopy.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				copy();
			}
		});
		
		imgShare = (ImageButton)findViewById(R.id.ayet_share);
		imgShare.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				showSharesApp();
			}
		});
		
		imgMinus = (ImageButton)findViewById(R.id.ayet_minus);
		imgMinus.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				// Steps down by 3 and clamps at the minimum, e.g. 9 becomes 6, then 8. Applies the
				// size to all four texts and saves it.
				textSize-=3;
				if(textSize < minTextSize)
				{
					textSize = minTextSize;
				}
				txtAyetAr.setTextSize(textSize);
				txtAyetCh.setTextSize(textSize);
				txtAyetEn.setTextSize(textSize);
				txtAyetUy.setTextSize(textSize);
				MyConfig.putInt(SingleAyetDetailsActivity.this, "text.size.lawdetail", textSize);
			}
		});
		
		imgPlus = (ImageButton)findViewById(R.id.ayet_plus);
		imgPlus.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				// Steps up by 3 and clamps at the maximum, e.g. 28 becomes 31, then 30. Applies
				// the size to all four texts and saves it.
				textSize+=3;
				if(textSize > maxTextSize)
				{
					textSize = maxTextSize;
				}
				txtAyetAr.setTextSize(textSize);
				txtAyetCh.setTextSize(textSize);
				txtAyetEn.setTextSize(textSize);
				txtAyetUy.setTextSize(textSize);
				MyConfig.putInt(SingleAyetDetailsActivity.this, "text.size.lawdetail", textSize);
			}
		});
		
		imgNext = (ImageButton)findViewById(R.id.ayet_next);
		imgNext.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				showNext();
			}
		});
		
		imgPrev = (ImageButton)findViewById(R.id.ayet_prve);
		imgPrev.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				showPrev();
				
			}
		});
		
		// init the language index
		String lan = MyConfig.getString(this, "language", "01");
		// Each digit turns one language pane on; for example, the default "01" shows Arabic and
		// Uyghur and hides English and Chinese, both header layout and text.
		showAr = lan.contains("0"); // if show Arabic
		if(!showAr)
		{
			lanArLayout.setVisibility(View.GONE);
			txtAyetAr.setVisibility(View.GONE);
		}
		showUy = lan.contains("1");  // if show Uy
		if(!showUy)
		{
			lanUyLayout.setVisibility(View.GONE);
			txtAyetUy.setVisibility(View.GONE);
		}
		showEn = lan.contains("2"); /// if show  English
		if(!showEn)
		{
			lanEnLayout.setVisibility(View.GONE);
			txtAyetEn.setVisibility(View.GONE);
		}
		showCh = lan.contains("3");  /// if show  Chinese
		if(!showCh)
		{
			lanChLayout.setVisibility(View.GONE);
			txtAyetCh.setVisibility(View.GONE);
		}
		
		setColorAndSize();
		
		// The id comes from the "id" extra for the three browse actions. No extras, an empty
		// action or another action give -1, which show() passes to Sure.getAyet.
		Bundle mBundle = getIntent().getExtras();
		if(mBundle!=null)
		{
			String act = getIntent().getAction();
			if(!TextUtils.isEmpty(act))
			{
				if(act.equals(Action.VIEW_ALL_SURE))
				{
					curId = mBundle.getInt("id");
				}
				else if(act.equals(Action.VIEW_SINGLE_SURE))
				{
					curId = mBundle.getInt("id");
					// For one sure, the extras also set the wrap range so browsing stays inside
					// it.
					maxAyetId =  mBundle.getInt("max");
					minAyetId = mBundle.getInt("min");
				}
				else if(act.equals(Action.VIEW_BY_SEARCH))
				{
					curId = mBundle.getInt("id");
				}
				else
				{
					curId = -1;
				}
			}
			else
			{
				curId = -1;
			}
		}
		else
		{
			curId = -1;
		}
		show();
	}
	
	private void showNext()
	{
		// Wraps past the end, e.g. 6236 becomes 6237, then minAyetId 1.
		curId++;
		if(curId > maxAyetId)
		{
			curId = minAyetId;
		}
		show();
	}
	
	private void showPrev()
	{
		// Wraps before the start, e.g. 1 becomes 0, then maxAyetId 6236.
		curId--;
		if(curId < minAyetId)
		{
			curId = maxAyetId;
		}
		show();
	}
	
	/** show the special content*/
	private void show()
	{
		mCurrentAyetItem = Sure.getAyet(this,curId);
		
		if(mCurrentAyetItem!=null)
		{
			// The title reads sure id, sure name, verse and the ayet label, separated as "id -
			// name verse - label".
			txtTitle.setText(mCurrentAyetItem.getSureId()+" - "+mCurrentAyetItem.getSure()+" "+mCurrentAyetItem.getVerse()+" - "+getString(R.string.ayet));
			txtAyetAr.setText(mCurrentAyetItem.getAyatAr());
			txtAyetUy.setText(mCurrentAyetItem.getAyetUy());
			txtAyetCh.setText(mCurrentAyetItem.getAyetCh());
			txtAyetEn.setText(mCurrentAyetItem.getAyetEn());
			// With no bookmark saved, the default 1 means the ayet with id 1 shows as bookmarked.
			isBookMark = (MyConfig.getInt(this, "bookmark.index", 1) == mCurrentAyetItem.getId());
			
			// Reloaded on every show() so the toggle in the favorite listener starts from the
			// stored state of the new ayet.
			isFavorite = Favorite.isFavorite(mCurrentAyetItem.getId(), this);
			
			if(isFavorite)
			{
				imgFavorite.setImageResource(R.drawable.is_favorite);
			}
			else
			{
				imgFavorite.setImageResource(R.drawable.nofavori);
			}
			
			if(isBookMark)
			{
				imgBookMark.setImageResource(R.drawable.is_bookmark);
			}
			else
			{
				imgBookMark.setImageResource(R.drawable.no_bookmark);
			}
		}
		else
		{
			// When no ayet is found, every text shows its error string. Both icons are reset, and
			// because mCurrentAyetItem is null the favorite and bookmark taps are ignored.
			isBookMark = false;
			txtAyetUy.setText(R.string.error_uy);
			txtAyetAr.setText(R.string.error_ar);
			txtTitle.setText(R.string.error_uy);
			txtAyetEn.setText(R.string.error_en);
			txtAyetCh.setText(R.string.error_ch);
			imgFavorite.setImageResource(R.drawable.nofavori);
			imgBookMark.setImageResource(R.drawable.no_bookmark);
		}
	}
	
	@Override
	public void finish() {
		// Plays the right-push animation on leaving, the reverse of the left-push in onCreate.
		super.finish();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

}
