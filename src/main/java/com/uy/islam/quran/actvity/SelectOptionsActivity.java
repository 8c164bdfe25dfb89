/*
 * Shows a list of options whose content depends on the intent action and saves the choice to
 * MyConfig as soon as a row is tapped. For SELECT_FONT_SIZE, one size is selected at a time. For
 * SELECT_LANGUAGE, several languages can be selected. Each init method loads a string array into
 * SelectOptionItem rows, attaches the adapter and marks the saved choices. The click listener then
 * changes the adapter's selection and writes the result. The header shows the "title" extra when
 * extras exist, else the app name.
 */
package com.uy.islam.quran.actvity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.uy.islam.quran.R;
import com.uy.islam.quran.action.Action;
import com.uy.islam.quran.adapter.SelectOptionsAyetIemAdapter;
import com.uy.islam.quran.common.SelectOptionItem;
import com.uy.islam.quran.config.MyConfig;
import com.uy.islam.quran.controls.Global;
import com.uy.islam.quran.controls.MyTost;
import com.uy.widgets.view.UyTextView;

import java.util.ArrayList;
import java.util.List;

public class SelectOptionsActivity extends Activity 
{
	private UyTextView txtBack;
	private UyTextView txtTitle;
	private LinearLayout mBackLayout;
	private ListView mListView;
	private List<SelectOptionItem> mItems;
	private SelectOptionsAyetIemAdapter adapter;
	/**
	 * Intent action read in onCreate; the click listener checks it again on each tap to choose
	 * which setting to write.
	 */
	private String act="";
	/**
	 * get the text size of index
	 */
	private int getTextSize(int index)
	{
		// Maps a size option position to sp: 0 gives defaultTextSize minus textSizeDelta, 2 gives
		// defaultTextSize plus it, and 1 or any other index gives defaultTextSize.
		int mTexSize = 0;
		switch (index)
		{
			//small
			case 0:
			{
				mTexSize = Global.defaultTextSize - Global.textSizeDelta;
				break;
			}
			//default
			case 1:
			{
				mTexSize = Global.defaultTextSize;
				break;
			}
			case 2:
			{
				mTexSize =  Global.defaultTextSize + Global.textSizeDelta;
				break;
			}
			default:
			{
				mTexSize = Global.defaultTextSize;
			}
		}
		return mTexSize;
	}
	
	
	@Override
	public void finish() 
	{
		super.finish();
		// Plays the right-push animation on leaving, the reverse of the left-push played in
		// onCreate.
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		txtBack = (UyTextView)findViewById(R.id.option_back);
		txtBack.setTextColor(Color.WHITE);
		txtBack.setTextSize(Global.defaultTextSize);
		txtBack.setText(R.string.back);
		txtTitle = (UyTextView)findViewById(R.id.head_name);
		// getDimension returns pixels; dividing by density turns it back into a dp value, which
		// setTextSize(float) then reads as sp.
		txtTitle.setTextSize(getResources().getDimension(R.dimen.top_size)
				/ getResources().getDisplayMetrics().density);
		txtTitle.setTextColor(Color.WHITE);
		mBackLayout = (LinearLayout)findViewById(R.id.select_backBg);
		mBackLayout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		mListView= (ListView)findViewById(R.id.select_listview);
		mListView.setDivider(null);
		Intent mIntent = this.getIntent();
		if(mIntent.getExtras()!=null)
		{
			txtTitle.setText(mIntent.getExtras().getString("title"));
		}
		else
		{
			txtTitle.setText(R.string.app_name);
		}
		// Any action other than the two handled ones leaves mItems empty and sets no adapter.
		act = mIntent.getAction();
		
		if(act.equals(Action.SELECT_FONT_SIZE))
		{
			initForTextSize();
		}
		else if(act.equals(Action.SELECT_LANGUAGE))
		{
			initForLanguage();
		}
		else
		{
			mItems =  new ArrayList<SelectOptionItem>();
		}
		
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,int position, long arg3) 
			{
				List<Integer> mList = adapter.getSelections();
				if(act.equals(Action.SELECT_FONT_SIZE))
				{
					adapter.clearSelection();
					adapter.addSelection(position);
					// After clearing and adding, the tapped position is the only selection, read
					// back as the index; SingleAyetDetailsActivity reads the derived text.size for
					// its title.
					int index = mList.get(0);
					MyConfig.putInt(SelectOptionsActivity.this, "text.size.index", index);
					MyConfig.putInt(SelectOptionsActivity.this, "text.size", getTextSize(index));
				}
				else if(act.equals(Action.SELECT_LANGUAGE))
				{
					// Tapping a selected language removes it unless it is the last one, so at
					// least one stays chosen; the early return skips saving.
					if(adapter.isSelected(position))
					{
						if(adapter.getSelections().size()>1)
						{
							adapter.removeSelection(position);
						}
						else
						{
							MyTost.showDialog(R.string.must_select_language, 2000, SelectOptionsActivity.this);
							return;
						}
					}
					else
					{
						adapter.addSelection(position);
					}
					String lan = "";
					
					// Each selected position is appended as digits; for example, positions 0 and 2
					// give "02". SingleAyetDetailsActivity checks "language" for the digits 0 to
					// 3, and initForLanguage reads "language.index".
					for(Integer integer : mList)
					{
						lan+=integer;
					}
					MyConfig.putString(SelectOptionsActivity.this, "language", lan);
					// save it to the config
					MyConfig.putString(SelectOptionsActivity.this, "language.index", lan);
				}
			}
		});
	}
	
	/**
	 * init for the languages
	 */
	private void initForLanguage()
	{
		mItems = getItems(R.array.language_options);
		adapter = new SelectOptionsAyetIemAdapter(mItems, this);
		mListView.setAdapter(adapter);
		// The default "01" selects the first two rows; each character is parsed back as one
		// position.
		String language = MyConfig.getString(this, "language.index", "01");
		for(char ch: language.toCharArray())
		{
			adapter.addSelection(Integer.parseInt(""+ch));
		}
	}
	
	/**
	 * init for the text size
	 */
	private void initForTextSize()
	{
		mItems = getItems(R.array.textsize_options);
		adapter = new SelectOptionsAyetIemAdapter(mItems, this);
		mListView.setAdapter(adapter);
		// The default index 1 matches the default branch of getTextSize.
		int dvalue = MyConfig.getInt(this,"text.size.index", 1);
		adapter.addSelection(dvalue);
	
	}
	
	/**
	 * get the items from resIds
	 */
	private List<SelectOptionItem> getItems(int  resId)
	{
		String[] mStrings = getResources().getStringArray(resId);
		List<SelectOptionItem> mList = new ArrayList<SelectOptionItem>();
		// Each array entry becomes one row named by that string, with an empty value.
		for(String string : mStrings)
		{
			SelectOptionItem item= new SelectOptionItem();
			item.setName(string);
			item.setValue("");
			mList.add(item);
		}
		return mList;
	}
}
