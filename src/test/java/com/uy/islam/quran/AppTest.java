/*
 * Base for the Robolectric tests. Before each test it deletes the database file under
 * MySQLite.DB_PATH so that the app starts without it. Its helpers drain AsyncTasks, click views
 * and return the activity they start, and read the text of UyTextViews and of the latest custom
 * toast.
 */
package com.uy.islam.quran;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;

import com.uy.islam.quran.sqlite.MySQLite;
import com.uy.widgets.view.UyTextView;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Gives every test a fresh copy of the bundled database, as a new install would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected Context context;

	@Before
	public void freshDatabase() {
		context = RuntimeEnvironment.getApplication();
		File dir = new File(MySQLite.DB_PATH);
		// mkdirs makes sure the directory exists; delete on a missing file returns false and
		// throws nothing.
		dir.mkdirs();
		new File(dir, MySQLite.DB_NAME).delete();
	}

	/** Waits for the AsyncTasks started so far, then runs their onPostExecute. */
	static void finishTasks() throws InterruptedException {
		final CountDownLatch done = new CountDownLatch(1);
		// SERIAL_EXECUTOR runs one task at a time in queue order, so this marker runs only after
		// every task queued before it. The wait is capped at 20 seconds, and idling the main
		// looper then delivers the queued onPostExecute calls.
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		done.await(20, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Takes the next started intent off the queue, or returns null when the click started
		// nothing.
		return shadowOf(activity).getNextStartedActivity();
	}

	protected static String text(View view) {
		return ((UyTextView) view).getText();
	}

	protected static String latestToast() {
		return text(ShadowToast.getLatestToast().getView().findViewById(R.id.txt_toast));
	}
}
