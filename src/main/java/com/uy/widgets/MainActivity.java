/*
 * Shows the onlinebook_item layout with fixed text in its UyTextView fields. It also holds helpers
 * that read an asset file into one string and reorder characters word by word after reshaping.
 */
package com.uy.widgets;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

import com.uy.widgets.common.MyBidi;
import com.uy.widgets.view.UyTextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class MainActivity extends Activity {

	/**
	 * These fields are bound in onCreate and are null before it runs.
	 */
	UyTextView txtTitle,txtBookName,txtAuthor,txtCreater,txtTime,txtNote;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they return null and the
		// setText calls fail.
		setContentView(R.layout.onlinebook_item);
		
		txtTitle = (UyTextView) findViewById(R.id.head_name);
		String newString = "\u0626\u06d5\u0633\u0633\u0627\u0644\u0627\u0645\u06c7-\u0626\u06d5\u0644\u06d5\u064a\u0643\u06c7\u0645";
		txtTitle.setText(newString);
		txtBookName = (UyTextView)findViewById(R.id.book_item_name);
		txtAuthor = (UyTextView)findViewById(R.id.book_item_author);
		txtCreater = (UyTextView)findViewById(R.id.book_item_createtor);
		txtNote = (UyTextView)findViewById(R.id.book_item_note);
		txtTime = (UyTextView)findViewById(R.id.book_item_time_size);
		
		txtBookName.setText("\u0626\u06c7\u064a\u063a\u06c7\u0631\u0644\u0627\u0631\u062f\u0627 \u0626\u0627\u0646\u0627 \u062a\u06d5\u0631\u0628\u0649\u064a\u0649\u0633\u0649 \u06cb\u06d5 \u0626\u0627\u0646\u0649\u0644\u0627\u0631\u0646\u0649\u06ad \u0633\u0627\u067e\u0627\u0633\u0649");
		txtAuthor.setText("\u0626\u0627\u067e\u062a\u0648\u0631 : \u06be\u06d5\u0645\u062f\u06c7\u0644\u0644\u0627");
		txtCreater.setText("\u0643\u0649\u062a\u0627\u0628 \u064a\u0627\u0633\u0649\u063a\u06c7\u0686\u0649 : bookmaker ");
		txtTime.setText("2014-12-31 12:25:36");
		txtNote.setText("\u0642\u0649\u0633\u0642\u0649\u0686\u06d5 \u0645\u06d5\u0632\u0645\u06c7\u0646\u0649 : \u06cb\u06d5\u062a\u06d5\u0646\u06af\u06d5 \u0642\u0627\u064a\u062a\u0642\u0627\u0646\u062f\u0649\u0646 \u0643\u06d0\u064a\u0649\u0646 \u0645\u06d5\u0646\u062f\u0649\u0646 \u0626\u06d5\u06ad \u0643\u06c6\u067e \u0633\u0648\u0631\u0627\u0644\u063a\u0627\u0646 \u0633\u06c7\u0626\u0627\u0644\u0644\u0627\u0631\u062f\u0649\u0646 \u0628\u0649\u0631\u0649 \u00ab \u0626\u0627\u0645\u06d0\u0631\u0649\u0643\u0649\u062f\u0627 \u062e\u06d5\u0642\u0644\u06d5\u0631 \u0626\u06c7\u064a\u063a\u06c7\u0631\u0644\u0627\u0631\u0646\u0649 \u0628\u0649\u0644\u06d5\u0645\u062f\u0649\u0643\u06d5\u0646\u061f\u00bb \u062f\u06d0\u06af\u06d5\u0646 \u0628\u0648\u0644\u062f\u0649. \u0628\u06d5\u0644\u0643\u0649\u0645 2009-\u064a\u0649\u0644\u0649 \u062a\u0648\u0645\u06c7\u0632\u062f\u0649\u0646 \u0628\u06c7\u0631\u06c7\u0646 \u0628\u06c7 \u0633\u06c7\u0626\u0627\u0644\u063a\u0627 \u062f\u06c7\u0686 \u0643\u06d5\u0644\u06af\u06d5\u0646 \u0628\u0648\u0644\u0633\u0627\u0645 \u00ab\u0626\u0627\u0645\u06d0\u0631\u0649\u0643\u0649\u062f\u0649\u0643\u0649 \u0626\u0648\u062a\u062a\u06c7\u0631\u0627 \u0626\u0627\u0633\u0649\u064a\u0627 \u062a\u06d5\u062a\u0642\u0649\u0642\u0627\u062a\u0686\u0649\u0644\u0649\u0631\u0649\u060c \u0645\u0648\u0645\u064a\u0627 \u062a\u06d5\u062a\u0642\u0649\u0642\u0627\u062a\u0686\u0649\u0644\u0649\u0631\u0649 \u00bb\u0645\u0648\u0645\u064a\u0627 \u062a\u06d5\u062a\u0642\u0649\u0642\u0627\u062a\u0686\u0649\u0644\u0649\u0631\u0649 \u0643\u0649\u0631\u0648\u0631\u06d5\u0646\u062f\u0649\u0646 \u06cb\u06d5 \u0643\u0649\u0686\u0649\u0643 \u0645\u06c6\u0631\u06d5\u0646\u062f\u0649\u0646 \u062a\u06d0\u067e\u0649\u0644\u063a\u0627\u0646 \u062c\u06d5\u0633\u06d5\u062a\u0644\u06d5\u0631\u0646\u0649");
	}

	/**
	 * Reads the asset line by line and adds "\r\n" after every line, the last one included, so
	 * "a\nb" becomes "a\r\nb\r\n". Any exception, such as a missing asset, prints a stack trace
	 * and returns "".
	 */
	public String getFromAssets(String fileName){ 
	    try { 
	        InputStreamReader inputReader = new InputStreamReader( getResources().getAssets().open(fileName) ); 
	        BufferedReader bufReader = new BufferedReader(inputReader); 
	        String line="";
	        String Result="";
	        while((line = bufReader.readLine()) != null)
	            Result += line+ "\r\n";
	        bufReader.close();
	        return Result; 
	    } catch (Exception e) { 
	        e.printStackTrace(); 
	    }
	    return ""; 
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}
	
	/**
	 * Trims the MyBidi.Reshape result, then reverses each run of characters that ends at a space.
	 * Because the space positions never move, indexOf on content stays valid for mChars. For "ab
	 * cd ef", the space at 2 reverses 0..1 and the space at 5 reverses 3..4. The result is "ba dc
	 * ef", with the last word untouched because no space follows it.
	 */
	private String convertString(String content){
		content  = MyBidi.Reshape(content).trim();
		char[] mChars = content.toCharArray();
		
		int index = 0;
		while(true){
			int temIndex = content.indexOf(' ',index);
			if(temIndex == -1){
				break;
			}else{
				reverse(mChars,index,temIndex-1);
				index = temIndex+1;
			}
			
		}
		
		// Joins the chars one by one, giving the same text as new String(mChars).
		String mg = "";
		for(char ch:mChars){
			mg+=ch;
		}
		return mg;
	}

	/**
	 * Swaps pairs inward with both ends inclusive; when start >= end, for example an empty run
	 * between two spaces or a single char, nothing changes.
	 */
	private   void reverse(char[]   chs,   int   start,   int   end)   {  
		for (; start < end; start++, end--) {
			char temp = chs[start];
			chs[start] = chs[end];
			chs[end] = temp;
		}
 }  
}
