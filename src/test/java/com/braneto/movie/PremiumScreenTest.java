/*
 * Checks the premium list screen reached from the home screen's first movie image.
 * openPremiumScreen launches, waits for the home screen and then for the list. The tests compare
 * the grid's titles and the pager dots with strings built by Flow.range. Categories are chosen by
 * focusing a button. Each page change is awaited by polling the dot string, and the titles are
 * checked only after the dots match.
 */
package com.braneto.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.braneto.movie.PremiumMovie.PremiumMovieActivity;
import com.braneto.movie.PremiumMovie.PremiumMovieInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PremiumScreenTest {

	static PremiumMovieActivity openPremiumScreen() throws Exception {
		MainActivity main = Flow.launch(Flow.SERVICE_CODE);
		HomeScreenTest.loaded(main);
		main.findViewById(R.id.imageView_movie1).performClick();
		PremiumMovieActivity premium = Flow.open(main, PremiumMovieActivity.class);
		Flow.loaded(premium);
		return premium;
	}

	static String titles(PremiumMovieActivity premium) {
		return Flow.titles(premium, R.id.gridview_premium, R.id.premium_movie_title);
	}

	static String dots(PremiumMovieActivity premium) {
		return Flow.dots(premium, R.id.layer_premium_pager);
	}

	/** Job 5: the eight menu buttons, paging by buttons and media keys, and opening the detail screen. */
	@Test
	public void menuButtonsPagingAndDetail() throws Exception {
		PremiumMovieActivity premium = openPremiumScreen();
		assertEquals(Flow.range("최신 유료", 1, 10), titles(premium));
		assertEquals("o", dots(premium));
		GridView grid = premium.findViewById(R.id.gridview_premium);
		// Requests rank 4's view while passing row 0 as the convertView, so the recycled row must
		// come back with its rank-badge background cleared.
		View recycled = grid.getAdapter().getView(3, HomeScreenTest.row(grid, 0), grid);
		assertNull("rank 4 drops the recycled row's rank badge", recycled.findViewById(R.id.premium_movie_image_number).getBackground());

		// The three arrays are parallel: focusing button i must show heading i and a list whose
		// first title is firsts[i].
		int[] buttons = {R.id.button_2, R.id.button_4, R.id.button_5, R.id.button_6, R.id.button_7, R.id.button_8, R.id.button_1, R.id.button_3};
		String[] firsts = {"최신 유료 1", "코미디 1", "판타지 1", "로맨스 1", "스릴러 1", "성인 유료 1", "최신 유료 1", "최신 유료 1"};
		String[] headings = {"개봉 영화", "코미디", "판타지", "로맨스", "스릴러", "성인", "TOP 10", "최신 영화"};
		for (int i = 0; i < buttons.length; i++) {
			// The category changes on focus alone, so requestFocus is used instead of a click, and
			// the list is awaited before the heading is read.
			premium.findViewById(buttons[i]).requestFocus();
			Flow.loaded(premium);
			assertEquals(headings[i], ((TextView) premium.findViewById(R.id.textview_premium_title)).getText().toString());
			assertEquals(firsts[i], titles(premium).split(",")[0]);
		}

		// The last focused category holds 23 titles, ten a page, giving three pages: 1–10, 11–20
		// and 21–23, shown as "o..", ".o." and "..o".
		assertEquals("o..", dots(premium));
		premium.findViewById(R.id.button_premium_next).performClick();
		Flow.waitUntil(() -> dots(premium).equals(".o."));
		assertEquals(Flow.range("최신 유료", 11, 20), titles(premium));
		Flow.press(premium, KeyEvent.KEYCODE_MEDIA_NEXT);
		Flow.waitUntil(() -> dots(premium).equals("..o"));
		assertEquals(Flow.range("최신 유료", 21, 23), titles(premium));
		// On the last page the next button is hidden as INVISIBLE, so it keeps its slot in the
		// layout.
		assertEquals(View.INVISIBLE, premium.findViewById(R.id.button_premium_next).getVisibility());
		Flow.press(premium, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
		Flow.waitUntil(() -> dots(premium).equals(".o."));
		assertEquals(Flow.range("최신 유료", 11, 20), titles(premium));

		// On the second page, number key 2 opens P12 and grid position 0 opens P11, so both the
		// key and the position count from the page shown.
		Flow.press(premium, KeyEvent.KEYCODE_2);
		Intent detail = Flow.nextStarted(premium);
		assertEquals(PremiumMovieInfoActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("http://movies.example/json/detailpremium.php?pcode=P12", detail.getStringExtra("pMovieCode"));
		((GridView) premium.findViewById(R.id.gridview_premium)).performItemClick(null, 0, 0);
		assertEquals("http://movies.example/json/detailpremium.php?pcode=P11", Flow.nextStarted(premium).getStringExtra("pMovieCode"));
	}

	/** Issue 4: the release list pages forward twice and back once, ten a page. */
	@Test
	public void releaseListPagesHoldTheirOwnTenTitles() throws Exception {
		PremiumMovieActivity premium = openPremiumScreen();
		// Here the list is chosen with button_2 alone, and paging uses only the on-screen buttons.
		// Each page must show its own ten titles, not those of the page before.
		premium.findViewById(R.id.button_2).requestFocus();
		Flow.loaded(premium);
		assertEquals(Flow.range("최신 유료", 1, 10), titles(premium));
		premium.findViewById(R.id.button_premium_next).performClick();
		Flow.waitUntil(() -> dots(premium).equals(".o."));
		assertEquals(Flow.range("최신 유료", 11, 20), titles(premium));
		premium.findViewById(R.id.button_premium_next).performClick();
		Flow.waitUntil(() -> dots(premium).equals("..o"));
		assertEquals(Flow.range("최신 유료", 21, 23), titles(premium));
		premium.findViewById(R.id.button_premium_previous).performClick();
		Flow.waitUntil(() -> dots(premium).equals(".o."));
		assertEquals(Flow.range("최신 유료", 11, 20), titles(premium));
	}
}
