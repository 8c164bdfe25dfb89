/*
 * Robolectric tests of the favorites list and the settings screens. The helpers toggle a favorite
 * through the detail screen, open the option screen for an action and tap list rows. The tests
 * then check stored MyConfig values, drawn rows, toasts and started intents. Each test starts
 * without a database file, through AppTest.
 */
package com.uy.islam.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.uy.islam.quran.action.Action;
import com.uy.islam.quran.actvity.OpinionActivity;
import com.uy.islam.quran.actvity.SelectOptionsActivity;
import com.uy.islam.quran.actvity.SingleAyetDetailsActivity;
import com.uy.islam.quran.config.ConfigActivity;
import com.uy.islam.quran.config.MyConfig;
import com.uy.islam.quran.favorite.Favorite;
import com.uy.islam.quran.favorite.FavoriteActivity;
import com.uy.islam.quran.search.SearchActivity;
import com.uy.widgets.view.UyTextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

public class FavoriteSettingsTest extends AppTest {

	/**
	 * Each call opens a new detail screen for the ayet id and taps head_right, which adds the
	 * favorite or removes it if it is already stored, so two calls with the same id cancel out.
	 */
	private void toggleFavorite(int id) {
		Intent intent = new Intent(Action.VIEW_ALL_SURE).putExtra("id", id);
		intent.setClass(context, SingleAyetDetailsActivity.class);
		Robolectric.buildActivity(SingleAyetDetailsActivity.class, intent).setup().get()
				.findViewById(R.id.head_right).performClick();
	}

	private SelectOptionsActivity options(String action) {
		Intent intent = new Intent(action).setClass(context, SelectOptionsActivity.class);
		return Robolectric.buildActivity(SelectOptionsActivity.class, intent).setup().get();
	}

	private static void tap(ListView list, int position) {
		// No row view is passed, so the item listener gets null for the view and the position as
		// both position and id.
		list.performItemClick(null, position, position);
	}

	@Test
	public void favoritesListWhatWasAddedAndFollowRemoval() {
		// Ids 2 and 6230 are added in that order, and the list keeps that order, so row 1 belongs
		// to 6230.
		toggleFavorite(2);
		toggleFavorite(6230);
		ActivityController<FavoriteActivity> controller = Robolectric.buildActivity(FavoriteActivity.class).setup();
		ListView list = controller.get().findViewById(R.id.ayet_listview);
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("پەلەق", text(row.findViewById(R.id.ayet_item_name)));
		assertEquals("5-ئايەت", text(row.findViewById(R.id.ayet_item_note)));
		// The stored favorite for id 6230 carries the same sure name the row shows.
		assertEquals("پەلەق", Favorite.getFavoriteById(6230, 5, context).getSureName());
		tap(list, 1);
		Intent opened = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(Action.VIEW_ALL_SURE, opened.getAction());
		assertEquals(6230, opened.getIntExtra("id", 0));

		// The screen is stopped, the data changes behind it, and it is restarted, which checks
		// that favorites are reloaded on return and not only on create.
		controller.pause().stop();
		toggleFavorite(2);
		controller.restart().resume();
		// Removing id 2 leaves one row, and a tap on row 0 now opens 6230, so taps follow the
		// reloaded list and not the old positions.
		assertEquals(1, list.getAdapter().getCount());
		tap(list, 0);
		assertEquals(6230, shadowOf(controller.get()).getNextStartedActivity().getIntExtra("id", 0));
	}

	@Test
	public void theThirdTextSizeIsStoredAndTheListsUseIt() throws Exception {
		ListView list = options("font.size").findViewById(R.id.select_listview);
		// Tapping the third option stores index 2 and a text size of 19.
		tap(list, 2);
		assertEquals(2, MyConfig.getInt(context, "text.size.index", 0));
		assertEquals(19, MyConfig.getInt(context, "text.size", 0));
		// The chosen row is drawn with the second selector, and the other rows with the plain one.
		assertEquals(R.drawable.selector_ayet_item2, ReadingTest.background(list, 2, R.id.option_bg));
		assertEquals(R.drawable.selector_ayet_item, ReadingTest.background(list, 1, R.id.option_bg));
		// the options carry no value, so no blank note is shown under them
		assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.option_value).getVisibility());
		// An English search then runs with the stored setting, and its first hit's note must
		// measure 16 pixels.
		MyConfig.putString(context, "language.search", "en");
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		((TextView) search.findViewById(R.id.searchEdittext)).setText("mankind");
		search.findViewById(R.id.search_btn).performClick();
		finishTasks();
		ListView hits = search.findViewById(R.id.search_listView);
		TextView note = hits.getAdapter().getView(0, null, hits).findViewById(R.id.search_item_note);
		assertEquals(16f, note.getTextSize(), 0.01);
	}

	@Test
	public void languagesAreStoredAsDigitsAndOneMustStay() {
		ListView list = options("select.language").findViewById(R.id.select_listview);
		// Languages are stored as a string of digit indexes: 0 Arabic, 1 Uyghur, 2 English, 3
		// Chinese. From the starting "01", tapping 2 adds it to give "012". Tapping 0 and then 1
		// removes those digits, leaving "2".
		tap(list, 2);
		assertEquals("012", MyConfig.getString(context, "language", ""));
		tap(list, 0);
		tap(list, 1);
		assertEquals("2", MyConfig.getString(context, "language", ""));
		// Removing the last language is refused with a toast, and the stored "2" stays.
		tap(list, 2);
		assertEquals(context.getString(R.string.must_select_language), latestToast());
		assertEquals("2", MyConfig.getString(context, "language", ""));
		// With only English kept, the detail screen hides the Arabic and Uyghur blocks and shows
		// the English one.
		Intent intent = new Intent(Action.VIEW_ALL_SURE).putExtra("id", 1).setClass(context, SingleAyetDetailsActivity.class);
		SingleAyetDetailsActivity single = Robolectric.buildActivity(SingleAyetDetailsActivity.class, intent).setup().get();
		assertEquals(View.GONE, single.findViewById(R.id.ayet_ar_bg).getVisibility());
		assertEquals(View.GONE, single.findViewById(R.id.ayet_uy_bg).getVisibility());
		assertEquals(View.VISIBLE, single.findViewById(R.id.ayet_en_bg).getVisibility());
	}

	@Test
	@Config(qualifiers = "xhdpi")
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theTitleIsAsLargeOnADenseScreen() {
		ConfigActivity config = Robolectric.buildActivity(ConfigActivity.class).setup().get();
		UyTextView expected = new UyTextView(config);
		expected.setTextSize(18); // top_size is 18dp
		assertEquals(expected.getFontHeight(), ((UyTextView) config.findViewById(R.id.head_name)).getFontHeight(), 0.01);
	}

	@Test
	public void settingsRowsClearFavoritesOpenOpinionAndShare() {
		toggleFavorite(1);
		ConfigActivity config = Robolectric.buildActivity(ConfigActivity.class).setup().get();
		// Clearing removes every favorite and confirms this with the favorite_celared toast.
		config.findViewById(R.id.config_clearFavoriteBg).performClick();
		assertTrue(Favorite.getAll(context).isEmpty());
		assertEquals(context.getString(R.string.favorite_celared), latestToast());
		// The text size and language rows open the option screen with the font.size and
		// select.language actions, the same actions the tests above use.
		assertEquals("font.size", click(config, R.id.config_textsizeBg).getAction());
		assertEquals("select.language", click(config, R.id.config_language).getAction());
		assertEquals(OpinionActivity.class.getName(), click(config, R.id.config_opinionBg).getComponent().getClassName());
		// Sharing wraps a send intent in a chooser, and its text must contain quran.apk.
		Intent chooser = click(config, R.id.config_shareBg);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("quran.apk"));
	}
}
