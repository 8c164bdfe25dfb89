/*
 * Robolectric tests for a right-to-left text view, its Arabic-script reshaping helper and two
 * screens. The draw helper lays a view out at a chosen width and renders it on a canvas whose
 * shadow records each text draw with its x position. It then rebuilds every visual line as a
 * string, and the tests compare these with words that are reshaped and then reversed. Other tests
 * check re-layout after a size or typeface change, degree values, and the texts and menu of the
 * about and demo screens.
 */
package com.uy.islam.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.uy.islam.quran.actvity.AboutActivity;
import com.uy.widgets.common.MyBidi;
import com.uy.widgets.view.UyTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowCanvas;

/** Legacy graphics measure each character 1 pixel wide and record what is drawn where. */
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class TextViewTest extends AppTest {
	/**
	 * Reshapes to three joined glyphs (see reshapeGivesTheJoinedForms), so at one pixel per
	 * character a word takes 3 pixels and two words with their space take 7.
	 */
	static final String WORD = "بار";

	/** Lays the view out at the given width, draws it and gives back each line as it is seen. */
	static List<String> draw(UyTextView view, int width) {
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// A height spec of 0 means UNSPECIFIED, so the view picks its own height for however many
		// lines it wraps to.
		view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), 0);
		view.layout(0, 0, view.getMeasuredWidth(), 1);
		Canvas canvas = new Canvas(Bitmap.createBitmap(width, 1, Bitmap.Config.ARGB_8888));
		view.draw(canvas);
		ShadowCanvas drawn = shadowOf(canvas);
		List<String> lines = new ArrayList<String>();
		TreeMap<Integer, Character> line = new TreeMap<Integer, Character>();
		// Starting far left of any real x makes the first event count as a jump right, which only
		// clears the already empty line.
		float last = -10;
		// Runs one step past the last event with a null event, so the final line is also flushed.
		for (int i = 0; i <= drawn.getTextHistoryCount(); i++) {
			ShadowCanvas.TextHistoryEvent event = i < drawn.getTextHistoryCount() ? drawn.getDrawnTextEvent(i) : null;
			// characters of a word go one pixel rightwards, words leftwards; a jump right starts a line
			if (event == null || event.x > last + 1) {
				if (!line.isEmpty()) {
					StringBuilder seen = new StringBuilder();
					for (int x : line.keySet()) {
						// The TreeMap yields characters left to right, and a skipped x becomes one
						// space; for example, keys 0,1,2,4,5,6 read as two three-letter words.
						seen.append(x > line.firstKey() && !line.containsKey(x - 1) ? " " : "").append(line.get(x));
					}
					// The prefix is the rightmost x plus one, where the line ends: 100 for
					// right-aligned text at width 100, or 98 with 2px right padding.
					lines.add(line.lastKey() + 1 + ":" + seen);
				}
				line.clear();
			}
			if (event != null) {
				// Only the first character of each draw is kept; a later draw at the same x
				// replaces the earlier one.
				line.put((int) event.x, event.text.charAt(0));
				last = event.x;
			}
		}
		return lines;
	}

	static String reversed(String text) {
		return new StringBuilder(text).reverse().toString();
	}

	@Test
	public void uyghurReadsRightToLeftAndLatinAndDatesLeftToRight() {
		UyTextView view = new UyTextView(context);
		view.setText("قۇرئان كەرىم bookmaker 2014-12-31 12:25:36");
		// Read left to right, the left-to-right run comes first, then the Uyghur words with the
		// last word leftmost, each word's glyphs reversed into visual order.
		String expected = "bookmaker 2014-12-31 12:25:36 " + reversed(MyBidi.Reshape("كەرىم")) + " "
				+ reversed(MyBidi.Reshape("قۇرئان"));
		assertEquals("[100:" + expected + "]", draw(view, 100).toString());
	}

	@Test
	public void wrapsAtWordsHonoursMaxLinesAndJustifies() {
		UyTextView view = new UyTextView(context);
		String shaped = reversed(MyBidi.Reshape(WORD));
		// At width 10 a third word would need 3+1+3+1+3 = 11 pixels, so the five words wrap as 2,
		// 2 and 1.
		view.setText(WORD + " " + WORD + " " + WORD + " " + WORD + " " + WORD);
		assertEquals("[10:" + shaped + " " + shaped + ", 10:" + shaped + " " + shaped + ", 10:" + shaped + "]",
				draw(view, 10).toString());
		view = new UyTextView(context);
		view.setMaxLineCount(2);
		view.setText(WORD + " " + WORD + " " + WORD + " " + WORD + " " + WORD);
		// Only 2 of the 3 wrapped lines remain.
		assertEquals(2, draw(view, 10).size());
		view = new UyTextView(context);
		view.setNeedJustfy(true);
		view.setText(WORD + " " + WORD + " " + WORD + " " + WORD + " " + WORD);
		// At width 12 three words (11 pixels) fit, giving lines of 3 and 2 words.
		List<String> lines = draw(view, 12);
		assertEquals(2, lines.size());
		// Justifying stretches the first line with tatweel to fill the width, while the last line
		// is left as it is.
		assertTrue(lines.get(0), lines.get(0).contains("ـ"));
		assertFalse(lines.get(1), lines.get(1).contains("ـ"));
	}

	@Test
	public void paddingsKeepTheTextInsideTheView() {
		UyTextView view = new UyTextView(context, Robolectric.buildAttributeSet()
				.addAttribute(android.R.attr.paddingLeft, "10px")
				.addAttribute(android.R.attr.paddingRight, "2px").build());
		view.setText(WORD);
		assertEquals("[98:" + reversed(MyBidi.Reshape(WORD)) + "]", draw(view, 100).toString());
		assertEquals(100, view.getMeasuredWidth());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aNewSizeOrTypefaceIsLaidOutAgain() {
		com.uy.widgets.MainActivity demo = Robolectric.buildActivity(com.uy.widgets.MainActivity.class).setup().get();
		UyTextView note = demo.findViewById(R.id.book_item_note);
		int height = note.getHeight();
		note.setTextSize(30);
		// Runs the layout pass that was posted after the change, before the height is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(note.getHeight() > height);
		height = note.getHeight();
		note.setTypeface(Typeface.MONOSPACE);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotEquals(height, note.getHeight());
	}

	@Test
	public void reshapeGivesTheJoinedForms() {
		assertEquals("\ufe91\ufe8e\ufead", MyBidi.Reshape(WORD));
		// The lam and alef join into one ligature, followed by a space, so the text keeps two
		// characters.
		assertEquals("\ufefb ", MyBidi.Reshape("\u0644\u0627"));
	}

	@Test
	public void degreesFollowTheNearnessToTheEnds() {
		Record record = new Record();
		assertEquals(10, record.getDegrees(0, 400));
		assertEquals(8, record.getDegrees(25, 400));
		assertEquals(2, record.getDegrees(200, 400));
		assertEquals(10, record.getDegrees(399, 400));
	}

	@Test
	public void aboutShowsItsTexts() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertEquals(context.getString(R.string.about), text(about.findViewById(R.id.about_title)));
		assertEquals(context.getString(R.string.app_lable), text(about.findViewById(R.id.about_appname)));
		assertTrue(text(about.findViewById(R.id.about_about)).length() > 100);
		assertEquals("author@mail.example", ((TextView) about.findViewById(R.id.about_author)).getText().toString());
		View title = about.findViewById(R.id.about_title);
		// The title's right edge meets its parent's width, so it sits against the right side.
		assertEquals(((View) title.getParent()).getWidth(), title.getRight());
	}

	@Test
	public void theDemoShowsABookEntryAndItsMenu() {
		com.uy.widgets.MainActivity demo = Robolectric.buildActivity(com.uy.widgets.MainActivity.class).setup().get();
		assertEquals("2014-12-31 12:25:36", text(demo.findViewById(R.id.book_item_time_size)));
		assertTrue(text(demo.findViewById(R.id.book_item_createtor)).endsWith("bookmaker "));
		Menu menu = new RoboMenu(demo);
		assertTrue(demo.onCreateOptionsMenu(menu));
		assertNotNull(menu.findItem(R.id.action_settings));
	}
}
