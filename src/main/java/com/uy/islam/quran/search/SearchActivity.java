/*
 * Searches verses for a typed keyword in one of four languages and lists the hits. Tapping search
 * shows a spinner, cancels any pending SearchTask and starts a new one. That task calls
 * Sure.getAyetList off the UI thread and stores the hits in mdataList; onPostExecute then shows
 * the list or a no-result message. The language code in lan is picked from a PopMenu and drives
 * the title, hint and text alignment through setLan. It is saved under "language.search" in finish
 * and read back in onCreate. mdataList is shared by the background task, the adapter and the row
 * click handler.
 */
package com.uy.islam.quran.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.uy.islam.quran.R;
import com.uy.islam.quran.action.Action;
import com.uy.islam.quran.Sure;
import com.uy.islam.quran.actvity.SingleAyetDetailsActivity;
import com.uy.islam.quran.adapter.SearchIemAdapter;
import com.uy.islam.quran.common.AyetItem;
import com.uy.islam.quran.config.MyConfig;
import com.uy.islam.quran.controls.MyTost;
import com.uy.islam.quran.controls.PopMenu;
import com.uy.islam.quran.controls.UyEditText;
import com.uy.widgets.view.UyTextView;

import java.util.List;

public class SearchActivity extends Activity {

    String Tag = "SearchActivity";

    private ProgressBar stateProgressBar;
    private ListView mListView;
    private SearchIemAdapter adapter;
    private UyEditText txtEditText;
    private List<AyetItem> mdataList;

    private ImageButton imgBack;
    private ImageButton imgSearch;
    private UyTextView txtTitle;
    private LinearLayout lanBgLayout;
    private PopMenu popMenu;
    /**
     * This "en" is replaced in onCreate by the saved value, which defaults to "uy" when nothing
     * was saved.
     */
    String lan = "en";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        stateProgressBar = (ProgressBar) findViewById(R.id.head_pb);
        mListView = (ListView) findViewById(R.id.search_listView);
        mListView.setDivider(null);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // The position indexes mdataList, the same list handed to the current adapter in
                // onPostExecute.
                AyetItem item = mdataList.get(arg2);
                Intent mIntent = new Intent(Action.VIEW_BY_SEARCH);
                mIntent.setClass(SearchActivity.this, SingleAyetDetailsActivity.class);
                mIntent.putExtra("id", item.getId());
                startActivity(mIntent);
            }
        });
        txtTitle = (UyTextView) findViewById(R.id.head_name);
        // The next setLan call at the end of onCreate replaces this title with the language name.
        txtTitle.setText(R.string.search);
        txtEditText = (UyEditText) findViewById(R.id.searchEdittext);

        imgBack = (ImageButton) findViewById(R.id.head_left);
        imgBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }
        });

        imgSearch = (ImageButton) findViewById(R.id.search_btn);

        imgSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Empty input shows the field's hint as a message for 2000 ms instead of
                // searching; text made only of spaces is not empty and starts a search.
                if (TextUtils.isEmpty(txtEditText.getText().toString())) {
                    MyTost.showDialog(txtEditText.getHint().toString(), 2000, SearchActivity.this);
                } else {
                    // Hides the old results and shows the spinner until onPostExecute restores the
                    // view.
                    mListView.setVisibility(View.GONE);
                    stateProgressBar.setVisibility(View.VISIBLE);
                    MyTost.showDialog(R.string.searching, 2000, SearchActivity.this);
                    // cancel(false) does not interrupt a doInBackground that is already running; a
                    // cancelled task gets onCancelled instead of onPostExecute, so its own result
                    // handler does not run.
                    if (mSearchTask != null && !mSearchTask.isCancelled()) {
                        mSearchTask.cancel(false);
                    }
                    // A fresh task is created each time because an AsyncTask instance can execute
                    // only once.
                    mSearchTask = new SearchTask();
                    mSearchTask.execute();
                }
            }
        });

        lan = MyConfig.getString(this, "language.search", "uy");
        lanBgLayout = (LinearLayout) findViewById(R.id.lanBg);
        lanBgLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // popMenu is assigned later in onCreate, but no click can arrive before onCreate
                // returns.
                popMenu.showAsDropDown(v);
            }
        });
        popMenu = new PopMenu(this);
        // The order of language_options must match positions 0 to 3 in popmenuItemClickListener.
        popMenu.addItems(getResources().getStringArray(R.array.language_options));
        popMenu.setOnItemClickListener(popmenuItemClickListener);
        setLan();
        setColorAndSize();

    }

    AdapterView.OnItemClickListener popmenuItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            popMenu.dismiss();
            // Position maps to a code: 0 ar, 1 uy, 2 en, 3 ch, and anything else falls back to uy.
            // For example, tapping the third entry (position 2) sets en, so setLan shows the
            // english title with left-aligned input.
            switch (position) {
            case 0:

                lan = "ar";
                break;
            case 1:

                lan = "uy";
                break;
            case 2:
                lan = "en";
                break;
            case 3:
                // ch
                lan = "ch";
                break;
            default:
                lan = "uy";
                break;
            }

            // Changing the language does not rerun a search; the next tap on search uses the new
            // lan.
            setLan();
        }
    };

    /**
     * uy and ar align input to the right, en and ch to the left; any other code leaves the title,
     * hint and alignment as they were.
     */
    private void setLan() {
        if (lan.equals("uy")) {
            txtTitle.setText(getString(R.string.uyghurche));
            txtEditText.setGravity(Gravity.RIGHT);
            txtEditText.setHint(R.string.inter_key_word_uy);
        } else if (lan.equals("ar")) {
            txtTitle.setText(getString(R.string.arabic));
            txtEditText.setGravity(Gravity.RIGHT);
            txtEditText.setHint(R.string.inter_key_word_ar);
        } else if (lan.equals("en")) {
            txtTitle.setText(getString(R.string.english));
            txtEditText.setGravity(Gravity.LEFT);
            txtEditText.setHint(R.string.inter_key_word_en);
        } else if (lan.equals("ch")) {
            txtTitle.setText(getString(R.string.chinese));
            txtEditText.setGravity(Gravity.LEFT);
            txtEditText.setHint(R.string.inter_key_word_ch);
        }

    }

    @Override
    protected void onResume() {

        // Reapplies the title size and color every time the screen comes back to the front.
        setColorAndSize();
        super.onResume();
    }

    private void setColorAndSize() {

        // The single-argument setTextSize treats 14 as scaled sp units.
        txtTitle.setTextSize(14);
        txtTitle.setTextColor(Color.WHITE);
    }

    /**
     * Keeps the latest search task so the next search tap can cancel it while it is pending.
     */
    private SearchTask mSearchTask;

    class SearchTask extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... args) {

            try {
                // Reads the edit text and lan when the task runs, on the background thread; if the
                // call throws, no result is shown rather than the last search's.
                mdataList = Sure.getAyetList(SearchActivity.this, txtEditText.getText().toString(), lan);
            } catch (Exception e) {
                mdataList = null;
            }
            return null;
        }

        protected void onPostExecute(String result) {

            SearchActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    // A null or empty result hides the list and shows no_result_found for 2000 ms.
                    if (mdataList != null && mdataList.size() > 0) {

                        mListView.setVisibility(View.VISIBLE);
                        // A new adapter is built on each search with the value of lan at this
                        // moment.
                        adapter = new SearchIemAdapter(mdataList, SearchActivity.this, lan);
                        mListView.setAdapter(adapter);

                    } else {
                        mListView.setVisibility(View.GONE);
                        MyTost.showDialog(R.string.no_result_found, 2000, SearchActivity.this);
                    }

                    // Hidden in both branches, so the spinner never stays visible after a search
                    // finishes.
                    stateProgressBar.setVisibility(View.GONE);

                }
            });

        }

    }

    @Override
    public void finish() {
        // Saving before super.finish means the next onCreate restores the last chosen language;
        // the value is stored only when the screen finishes this way.
        MyConfig.putString(this, "language.search", lan);
        super.finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
