package com.braneto.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import stubs.StubServers;

/**
 * Plays Android's part in a test: starts the activities that the app starts, hands results back,
 * delivers keys, and lets server replies arrive on the main looper.
 */
final class Flow {
	static final String SERVICE_CODE = "TESTBOX01";

	/** The box's launcher starts the app with its values. */
	static MainActivity launch(String serviceCode) throws Exception {
		// The stubs, identity and ethernet are set before the build, because MainActivity checks
		// the network during setup (see exitAndInternetDialogs).
		StubServers.start();
		Box.identity();
		Box.ethernet(true);
		Intent launch = new Intent(Intent.ACTION_MAIN).putExtra("value_auto", 1).putExtra("value_language", 0)
				.putExtra("value_password", "0000");
		// A null service code leaves the extra out entirely.
		if (serviceCode != null) launch.putExtra("value_servicecode", serviceCode);
		return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	static void waitUntil(BooleanSupplier condition) {
		// 200 rounds with a 50 ms sleep come to about ten seconds. The looper is idled before each
		// check, and the test fails on timeout.
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) return;
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		fail("timed out");
	}

	/** Waits until a list screen (free or premium movies) hides its first item's loading mark. */
	static void loaded(Activity listScreen) {
		waitUntil(() -> listScreen.findViewById(R.id.item1_loading).getVisibility() == View.GONE);
	}

	/** The next activity that `from` starts, waiting for server replies on the way. */
	static Intent nextStarted(Activity from) {
		// A one-element array lets the lambda store the intent it found.
		Intent[] next = new Intent[1];
		// getNextStartedActivity removes the intent it returns, so each call takes the next
		// started activity in start order.
		waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		return next[0];
	}

	/** Starts the next activity that `from` starts, as Android would, and checks its class. */
	static <T extends Activity> T open(Activity from, Class<T> expected) {
		Intent next = nextStarted(from);
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(expected, next).setup().get();
	}

	/** Checks that `from` opened the error screen with this code. */
	static Intent expectError(Activity from, int code) {
		Intent next = nextStarted(from);
		assertEquals("com.braneto.movie.ErrorProcess.ErrorActivity", next.getComponent().getClassName());
		// -1 here means the intent carries no code.
		assertEquals(code, next.getIntExtra("errorCode", -1));
		return next;
	}

	/** Hands a finished child's result back to the activity that started it. */
	static void returnResult(Activity parent, Activity child) {
		assertTrue(child.isFinishing());
		// The parent must have started the child for a result with this same intent.
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	/** The web view that an activity shows as its whole content. */
	static WebView webView(Activity activity) {
		// This works only where the WebView was passed directly to setContentView.
		return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	static void press(Activity activity, int keyCode) {
		// Both down and up are sent, because a handler may act on either.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	/** The titles that a grid shows, in order, comma-separated. */
	static String titles(Activity activity, int gridId, int titleId) {
		GridView grid = activity.findViewById(gridId);
		StringBuilder titles = new StringBuilder();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// Each row is built fresh with no recycled view, so every item is covered, not just
			// the visible rows.
			View row = grid.getAdapter().getView(i, null, grid);
			// Titles are joined with a comma and no space.
			titles.append(i > 0 ? "," : "").append(((TextView) row.findViewById(titleId)).getText());
		}
		return titles.toString();
	}

	/** "name from,...,name to", as titles() gives it. */
	static String range(String name, int from, int to) {
		StringBuilder titles = new StringBuilder();
		// Both ends are included: range("a", 1, 3) gives "a 1,a 2,a 3".
		for (int i = from; i <= to; i++) titles.append(i > from ? "," : "").append(name).append(' ').append(i);
		return titles.toString();
	}

	/** The page dots: one character each, 'o' for the red one. */
	static String dots(Activity activity, int pagerId) {
		LinearLayout pager = activity.findViewById(pagerId);
		StringBuilder dots = new StringBuilder();
		for (int i = 0; i < pager.getChildCount(); i++) {
			// Any background other than circle_red counts as '.'.
			dots.append(shadowOf(pager.getChildAt(i).getBackground()).getCreatedFromResId() == R.drawable.circle_red ? 'o' : '.');
		}
		return dots.toString();
	}
}
