/*
 * Drives MovieActivity from the home screen. It checks the free list's paging with its dots,
 * switching categories, playing by click and by number key, returning to the home screen and the
 * adult mode's buttons and lists. Each list check waits for the first item's loading mark, because
 * pages arrive from the stub server.
 */
package com.braneto.movie;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.braneto.movie.FreeMovie.MovieActivity;
import com.braneto.movie.VideoPlayer.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MovieScreenTest {

	static String titles(MovieActivity movies) {
		return Flow.titles(movies, R.id.gridview_free_movie, R.id.movie_title);
	}

	/**
	 * One character per page dot, with 'o' marking the current page.
	 */
	static String dots(MovieActivity movies) {
		return Flow.dots(movies, R.id.layer_movie_pager);
	}

	/** Job 6: the lists of both modes, paging with dots, playing, and back to the home screen. */
	@Test
	public void listsPagingPlayAndBack() throws Exception {
		MainActivity main = Flow.launch(Flow.SERVICE_CODE);
		HomeScreenTest.loaded(main);
		main.findViewById(R.id.imageView_movie2).performClick();
		MovieActivity movies = Flow.open(main, MovieActivity.class);
		Flow.loaded(movies);
		// 23 new movies make three dots at 10 per page, with the first page showing items 1 to 10.
		assertEquals(Flow.range("신작 영화", 1, 10), titles(movies));
		assertEquals("o..", dots(movies));
		movies.findViewById(R.id.button_movie_next).performClick();
		Flow.waitUntil(() -> dots(movies).equals(".o."));
		assertEquals(Flow.range("신작 영화", 11, 20), titles(movies));
		// The media-next key pages like the next button; the last page holds items 21 to 23.
		Flow.press(movies, KeyEvent.KEYCODE_MEDIA_NEXT);
		Flow.waitUntil(() -> dots(movies).equals("..o"));
		assertEquals(Flow.range("신작 영화", 21, 23), titles(movies));
		movies.findViewById(R.id.button_movie_previous).performClick();
		Flow.waitUntil(() -> dots(movies).equals(".o."));
		assertEquals(Flow.range("신작 영화", 11, 20), titles(movies));

		movies.findViewById(R.id.button2).requestFocus();
		Flow.loaded(movies);
		assertEquals("한국 영화", ((TextView) movies.findViewById(R.id.textview_title)).getText().toString());
		// Two dots mean the Korean list has between 11 and 20 entries.
		assertEquals("o.", dots(movies));
		((GridView) movies.findViewById(R.id.gridview_free_movie)).performItemClick(null, 1, 0);
		Intent player = Flow.nextStarted(movies);
		assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
		assertEquals("http://movie-server.example/video/K02_hd.mp4", player.getStringExtra("hd_url"));
		// Key 0 plays the tenth item on the page, K10.
		Flow.press(movies, KeyEvent.KEYCODE_0);
		assertEquals("http://movie-server.example/video/K10_sd.mp4", Flow.nextStarted(movies).getStringExtra("sd_url"));

		movies.onBackPressed();
		// Back sets result 7. Flow.returnResult then hands it to the home screen, which reloads
		// its grid so that its first row is the free list's first title.
		assertEquals(7, shadowOf(movies).getResultCode());
		Flow.returnResult(main, movies);
		Flow.waitUntil(() -> HomeScreenTest.title(HomeScreenTest.row(main.findViewById(R.id.gridview_main_menu), 0)).equals("신작 영화 1"));

		// The third menu button opens the same activity in adult mode. Its second button is
		// relabeled, and its list shows only Korean titles, not the home grid's interleaved mix.
		main.findViewById(R.id.imageView_movie3).performClick();
		MovieActivity adult = Flow.open(main, MovieActivity.class);
		Flow.loaded(adult);
		assertEquals("일본", ((Button) adult.findViewById(R.id.button2)).getText().toString());
		assertEquals(Flow.range("한국 성인", 1, 10), titles(adult));
		adult.findViewById(R.id.button2).requestFocus();
		Flow.loaded(adult);
		// The Japanese list has 6 entries, so it fits on one page.
		assertEquals(Flow.range("일본 성인", 1, 6), titles(adult));
	}
}
