/*
 * Drives VideoPlayerActivity with the intent the home screen produced for a free movie. The test
 * plays the media player's part through ShadowVideoView, setting the duration and firing the
 * prepared and completion callbacks itself. The controls are walked in order, each step relying on
 * the state the last one left. It then checks that a destroyed player stops updating its position
 * text, and that the stop button or completion finishes a fresh instance.
 */
package com.braneto.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.braneto.movie.VideoPlayer.VideoPlayerActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

	static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** Job 11: the player as the home screen starts it, with the media player's callbacks played by the test. */
	@Test
	public void playerControls() throws Exception {
		MainActivity main = Flow.launch(Flow.SERVICE_CODE);
		Intent start = PlayAndBuyTest.playNewMovie(main, KeyEvent.KEYCODE_1);
		AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
		// The volume is set to a known level first, so mute and unmute can be checked against 7.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
		ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, start).setup();
		VideoPlayerActivity player = controller.get();
		assertNull("no action bar over the player", player.getActionBar());
		VideoView video = player.findViewById(R.id.video_player);
		ShadowVideoView media = shadowOf(video);
		assertEquals("http://movie-server.example/video/N01_hd.mp4", media.getVideoURIString());

		// 3725000 ms is 3725 s, or 1 h 2 min 5 s, shown as 01:02:05.
		media.setDuration(3725000);
		// Playback starts only from the prepared callback, which the test fires itself with a null
		// player.
		media.getOnPreparedListener().onPrepared(null);
		assertEquals("01:02:05", ((TextView) player.findViewById(R.id.textview_total_duration)).getText().toString());
		assertTrue(video.isPlaying());

		// Quality buttons swap the video URI between the _sd and _hd addresses carried by the
		// start intent.
		player.findViewById(R.id.video_button_sd).performClick();
		assertEquals("http://movie-server.example/video/N01_sd.mp4", media.getVideoURIString());
		player.findViewById(R.id.video_button_hd).performClick();
		assertEquals("http://movie-server.example/video/N01_hd.mp4", media.getVideoURIString());

		player.findViewById(R.id.video_button_pause).performClick();
		assertFalse(video.isPlaying());
		assertEquals(View.VISIBLE, player.findViewById(R.id.video_button_play).getVisibility());
		player.findViewById(R.id.video_button_play).performClick();
		assertTrue(video.isPlaying());

		video.seekTo(90000);
		idle(1);
		assertEquals("00:01:30", ((TextView) player.findViewById(R.id.textview_current_duration)).getText().toString());
		// After the seek to 90000 and one second of updates, the text reads 00:01:30. Rewind steps
		// back 10 s to 80000, and fast forward steps ahead 10 s to 90000.
		Flow.press(player, KeyEvent.KEYCODE_MEDIA_REWIND);
		assertEquals(80000, video.getCurrentPosition());
		idle(1);
		Flow.press(player, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD);
		assertEquals(90000, video.getCurrentPosition());

		player.findViewById(R.id.video_button_volume).performClick();
		// The first press mutes to 0, and the second restores the 7 set above.
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		player.findViewById(R.id.video_button_volume).performClick();
		assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		idle(5);
		// Five idle seconds hide the controller; a D-pad up press shows it again.
		assertEquals(View.INVISIBLE, player.findViewById(R.id.media_controller).getVisibility());
		Flow.press(player, KeyEvent.KEYCODE_DPAD_UP);
		assertEquals(View.VISIBLE, player.findViewById(R.id.media_controller).getVisibility());

		// Back pauses playback and asks for confirmation. No resumes playback and keeps the
		// activity; Yes finishes it.
		Flow.press(player, KeyEvent.KEYCODE_BACK);
		Dialog exit = ShadowDialog.getLatestDialog();
		assertFalse(video.isPlaying());
		exit.findViewById(R.id.button_no).performClick();
		assertTrue(video.isPlaying());
		assertFalse(player.isFinishing());
		Flow.press(player, KeyEvent.KEYCODE_BACK);
		ShadowDialog.getLatestDialog().findViewById(R.id.button_yes).performClick();
		assertTrue(player.isFinishing());
		controller.pause().stop().destroy();
		// After pause, stop and destroy, a seek plus two idle seconds must leave the text at
		// 00:01:30, so no progress update may run once the activity is gone.
		video.seekTo(120000);
		idle(2);
		assertEquals("no progress updates once the player is gone", "00:01:30", ((TextView) player.findViewById(R.id.textview_current_duration)).getText().toString());

		// New players built from the same intent test the two other exits: the stop button after
		// preparation, and the completion callback on its own. Each one finishes the activity.
		VideoPlayerActivity stopped = Robolectric.buildActivity(VideoPlayerActivity.class, start).setup().get();
		shadowOf((VideoView) stopped.findViewById(R.id.video_player)).getOnPreparedListener().onPrepared(null);
		stopped.findViewById(R.id.video_button_stop).performClick();
		assertTrue(stopped.isFinishing());
		VideoPlayerActivity completed = Robolectric.buildActivity(VideoPlayerActivity.class, start).setup().get();
		shadowOf((VideoView) completed.findViewById(R.id.video_player)).getOnCompletionListener().onCompletion(null);
		assertTrue(completed.isFinishing());
	}
}
