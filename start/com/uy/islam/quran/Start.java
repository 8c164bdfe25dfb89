/*
 * Starts the app as a phone would, with Robolectric doing the phone's part (see README.md):
 *   mvn -q test -Dtest=Start [-Dactivity=com.uy.widgets.MainActivity]
 * It makes the data folder that a phone makes at install, starts the stats-server stand-in,
 * starts the launcher activity (or the one named), prints the texts on the screen and writes a
 * PNG of it to target/.
 */
package com.uy.islam.quran;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.uy.islam.quran.actvity.MainActivity;
import com.uy.islam.quran.sqlite.MySQLite;
import com.uy.widgets.view.UyTextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import statsserver.StatsServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		new File(MySQLite.DB_PATH).mkdirs();
		StatsServer server = new StatsServer();
		server.start();
		String name = System.getProperty("activity", MainActivity.class.getName());
		Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class))
				.setup().get();
		AppTest.finishTasks();
		View screen = activity.getWindow().getDecorView();
		print(screen);
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File png = new File("target", name + ".png");
		FileOutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("screen: " + png.getAbsolutePath());
		server.stop();
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof UyTextView) {
			System.out.println(((UyTextView) view).getText());
		} else if (view instanceof TextView) {
			TextView text = (TextView) view;
			System.out.println(text.length() > 0 ? text.getText() : text.getHint());
		} else if (view instanceof ImageView && view.getId() != View.NO_ID) {
			System.out.println("[" + view.getResources().getResourceEntryName(view.getId()) + "]");
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		}
	}
}
