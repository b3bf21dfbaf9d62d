/*
 * Launches MainActivity through Flow against the stub servers and checks the home screen. It
 * covers the grid that each menu button fills, the screens that clicks and keys start, and the
 * exit and no-network dialogs. Server replies arrive on the main looper, so every check on a list
 * first waits for the grid's loading mark to become GONE. The row helpers build a new row for
 * every call, so each one shows what the adapter binds.
 */
package com.braneto.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.braneto.movie.FreeMovie.MovieActivity;
import com.braneto.movie.PremiumMovie.PremiumMovieActivity;
import com.braneto.movie.PremiumMovie.PremiumMovieInfoActivity;
import com.braneto.movie.Setup.SetupActivity;
import com.braneto.movie.VideoPlayer.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	/**
	 * Passing null as convertView makes the adapter inflate and bind a new row, so no earlier
	 * row's state is reused.
	 */
	static View row(GridView grid, int position) {
		return grid.getAdapter().getView(position, null, grid);
	}

	static String title(View row) {
		return ((TextView) row.findViewById(R.id.premium_movie_title)).getText().toString();
	}

	/**
	 * Gives the drawable resource the background was created from, which is how badge and grade
	 * images are compared.
	 */
	static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/** Focuses a menu button and waits until its list is in the grid. */
	static void focus(MainActivity main, int button) {
		// The first wait lets the launch's list finish; the second waits for the list that the
		// focus change loads.
		loaded(main);
		main.findViewById(button).requestFocus();
		loaded(main);
	}

	static void loaded(MainActivity main) {
		// Flow.waitUntil idles the main looper up to 200 times, 50 ms apart, and fails with "timed
		// out" after about 10 seconds.
		Flow.waitUntil(() -> main.findViewById(R.id.item_loading).getVisibility() == View.GONE);
	}

	/** Job 3: the server time, and each menu button's list in the grid with posters, badges and grades. */
	@Test
	public void menuButtonsLoadTheirListsIntoTheGrid() throws Exception {
		MainActivity main = Flow.launch(Flow.SERVICE_CODE);
		GridView grid = main.findViewById(R.id.gridview_main_menu);
		loaded(main);
		// Passing this check requires the app to have moved the clock to a wall-clock-sized value
		// taken from the server.
		assertTrue("clock set from the server time", SystemClock.uptimeMillis() > 1_000_000_000_000L);

		assertEquals(10, grid.getAdapter().getCount());
		View first = row(grid, 0);
		assertEquals("최신 유료 1", title(first));
		// Rows 0 and 2 carry rank badges 1 and 3, so a badge follows position plus one.
		assertEquals(R.drawable.image_number1, background(first.findViewById(R.id.premium_movie_image_number)));
		assertEquals(R.drawable.image_number3, background(row(grid, 2).findViewById(R.id.premium_movie_image_number)));
		assertEquals(R.drawable.rating_15, background(first.findViewById(R.id.premium_movie_grade)));
		assertEquals(R.drawable.rating_limit, background(row(grid, 3).findViewById(R.id.premium_movie_grade)));
		ImageView poster = first.findViewById(R.id.premium_movie_image);
		Flow.waitUntil(() -> poster.getDrawable() != null);
		// Handing row 0 back as convertView tests recycling: rank 4 has no badge, so the rank 1
		// badge left on the reused row must be cleared to a null background.
		View recycled = grid.getAdapter().getView(3, row(grid, 0), grid);
		assertNull("rank 4 drops the recycled row's rank badge", recycled.findViewById(R.id.premium_movie_image_number).getBackground());

		focus(main, R.id.imageView_movie2);
		assertEquals("최신 무료 영화", ((TextView) main.findViewById(R.id.textview_title)).getText().toString());
		assertEquals(10, grid.getAdapter().getCount());
		assertEquals("신작 영화 1", title(row(grid, 0)));

		// The third button's grid interleaves three lists in Korea, Japan, foreign order. The 10
		// entries run K1 J1 F1 K2 J2 F2 K3 J3 F3 K4, so position 9 is Korea 4.
		focus(main, R.id.imageView_movie3);
		assertEquals(10, grid.getAdapter().getCount());
		assertEquals("한국 성인 1", title(row(grid, 0)));
		assertEquals("일본 성인 1", title(row(grid, 1)));
		assertEquals("외국 성인 1", title(row(grid, 2)));
		assertEquals("한국 성인 4", title(row(grid, 9)));
	}

	/** Job 4: grid clicks and number keys open the detail screen or play; menu clicks open the screens. */
	@Test
	public void picksOpenTheDetailScreenThePlayerOrTheMenuScreens() throws Exception {
		MainActivity main = Flow.launch(Flow.SERVICE_CODE);
		GridView grid = main.findViewById(R.id.gridview_main_menu);
		loaded(main);

		// Clicking position 1 opens the detail screen for the second item. Its detail address ends
		// in pcode=P02.
		grid.performItemClick(null, 1, 0);
		Intent detail = Flow.nextStarted(main);
		assertEquals(PremiumMovieInfoActivity.class.getName(), detail.getComponent().getClassName());
		// The extra holds the full detail address, not only the code.
		assertEquals("http://movie-server.example/json/detailpremium.php?pcode=P02", detail.getStringExtra("pMovieCode"));

		main.findViewById(R.id.imageView_movie1).performClick();
		Intent premium = Flow.nextStarted(main);
		assertEquals(PremiumMovieActivity.class.getName(), premium.getComponent().getClassName());
		// The premium screen receives the premium menu list as a Serializable extra holding 6
		// entries.
		assertEquals(6, ((java.util.List<?>) premium.getSerializableExtra("premiumMenu")).size());

		focus(main, R.id.imageView_movie2);
		// With the free list focused, key 3 plays the third item, N03, and passes both its hd and
		// sd addresses.
		Flow.press(main, KeyEvent.KEYCODE_3);
		Intent player = Flow.nextStarted(main);
		assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
		assertEquals("http://movie-server.example/video/N03_hd.mp4", player.getStringExtra("hd_url"));
		assertEquals("http://movie-server.example/video/N03_sd.mp4", player.getStringExtra("sd_url"));

		main.findViewById(R.id.imageView_movie2).performClick();
		Intent free = Flow.nextStarted(main);
		assertEquals(MovieActivity.class.getName(), free.getComponent().getClassName());
		// The same button that shows the free list on focus opens MovieActivity when clicked, with
		// mode 15 and the list address.
		assertEquals(15, free.getIntExtra("nMode", 0));
		assertEquals("http://movie-server.example/json/loadmovie.php?category=movie", free.getStringExtra("pMovieURL"));
	}

	/** Job 13: Back opens the exit dialog (no stays, yes closes); without a network OK closes the app. */
	@Test
	public void exitAndInternetDialogs() throws Exception {
		MainActivity main = Flow.launch(Flow.SERVICE_CODE);
		// Flow.press sends both key down and key up.
		Flow.press(main, KeyEvent.KEYCODE_BACK);
		Dialog exit = ShadowDialog.getLatestDialog();
		// No only dismisses the dialog; the activity stays open.
		exit.findViewById(R.id.button_no).performClick();
		assertFalse(exit.isShowing());
		assertFalse(main.isFinishing());
		Flow.press(main, KeyEvent.KEYCODE_BACK);
		ShadowDialog.getLatestDialog().findViewById(R.id.button_yes).performClick();
		assertTrue(main.isFinishing());

		// The link must be switched off before the new MainActivity is built, because its network
		// check runs during setup.
		Box.ethernet(false);
		MainActivity offline = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup().get();
		Dialog internet = ShadowDialog.getLatestDialog();
		assertTrue(internet.isShowing());
		// With no network, OK closes the app rather than retrying.
		internet.findViewById(R.id.button_internetDialog_ok).performClick();
		assertTrue(offline.isFinishing());
	}

	/** Job 14: the function keys open the web pages, the box's apps or their error, the launcher's list and setup. */
	@Test
	public void functionKeys() throws Exception {
		MainActivity main = Flow.launch(Flow.SERVICE_CODE);
		loaded(main);

		Flow.press(main, KeyEvent.KEYCODE_F2);
		WebViewActivity web = Flow.open(main, WebViewActivity.class);
		assertEquals("http://portal.example/m_main.php", shadowOf(Flow.webView(web)).getLastLoadedUrl());
		// Built with no extras at all, WebViewActivity takes its missing-address branch and opens
		// error 36 at position 350.
		WebViewActivity noPage = Robolectric.buildActivity(WebViewActivity.class).setup().get();
		assertEquals(350, Flow.expectError(noPage, 36).getIntExtra("errorCodePosition", -1));
		Flow.press(main, KeyEvent.KEYCODE_F8);
		assertEquals("http://www.naver.com", Flow.nextStarted(main).getStringExtra("url_address"));

		// The component and its launcher filter are registered so the F3 lookup through the
		// package manager finds an app to start.
		ComponentName office = new ComponentName("com.quickoffice.android", "com.quickoffice.android.Main");
		shadowOf(main.getPackageManager()).addActivityIfNotPresent(office);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(main.getPackageManager()).addIntentFilterForActivity(office, launcher);
		Flow.press(main, KeyEvent.KEYCODE_F3);
		assertEquals(office, Flow.nextStarted(main).getComponent());
		// F5's app is not registered, so the error screen opens with code 50 and the app's name as
		// the reason.
		Flow.press(main, KeyEvent.KEYCODE_F5);
		Intent error = Flow.expectError(main, 50);
		assertEquals("사진", error.getStringExtra("errorCodeReason"));

		Flow.press(main, KeyEvent.KEYCODE_F6);
		// F6 names an activity in another package directly, with no package-manager lookup.
		assertEquals("com.braneto.launcher.AppListActivity", Flow.nextStarted(main).getComponent().getClassName());
		Flow.press(main, KeyEvent.KEYCODE_SETTINGS);
		Intent setup = Flow.nextStarted(main);
		assertEquals(SetupActivity.class.getName(), setup.getComponent().getClassName());
		// Setup is started with extras, and the test requires them to be present.
		assertNotNull(setup.getExtras());
	}

	/** Job 14 on the free-movie, premium and detail screens: F9's page and F7's missing app. */
	@Test
	public void functionKeysOnTheOtherScreens() throws Exception {
		MainActivity main = Flow.launch(Flow.SERVICE_CODE);
		loaded(main);
		((GridView) main.findViewById(R.id.gridview_main_menu)).performItemClick(null, 0, 0);
		// Flow.open takes started intents in order, so each click must be opened before the next
		// one. Here the detail screen is opened before the premium and free screens are clicked.
		Activity detail = Flow.open(main, PremiumMovieInfoActivity.class);
		main.findViewById(R.id.imageView_movie1).performClick();
		Activity premium = Flow.open(main, PremiumMovieActivity.class);
		main.findViewById(R.id.imageView_movie2).performClick();
		// The free-movie screen is opened inline as the first of the three screens checked.
		for (Activity screen : new Activity[] {Flow.open(main, MovieActivity.class), premium, detail}) {
			Flow.press(screen, KeyEvent.KEYCODE_F9);
			assertEquals("https://www.google.com", Flow.nextStarted(screen).getStringExtra("url_address"));
			Flow.press(screen, KeyEvent.KEYCODE_F7);
			// F7's app is never registered, so each screen opens error 50 with that app's name as
			// the reason.
			assertEquals("유튜브", Flow.expectError(screen, 50).getStringExtra("errorCodeReason"));
		}
	}
}
