/*
 * Robolectric tests of the search screen. search types a word, taps search and drains AsyncTasks
 * before it returns the result list. pickLanguage opens the language PopMenu and taps a row by
 * position; the tests use 0 for Arabic, 2 for English and 3 for Chinese, and Uyghur is the
 * starting title. The tests check the title, hint, alignment, result rows and the intent that a
 * tapped hit starts.
 */
package com.uy.islam.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.uy.islam.quran.actvity.SingleAyetDetailsActivity;
import com.uy.islam.quran.search.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SearchTest extends AppTest {

	private ListView search(SearchActivity activity, String word) throws Exception {
		((TextView) activity.findViewById(R.id.searchEdittext)).setText(word);
		activity.findViewById(R.id.search_btn).performClick();
		finishTasks();
		return activity.findViewById(R.id.search_listView);
	}

	private static void pickLanguage(SearchActivity activity, int position) {
		activity.findViewById(R.id.lanBg).performClick();
		// The popup is reached through the last PopupWindow that Robolectric recorded, so the
		// lanBg click must show it just before.
		View menu = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
		ListView items = menu.findViewById(R.id.menu_listview);
		items.performItemClick(null, position, position);
	}

	@Test
	public void theLanguageMenuSetsTitleHintAndAlignmentAndIsKept() {
		ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
		SearchActivity activity = controller.get();
		TextView box = activity.findViewById(R.id.searchEdittext);
		assertEquals(context.getString(R.string.uyghurche), text(activity.findViewById(R.id.head_name)));
		// Picking English sets the title and the English hint and aligns the box to the left.
		pickLanguage(activity, 2);
		assertEquals(context.getString(R.string.english), text(activity.findViewById(R.id.head_name)));
		assertEquals(context.getString(R.string.inter_key_word_en), box.getHint().toString());
		// The mask drops the vertical gravity bits, so only the horizontal alignment is compared;
		// Arabic aligns right.
		assertEquals(Gravity.LEFT, box.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		pickLanguage(activity, 0);
		assertEquals(context.getString(R.string.arabic), text(activity.findViewById(R.id.head_name)));
		assertEquals(Gravity.RIGHT, box.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		activity.finish();
		// A new activity after finish shows Arabic again with its hint, so the choice is stored
		// and not only held in the view.
		activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
		assertEquals(context.getString(R.string.arabic), text(activity.findViewById(R.id.head_name)));
		assertEquals(context.getString(R.string.inter_key_word_ar),
				((TextView) activity.findViewById(R.id.searchEdittext)).getHint().toString());
	}

	@Test
	public void aWordInEachLanguageFindsItsAyets() throws Exception {
		SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
		// The Uyghur word finds one hit, and its row title joins the sure name with the ayet
		// number within the sure.
		ListView list = search(activity, "توغرا");
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("پاتىھە 6 - ئايەت", text(row.findViewById(R.id.search_item_name)));
		assertEquals("بىزنى توغرا يولغا باشلىغىن", text(row.findViewById(R.id.search_item_note_uy)));

		pickLanguage(activity, 0);
		list = search(activity, "الناس");
		// The Arabic search gives five rows, and in Arabic mode the Uyghur note view is hidden.
		assertEquals(5, list.getAdapter().getCount());
		row = list.getAdapter().getView(1, null, list);
		assertEquals("ناس 2 - ئايەت", text(row.findViewById(R.id.search_item_name)));
		assertEquals("ملك الناس", ((TextView) row.findViewById(R.id.search_item_note_ar)).getText().toString());
		assertEquals(View.GONE, row.findViewById(R.id.search_item_note_uy).getVisibility());

		pickLanguage(activity, 2);
		list = search(activity, "daybreak");
		row = list.getAdapter().getView(0, null, list);
		assertEquals("Say: I seek refuge with the Lord of daybreak",
				((TextView) row.findViewById(R.id.search_item_note)).getText().toString());

		pickLanguage(activity, 3);
		list = search(activity, "精灵");
		row = list.getAdapter().getView(0, null, list);
		assertEquals("无论他是精灵，还是人类。", ((TextView) row.findViewById(R.id.search_item_note)).getText().toString());
		// Tapping a hit opens the detail screen with the view.serarch action and the hit's ayet
		// id.
		list.performItemClick(null, 0, 0);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(SingleAyetDetailsActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("view.serarch", opened.getAction());
		assertEquals(6236, opened.getIntExtra("id", 0));
	}

	@Test
	public void anEmptyBoxShowsTheHintAndNoHitSaysSo() throws Exception {
		SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
		// With an empty box, the toast asks for a keyword and no adapter is set.
		activity.findViewById(R.id.search_btn).performClick();
		assertEquals(context.getString(R.string.inter_key_word_uy), latestToast());
		assertNull(((ListView) activity.findViewById(R.id.search_listView)).getAdapter());
		// A word with no match toasts no_result_found and hides the list.
		ListView list = search(activity, "يوقسۆز");
		assertEquals(context.getString(R.string.no_result_found), latestToast());
		assertEquals(View.GONE, list.getVisibility());
	}
}
