/*
 * Robolectric tests of the main menu. Each image button must start its screen, and starting the
 * activity must report one visit to a local StatsServer. Each test starts the server, and it is
 * stopped after every test. open pauses and resumes the menu before each tap, because a tap right
 * after another one that started a screen starts nothing.
 */
package com.uy.islam.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.uy.islam.quran.action.Action;
import com.uy.islam.quran.actvity.AboutActivity;
import com.uy.islam.quran.actvity.MainActivity;
import com.uy.islam.quran.actvity.SingleAyetDetailsActivity;
import com.uy.islam.quran.actvity.SureListActivity;
import com.uy.islam.quran.config.ConfigActivity;
import com.uy.islam.quran.config.MyConfig;
import com.uy.islam.quran.favorite.FavoriteActivity;
import com.uy.islam.quran.search.SearchActivity;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import statsserver.StatsServer;

public class MainMenuTest extends AppTest {
	private final StatsServer server = new StatsServer();

	@After
	public void stopServer() {
		server.stop();
	}

	/**
	 * The pause and resume stand in for coming back from the started screen, after which taps are
	 * accepted again.
	 */
	private Intent open(ActivityController<MainActivity> controller, int id) {
		controller.pause().resume();
		return click(controller.get(), id);
	}

	@Test
	public void eachButtonOpensItsScreen() throws Exception {
		server.start();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		assertEquals(SureListActivity.class.getName(), open(controller, R.id.main_quran).getComponent().getClassName());
		// a second tap before the menu is back starts nothing
		assertNull(click(main, R.id.main_quran));
		assertEquals(SearchActivity.class.getName(), open(controller, R.id.main_search).getComponent().getClassName());
		assertEquals(FavoriteActivity.class.getName(), open(controller, R.id.main_favorite).getComponent().getClassName());
		assertEquals(AboutActivity.class.getName(), open(controller, R.id.main_about).getComponent().getClassName());
		assertEquals(ConfigActivity.class.getName(), open(controller, R.id.main_setting).getComponent().getClassName());
		// With no bookmark stored, the bookmark button opens ayet id 1 with the VIEW_ALL_SURE
		// action.
		Intent bookmark = open(controller, R.id.main_bookmark);
		assertEquals(SingleAyetDetailsActivity.class.getName(), bookmark.getComponent().getClassName());
		assertEquals(Action.VIEW_ALL_SURE, bookmark.getAction());
		assertEquals(1, bookmark.getIntExtra("id", 0));
		// Once bookmark.index is set to 6230, the same button opens that id.
		MyConfig.putInt(main, "bookmark.index", 6230);
		assertEquals(6230, open(controller, R.id.main_bookmark).getIntExtra("id", 0));
	}

	@Test
	public void startSendsOneVisit() throws Exception {
		server.start();
		Robolectric.buildActivity(MainActivity.class).setup();
		// finishTasks lets the visit request's AsyncTask run to the end before the server's record
		// is read.
		finishTasks();
		assertEquals(1, server.visits.size());
		Map<String, String> visit = server.visits.get(0);
		assertEquals("Quran", visit.get("appname"));
		// The visit carries appname Quran and type -1, and app.statics is true once it has been
		// sent.
		assertEquals("-1", visit.get("type"));
		assertTrue(MyConfig.getBoolean(context, "app.statics", false));
	}
}
