/*
 * Robolectric tests of reading: the sure list with its filter and last-opened mark, the ayet list
 * of a sure, and the single ayet screen with its languages, text size, favorite, bookmark, copy
 * and share. The static helpers build a row through the adapter and read its text, or read which
 * drawable resource a background or image was loaded from. FavoriteSettingsTest also uses
 * background. single opens the detail screen for an id with bounds 1 and 7, the ayet ids of the
 * first sure in these tests.
 */
package com.uy.islam.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.uy.islam.quran.action.Action;
import com.uy.islam.quran.actvity.AyetActivity;
import com.uy.islam.quran.actvity.SingleAyetDetailsActivity;
import com.uy.islam.quran.actvity.SureListActivity;
import com.uy.islam.quran.config.MyConfig;
import com.uy.islam.quran.favorite.Favorite;
import com.uy.widgets.common.MyBidi;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ReadingTest extends AppTest {

	/**
	 * Asks the adapter for a fresh row with a null convertView, so the row shows the adapter's
	 * current data.
	 */
	static String row(ListView list, int position, int id) {
		return text(list.getAdapter().getView(position, null, list).findViewById(id));
	}

	static int background(ListView list, int position, int id) {
		View row = list.getAdapter().getView(position, null, list).findViewById(id);
		// getCreatedFromResId gives the resource the drawable was loaded from, which lets tests
		// tell the two selectors apart.
		return shadowOf(row.getBackground()).getCreatedFromResId();
	}

	static int image(View view) {
		return shadowOf(((ImageButton) view).getDrawable()).getCreatedFromResId();
	}

	SingleAyetDetailsActivity single(String action, int id) {
		// min and max bound next and previous. For example, next from 7 wraps to 1 within these
		// bounds.
		Intent intent = new Intent(action).putExtra("id", id).putExtra("min", 1).putExtra("max", 7);
		intent.setClass(context, SingleAyetDetailsActivity.class);
		return Robolectric.buildActivity(SingleAyetDetailsActivity.class, intent).setup().get();
	}

	@Test
	public void sureListFiltersAndOpensASure() throws Exception {
		// The last-opened mark is set to row 3 before the list loads.
		MyConfig.putInt(context, "sure.last.index", 3);
		SureListActivity activity = Robolectric.buildActivity(SureListActivity.class).setup().get();
		finishTasks();
		ListView list = activity.findViewById(R.id.sure_listView);
		// The list holds four sures, and filtering by "11" keeps three of them, so the filter
		// matches the number text as well as the name.
		assertEquals(4, list.getAdapter().getCount());
		// A row name is the number, " - ", then the reshaped name, so the expected text also goes
		// through MyBidi.Reshape.
		assertEquals("112 - " + MyBidi.Reshape("ئىخلاس"), row(list, 1, R.id.sure_item_name));
		assertEquals("4 ئايەت، مەككىدە نازىل بولغان", row(list, 1, R.id.sure_item_info));
		// Row 3, the stored last index, uses the second selector.
		assertEquals(R.drawable.selector_sure_item2, background(list, 3, R.id.sure_item_bg));
		TextView search = activity.findViewById(R.id.lawEdittext);
		search.setText("11");
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("112 - " + MyBidi.Reshape("ئىخلاس"), row(list, 0, R.id.sure_item_name));
		search.setText("ناس");
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("114 - " + MyBidi.Reshape("ناس"), row(list, 0, R.id.sure_item_name));
		search.setText("");
		// Tapping row 0 opens AyetActivity for sid 1 and moves the mark to row 0. A new list shows
		// the mark there too, so the new index was stored.
		list.performItemClick(null, 0, 0);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(AyetActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(1, opened.getIntExtra("sid", 0));
		assertEquals(R.drawable.selector_sure_item2, background(list, 0, R.id.sure_item_bg));
		activity = Robolectric.buildActivity(SureListActivity.class).setup().get();
		finishTasks();
		list = activity.findViewById(R.id.sure_listView);
		assertEquals(R.drawable.selector_sure_item2, background(list, 0, R.id.sure_item_bg));
		assertEquals(R.drawable.selector_sure_item, background(list, 3, R.id.sure_item_bg));
	}

	@Test
	public void textTypedWhileTheListLoadsFiltersItOnceLoaded() throws Exception {
		final CountDownLatch hold = new CountDownLatch(1);
		// A task that blocks on the latch is queued first, so the list's load task cannot run
		// while the filter text is typed.
		AsyncTask.SERIAL_EXECUTOR.execute(() -> {
			try {
				hold.await();
			} catch (InterruptedException e) {
			}
		});
		SureListActivity activity = Robolectric.buildActivity(SureListActivity.class).setup().get();
		try {
			((TextView) activity.findViewById(R.id.lawEdittext)).setText("11");
		} finally {
			// countDown in finally frees the executor even if setText throws, so later tasks are
			// not stuck behind the blocker.
			hold.countDown();
		}
		finishTasks();
		// Three rows show that text typed before loading finished is applied once the data
		// arrives.
		assertEquals(3, ((ListView) activity.findViewById(R.id.sure_listView)).getAdapter().getCount());
	}

	@Test
	public void ayetListShowsASureAndOpensAnAyet() {
		Intent intent = new Intent(context, AyetActivity.class).putExtra("sid", 1).putExtra("sname", "پاتىھە");
		AyetActivity activity = Robolectric.buildActivity(AyetActivity.class, intent).setup().get();
		ListView list = activity.findViewById(R.id.ayet_listview);
		assertEquals(7, list.getAdapter().getCount());
		assertEquals("1-ئايەت", row(list, 0, R.id.ayet_item_name));
		assertEquals("بىزنى توغرا يولغا باشلىغىن", row(list, 5, R.id.ayet_item_note));
		// Tapping row 2 opens ayet id 3 with bounds 1 and 7, and stores the position 2 under
		// ayet.no.1.
		list.performItemClick(null, 2, 2);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Action.VIEW_SINGLE_SURE, opened.getAction());
		assertEquals(3, opened.getIntExtra("id", 0));
		assertEquals(1, opened.getIntExtra("min", 0));
		assertEquals(7, opened.getIntExtra("max", 0));
		assertEquals(2, MyConfig.getInt(context, "ayet.no.1", 0));
		// The tapped row now uses the second selector, and the others keep the plain one.
		assertEquals(R.drawable.selector_ayet_item2, background(list, 2, R.id.ayet_item_bg));
		assertEquals(R.drawable.selector_ayet_item, background(list, 0, R.id.ayet_item_bg));
	}

	@Test
	public void singleAyetShowsTheChosenLanguagesAndWrapsInsideTheSure() {
		SingleAyetDetailsActivity activity = single(Action.VIEW_SINGLE_SURE, 7);
		// The title joins the sure number and name with the ayet number, and by default the Arabic
		// and Uyghur blocks show while English and Chinese are hidden.
		assertEquals("1 - پاتىھە 7 - ئايەت", text(activity.findViewById(R.id.head_name)));
		assertTrue(((TextView) activity.findViewById(R.id.ayet_ar)).getText().toString().startsWith("صراط"));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.ayet_uy_bg).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.ayet_en_bg).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.ayet_ch_bg).getVisibility());
		// From the last ayet, 7, next wraps to 1 of the same sure, and previous wraps back to 7.
		activity.findViewById(R.id.ayet_next).performClick();
		assertEquals("1 - پاتىھە 1 - ئايەت", text(activity.findViewById(R.id.head_name)));
		activity.findViewById(R.id.ayet_prve).performClick();
		assertEquals("1 - پاتىھە 7 - ئايەت", text(activity.findViewById(R.id.head_name)));

		// Language "23" keeps only English and Chinese, as digits 2 and 3.
		MyConfig.putString(context, "language", "23");
		activity = single(Action.VIEW_SINGLE_SURE, 2);
		assertEquals(View.GONE, activity.findViewById(R.id.ayet_ar_bg).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.ayet_uy_bg).getVisibility());
		assertEquals("All praise belongs to Allah, Lord of all the worlds,",
				((TextView) activity.findViewById(R.id.ayet_en)).getText().toString());
		assertEquals("一切赞颂全归真主，众世界的主，", ((TextView) activity.findViewById(R.id.ayet_ch)).getText().toString());
	}

	@Test
	public void textSizeStepsByThreeInsideItsBoundsAndIsKept() {
		SingleAyetDetailsActivity activity = single(Action.VIEW_SINGLE_SURE, 1);
		TextView english = activity.findViewById(R.id.ayet_en);
		// The size starts at 16, and one minus step gives 13. Two more give 10 and then stop at
		// the lower bound 8 instead of 7. From 8, eight plus steps go 11, 14, 17, 20, 23, 26, 29
		// and stop at the upper bound 30 instead of 32.
		activity.findViewById(R.id.ayet_minus).performClick();
		assertEquals(13f, english.getTextSize(), 0.01);
		activity.findViewById(R.id.ayet_minus).performClick();
		activity.findViewById(R.id.ayet_minus).performClick();
		assertEquals(8f, english.getTextSize(), 0.01);
		for (int i = 0; i < 8; i++) {
			activity.findViewById(R.id.ayet_plus).performClick();
		}
		assertEquals(30f, english.getTextSize(), 0.01);
		// The final 30 is stored under text.size.lawdetail, and a new detail screen starts with
		// it.
		assertEquals(30, MyConfig.getInt(context, "text.size.lawdetail", 0));
		english = single(Action.VIEW_SINGLE_SURE, 1).findViewById(R.id.ayet_en);
		assertEquals(30f, english.getTextSize(), 0.01);
	}

	@Test
	public void favoriteBookmarkCopyAndShare() {
		SingleAyetDetailsActivity activity = single(Action.VIEW_SINGLE_SURE, 3);
		View favorite = activity.findViewById(R.id.head_right);
		View bookmark = activity.findViewById(R.id.head_left);
		// The favorite image switches between nofavori and is_favorite with each tap, following
		// the stored state.
		assertEquals(R.drawable.nofavori, image(favorite));
		favorite.performClick();
		assertTrue(Favorite.isFavorite(3, context));
		assertEquals(R.drawable.is_favorite, image(favorite));
		favorite.performClick();
		assertFalse(Favorite.isFavorite(3, context));
		assertEquals(R.drawable.nofavori, image(favorite));

		assertEquals(R.drawable.no_bookmark, image(bookmark));
		bookmark.performClick();
		// The bookmark stores the current id, 3, under bookmark.index. The default of 1 in the
		// read means a bookmark that was never saved cannot pass the check.
		assertEquals(3, MyConfig.getInt(context, "bookmark.index", 1));
		assertEquals(R.drawable.is_bookmark, image(bookmark));

		activity.findViewById(R.id.ayet_copy).performClick();
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
		// The copied text is the Arabic text, CRLF, the Uyghur text, two blank lines, then the
		// title line. Share sends this same string.
		assertEquals("الرحمن الرحيم\r\nئۇ ناھايىتى شەپقەتلىك، ناھايىتى مېھرىباندۇر\r\n\r\n\r\n1 - پاتىھە 3 - ئايەت", copied);
		assertEquals(MyBidi.Reshape(context.getString(R.string.copy_complete)), MyBidi.Reshape(latestToast()));

		activity.findViewById(R.id.ayet_share).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(copied, share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void anIdWithNoAyetShowsTheErrorTexts() {
		// Id 500 under VIEW_ALL_SURE finds no ayet, so the texts show the error strings and a tap
		// on favorite stores nothing.
		SingleAyetDetailsActivity activity = single(Action.VIEW_ALL_SURE, 500);
		assertEquals(context.getString(R.string.error_uy), text(activity.findViewById(R.id.ayet_uy)));
		assertEquals(context.getString(R.string.error_uy), text(activity.findViewById(R.id.head_name)));
		assertEquals(context.getString(R.string.error_ar), ((TextView) activity.findViewById(R.id.ayet_ar)).getText().toString());
		activity.findViewById(R.id.head_right).performClick();
		assertTrue(Favorite.getAll(context).isEmpty());
	}
}
