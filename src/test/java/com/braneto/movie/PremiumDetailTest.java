/*
 * Checks the premium movie detail screen opened from the home-screen grid. openDetail launches
 * with the service code, clicks the grid item at the given position and waits until the info
 * layout is visible. The tests then read the texts, count the visible screenshot slots, open the
 * screenshot popup and step the synopsis scroll. screenshots encodes the paging state as a short
 * string, so a whole page is compared in one assertion.
 */
package com.braneto.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.braneto.movie.PremiumMovie.PremiumMovieInfoActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PremiumDetailTest {

	/** Opens the detail screen of the top 10's first movie from the home screen. */
	static PremiumMovieInfoActivity openDetail(int position) throws Exception {
		MainActivity main = Flow.launch(Flow.SERVICE_CODE);
		HomeScreenTest.loaded(main);
		((GridView) main.findViewById(R.id.gridview_main_menu)).performItemClick(null, position, 0);
		PremiumMovieInfoActivity detail = Flow.open(main, PremiumMovieInfoActivity.class);
		// Callers rely on the info layout being visible on return before they read any text.
		Flow.waitUntil(() -> detail.findViewById(R.id.layout_info).getVisibility() == View.VISIBLE);
		return detail;
	}

	static String text(PremiumMovieInfoActivity detail, int id) {
		return ((TextView) detail.findViewById(id)).getText().toString();
	}

	/** The screenshots shown, and whether previous and next are shown. */
	static String screenshots(PremiumMovieInfoActivity detail) {
		int[] slots = {R.id.layout_image_preview_1, R.id.layout_image_preview_2, R.id.layout_image_preview_3,
				R.id.layout_image_preview_4, R.id.layout_image_preview_5, R.id.layout_image_preview_6};
		// Example: previous hidden, six slots visible and next shown gives "6>"; previous shown,
		// two slots visible and next hidden gives "<2".
		int shown = 0;
		for (int slot : slots) if (detail.findViewById(slot).getVisibility() == View.VISIBLE) shown++;
		return (detail.findViewById(R.id.button_info_previous).getVisibility() == View.VISIBLE ? "<" : "") + shown
				+ (detail.findViewById(R.id.button_info_next).getVisibility() == View.VISIBLE ? ">" : "");
	}

	/** Lets the smooth scroll run to its end, drawing its last frame as the renderer would. */
	static void settle(ScrollView scroll) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// ScrollView applies the scroller's current offset to its scroll position in
		// computeScroll, so getScrollY reflects the finished scroll only after this call.
		scroll.computeScroll();
	}

	/** Job 7: the movie's details, poster, screenshots six a page, the popup and the synopsis scroll. */
	@Test
	public void detailsScreenshotsPopupAndScroll() throws Exception {
		PremiumMovieInfoActivity detail = openDetail(0);
		assertEquals("최신 유료 1", text(detail, R.id.textview_title));
		assertEquals("감독 1", text(detail, R.id.textview_contents_director));
		assertEquals("배우 1, 배우 2", text(detail, R.id.textview_contents_act));
		assertEquals("드라마", text(detail, R.id.textview_contents_genre));
		assertEquals("15세이상관람가", text(detail, R.id.textview_contents_grade));
		assertEquals("91분", text(detail, R.id.textview_contents_running_time));
		assertEquals("3,500원", text(detail, R.id.textview_contents_price));
		assertEquals("추천 영화 1", text(detail, R.id.textview_contents_recommand));
		assertTrue(text(detail, R.id.textview_contents_synopsis).startsWith("영화 1의 줄거리입니다.\n두 번째 줄 입니다.\n<장면 3>\n"));
		ImageView poster = detail.findViewById(R.id.imageview_poster);
		Flow.waitUntil(() -> poster.getDrawable() != null);

		// Paging trace for this movie: six with next only, then six with both arrows, then two
		// with previous only. That makes fourteen screenshots in all, and previous from the last
		// page returns to the middle one.
		assertEquals("6>", screenshots(detail));
		detail.findViewById(R.id.button_info_next).performClick();
		assertEquals("<6>", screenshots(detail));
		detail.findViewById(R.id.button_info_next).performClick();
		assertEquals("<2", screenshots(detail));
		detail.findViewById(R.id.button_info_previous).performClick();
		assertEquals("<6>", screenshots(detail));

		ImageView shot = detail.findViewById(R.id.imageview_preview_2);
		// The thumbnail is awaited first so a drawable exists to compare. assertSame then requires
		// the popup to show that very Drawable object, not an equal copy.
		Flow.waitUntil(() -> shot.getDrawable() != null);
		detail.findViewById(R.id.layout_image_preview_2).performClick();
		Dialog popup = ShadowDialog.getLatestDialog();
		assertSame(shot.getDrawable(), ((ImageView) popup.findViewById(R.id.image_popup)).getDrawable());
		popup.findViewById(R.id.image_popup_close_button).performClick();
		assertFalse(popup.isShowing());

		ScrollView scroll = detail.findViewById(R.id.scroll_layout);
		detail.findViewById(R.id.button_scroll_down).performClick();
		settle(scroll);
		// Each down press moves the synopsis 30 pixels, from 0 to 30 to 60, and one up press
		// returns it to 30.
		assertEquals(30, scroll.getScrollY());
		detail.findViewById(R.id.button_scroll_down).performClick();
		settle(scroll);
		assertEquals(60, scroll.getScrollY());
		detail.findViewById(R.id.button_scroll_up).performClick();
		settle(scroll);
		assertEquals(30, scroll.getScrollY());
	}

	/** An empty recommendation hides it, and a movie with four screenshots has one page. */
	@Test
	public void emptyRecommendationAndOnePageOfScreenshots() throws Exception {
		PremiumMovieInfoActivity detail = openDetail(4);
		assertEquals("최신 유료 5", text(detail, R.id.textview_title));
		// The empty recommendation hides the label and the value as INVISIBLE, not GONE, so they
		// keep their place in the layout.
		assertEquals(View.INVISIBLE, detail.findViewById(R.id.textview_recommand).getVisibility());
		assertEquals(View.INVISIBLE, detail.findViewById(R.id.textview_contents_recommand).getVisibility());
		assertEquals("4", screenshots(detail));
	}
}
