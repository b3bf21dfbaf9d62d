/*
 * A full-screen video player screen that plays an HD stream URL from the launching intent and can
 * switch to an SD URL if one was supplied. VideoView callbacks drive the flow: onPrepared sizes
 * the progress bar, starts playback and starts two main-thread Handler timers, one that refreshes
 * the position every second and one that hides the controls after five seconds. User touches show
 * the controls again and restart the hide timer. Buttons, media keys, seek bars and an exit
 * confirmation dialog all route through this activity as listener, sharing the IsPause flag and
 * the volume fields. Completion, stop or exit confirmation remove both timers and finish the
 * activity.
 */
package com.braneto.movie.VideoPlayer;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.VideoView;

import com.braneto.movie.CommonConstant;
import com.braneto.movie.ErrorProcess.ErrorActivity;
import com.braneto.movie.ErrorProcess.ErrorCode;
import com.braneto.movie.ErrorProcess.ErrorPosition;
import com.braneto.movie.R;

@SuppressLint("InlinedApi")
@TargetApi(18)
public class VideoPlayerActivity extends Activity implements OnClickListener,
		OnCompletionListener, OnErrorListener, OnPreparedListener,
		OnSeekBarChangeListener, DialogInterface.OnKeyListener {

	static final String TAG = "VideoPlayerActivity";

	/**
	 * Used as the maximum of the volume seek bar, so bar positions map one-to-one onto
	 * STREAM_MUSIC volume indexes passed to AudioManager.
	 */
	static final  int MAX_VOLUME=15;
	

	private LinearLayout controller;
	private SeekBar video_volume_seekbar, progressBar;
	private Button video_button_play, video_button_pause, video_button_stop,
			video_button_hd, video_button_sd, video_button_volume,
			video_button_close, hana_icon;
	private TextView text_total_duration, text_current_duration, text_divide;
	private ProgressBar video_player_loading;

	private VideoView video_view;
	private String hd_url = null;
	private String sd_url = null;

	/**
	 * True only after a user pause (pause button or play/pause key). Pauses from the exit dialog
	 * or from dragging the progress bar leave it false, so releasing the progress bar resumes
	 * playback.
	 */
	private boolean IsPause = false;
	/**
	 * video_mode holds CommonConstant.MOVIE_HD_MODE or MOVIE_SD_MODE and decides which quality
	 * button acts. total_duration is in milliseconds, while the progress bar counts seconds.
	 */
	private int video_mode, total_duration = 0;

	private Dialog exitDialog;
	private Button exitDialog_button_yes, exitDialog_button_no;
	private TextView exitDialogMessage;

	/**
	 * Delay in milliseconds before the controls hide after the last interaction.
	 */
	final static int TIMER_HIDE = 5 * 1000;
	Handler hd_control = new Handler();
	Runnable timer_control = new InvisableControlHandler();

	/**
	 * Interval in milliseconds between position refreshes; the progress runnable re-posts itself
	 * with this delay.
	 */
	final static int TIMER_PROGRESS = 1 * 1000;
	Handler hd_progress = new Handler();
	Runnable timer_progress = new ProgressMoiveHandler();
	
	
	/**
	 * Last volume recorded by ShowCurrentVolume or SetVolume. The volume button restores it when
	 * unmuting, and muting does not overwrite it.
	 */
	private int previous_volume;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		setContentView(R.layout.activity_video_player);

		Log.d(TAG, "CREATED");

		// The URLs must be read before InitUIControls, which hides the SD button and picks the
		// first stream from them.
		Intent getData = getIntent();

		hd_url = getData.getStringExtra("hd_url");
		sd_url = getData.getStringExtra("sd_url");

		// On KitKat and later, sticky immersive mode is used, and the listener re-applies the
		// flags whenever the system reports that the fullscreen flag is cleared.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
							| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

			final View decorView = getWindow().getDecorView();

			decorView
					.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
						@Override
						public void onSystemUiVisibilityChange(int visibility) {

							if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
								decorView
										.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
												| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
												| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
												| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
							}
						}
					});
		} else {

			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		}

		InitUIControls();
	}
	
	/**
	 * Binds the views, registers this activity as listener on every button, seek bar and the
	 * VideoView, then loads the HD URL. If hd_url is missing, it launches the error screen and
	 * sets no URI, so onPrepared never runs.
	 */
	private boolean InitUIControls(){

		boolean is_ok = false;
		
		video_player_loading = (ProgressBar) findViewById(R.id.video_player_loading);
		
		text_total_duration = (TextView) findViewById(R.id.textview_total_duration);
		text_current_duration = (TextView) findViewById(R.id.textview_current_duration);
		text_divide = (TextView) findViewById(R.id.textview_duration_divider);

		video_button_play = (Button) findViewById(R.id.video_button_play);
		video_button_stop = (Button) findViewById(R.id.video_button_stop);
		video_button_pause = (Button) findViewById(R.id.video_button_pause);
		video_button_hd = (Button) findViewById(R.id.video_button_hd);
		video_button_sd = (Button) findViewById(R.id.video_button_sd);
		video_button_volume = (Button) findViewById(R.id.video_button_volume);
		
		hana_icon = (Button) findViewById(R.id.hana_icon);
		
		video_button_close = (Button) findViewById(R.id.video_button_close);

		video_button_play.setOnClickListener(this);
		video_button_stop.setOnClickListener(this);
		video_button_pause.setOnClickListener(this);
		video_button_hd.setOnClickListener(this);
		video_button_sd.setOnClickListener(this);
		video_button_volume.setOnClickListener(this);
		video_button_close.setOnClickListener(this);
		
		hana_icon.setOnClickListener(this);

		controller = (LinearLayout) findViewById(R.id.media_controller);

		if (sd_url == null) {

			// without an SD stream the SD button is hidden and both quality buttons disabled
			video_button_sd.setVisibility(View.GONE);
			video_button_hd.setEnabled(false);
			video_button_sd.setEnabled(false);
		}

		video_volume_seekbar = (SeekBar) findViewById(R.id.video_volume_seekbar);
		video_volume_seekbar.setMax(MAX_VOLUME);
		video_volume_seekbar.setOnSeekBarChangeListener(this);
		
		video_view = (VideoView) findViewById(R.id.video_player);
		video_view.setOnCompletionListener(this);
		video_view.setOnErrorListener(this);
		video_view.setOnPreparedListener(this);
		
		progressBar = (SeekBar) findViewById(R.id.video_progress_seekbar);
		progressBar.setOnSeekBarChangeListener(this);


		// Setting the URI starts asynchronous preparation; playback begins later in onPrepared,
		// not here.
		if (hd_url == null) {

			ShowErrorMessage(ErrorCode.ERROR_CODE_NULL, ErrorPosition.ERROR_VIDEO_ACTIVITY_1);
		} else {

			video_view.setVideoURI(Uri.parse(hd_url));
			video_view.requestFocus();

			// 0 = hd_url, 1 = sd_url
			video_mode = CommonConstant.MOVIE_HD_MODE;

			video_button_hd.setSelected(true);
		}

		IsPause = false;

		return is_ok;
	}

	@Override
	public void onClick(View v) {

		if (video_view == null) {

			ShowErrorMessage(ErrorCode.ERROR_CODE_INVALID_JSON, ErrorPosition.ERROR_VIDEO_ACTIVITY_2);
		} else {
			switch (v.getId()) {

			case R.id.video_button_close:

				video_button_close.requestFocusFromTouch();
				ShowExitDialog();
				
				break;
			case R.id.video_button_play:

				// Play acts only after a user pause; it swaps the play and pause buttons back
				// before resuming.
				if (IsPause == true) {

					video_button_play.setVisibility(View.GONE);
					video_button_pause.setVisibility(View.VISIBLE);

					PlayVideo();

					IsPause = false;
				}

				break;
			case R.id.video_button_pause:

				if (video_view.canPause()) {

					IsPause = true;
					video_view.pause();

					video_button_play.setVisibility(View.VISIBLE);
					video_button_pause.setVisibility(View.GONE);
				}

				break;
			case R.id.video_button_stop:

				// Stop takes effect only while playing. The timers are removed before finish so
				// that no queued runnable touches the views afterwards.
				if (video_view.isPlaying()) {

					DeleteTimerProgress();
					DeleteTimerInvisable();

					video_view.stopPlayback();
					finish();
				}

				break;
			case R.id.video_button_sd:

				// Switching quality loads the other URL from the start; the VideoView prepares
				// again, so onPrepared runs again and restarts playback and the timers.
				if (video_mode == CommonConstant.MOVIE_HD_MODE) {

					video_view.setVideoURI(Uri.parse(sd_url));
					video_mode = CommonConstant.MOVIE_SD_MODE;

					video_button_hd.setSelected(false);
					video_button_sd.setSelected(true);
				}

				break;
			case R.id.video_button_hd:

				if (video_mode == CommonConstant.MOVIE_SD_MODE) {

					video_view.setVideoURI(Uri.parse(hd_url));
					video_mode = CommonConstant.MOVIE_HD_MODE;

					video_button_hd.setSelected(true);
					video_button_sd.setSelected(false);
				}

				break;
				
			case R.id.video_button_volume:

				AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
				int volume_level = am.getStreamVolume(AudioManager.STREAM_MUSIC);
				
				// The volume button works as a mute toggle: at level 0 it restores
				// previous_volume, and otherwise it sets 0.
				if(volume_level < 1){
					
					am.setStreamVolume(AudioManager.STREAM_MUSIC, previous_volume, 0);
				}else{
					
					am.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
				}
				
				// The bar shows the level after the toggle: 0 after muting, the restored level after
				// unmuting.
				video_volume_seekbar.setProgress(am.getStreamVolume(AudioManager.STREAM_MUSIC));
				
				break;
				
				
			case R.id.hana_icon:
				
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
				
				break;
				
				
				
			// The dialog buttons share this click handler because ShowExitDialog registers this
			// activity as their listener.
			case R.id.button_yes:
				
				exitDialog_button_yes.requestFocusFromTouch();
				
				exitDialog.dismiss();
				finish();
				
				break;
			case R.id.button_no:
				
				exitDialog_button_no.requestFocusFromTouch();
				
				// Seeking to the current position before start resumes from where ShowExitDialog
				// paused; the same steps run when the dialog is closed with Back.
				video_view.seekTo(video_view.getCurrentPosition());
				video_view.start();
				exitDialog.dismiss();
				
				break;
				
				
			default:
				break;
			}
		}
	}

	/**
	 * Starts playback if the view exists; otherwise it opens the error screen with position code
	 * 3.
	 */
	private void PlayVideo() {

		if (video_view != null) {

			video_view.start();
		} else {

			ShowErrorMessage(ErrorCode.ERROR_CODE_INVALID_JSON, ErrorPosition.ERROR_VIDEO_ACTIVITY_3);
		}
	}

	/**
	 * Runs after each setVideoURI finishes preparing, so after every quality switch as well as at
	 * startup.
	 */
	@Override
	public void onPrepared(MediaPlayer mp) {

		Log.d(TAG, "onPrepared");
		
		video_player_loading.setVisibility(View.GONE);

		total_duration = video_view.getDuration();

		int duration = total_duration;

		// A non-positive duration, for example from a live stream, hides the time labels and
		// progress bar and never starts the progress timer.
		if (duration > 0) {

			duration = duration / 1000;
			progressBar.setMax(duration);

			// Formats whole seconds as hours:minutes:seconds; for example, 3725000 ms becomes 3725
			// s, which gives 01:02:05.
			String strDuration = String.format("%02d:%02d:%02d",
					duration / 60 / 60, (duration / 60) % 60,
					duration % 60);
			text_total_duration.setText(strDuration);

			StartTimerProgress();
		} else {
			
			text_total_duration.setVisibility(View.INVISIBLE);
			text_current_duration.setVisibility(View.INVISIBLE);
			text_divide.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
		}

		// Syncs the volume bar with the system level and records it as previous_volume before
		// playback starts.
		ShowCurrentVolume();

		PlayVideo();

		// The first hide countdown starts here; later ones are restarted by onUserInteraction.
		StartTimerInvisable();
	}

	/**
	 * Returning false marks the error as unhandled, which under the MediaPlayer contract leads on
	 * to onCompletion, where the activity finishes.
	 */
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {

		Log.e(TAG, "onError");

		return false;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {

		Log.d(TAG, "onCompletion");

		DeleteTimerProgress();
		DeleteTimerInvisable();

		finish();
	}
	

	private boolean StartTimerInvisable() {
		
		boolean is_ok = false;
		
		if (hd_control != null) {

			hd_control.postDelayed(timer_control, TIMER_HIDE);
			
			is_ok = true;
		}
		
		return is_ok;
	}

	/**
	 * Removing before re-posting keeps at most one hide callback queued, so every interaction
	 * pushes the hide back a full five seconds.
	 */
	private boolean ResetTimerInvisable() {
		
		boolean is_ok = false;
		
		if (hd_control != null) {

			DeleteTimerInvisable();
			StartTimerInvisable();
			
			is_ok = true;
		}
		
		return is_ok;
	}

	
	private boolean DeleteTimerInvisable(){

		boolean is_ok = false;
		
		if (hd_control != null) {

			hd_control.removeCallbacks(timer_control);
			
			is_ok = true;
		}

		return is_ok;
	}
	
	private boolean StartTimerProgress(){
		
		boolean is_ok = false;
		
		if(hd_progress != null){
			
			hd_progress.postDelayed(timer_progress, TIMER_PROGRESS);
			
			is_ok = true;
		}

		return is_ok;
	}
	
	private boolean DeleteTimerProgress(){

		boolean is_ok = false;
	
		if(hd_progress != null){
			
			hd_progress.removeCallbacks(timer_progress);
			
			is_ok = true;
		}
		
		return is_ok;
	}

	
	/**
	 * Hides the control bar, the progress bar and the close button together; ShowMediaControl
	 * reverses exactly these three.
	 */
	private boolean HideMediaControl(){
		
		controller.setVisibility(View.INVISIBLE);
		
		progressBar.setVisibility(View.INVISIBLE);
		
		video_button_close.setVisibility(View.INVISIBLE);
		
		return false;
	}
	
	private boolean ShowMediaControl(){
		
		controller.setVisibility(View.VISIBLE);
		
		progressBar.setVisibility(View.VISIBLE);
		
		video_button_close.setVisibility(View.VISIBLE);
		
		return false;
	}
	
	/**
	 * Every touch or key first shows the controls if they are hidden, then restarts the hide
	 * countdown.
	 */
	@Override
	public void onUserInteraction() {
		
		if(controller.isShown()){
			
			ResetTimerInvisable();
		}else{
			
			ShowMediaControl();
			ResetTimerInvisable();
		}
		
		super.onUserInteraction();
	}

	/**
	 * Media keys act on release. Fast-forward and rewind were already paused on key down, so here
	 * they seek and resume. The key is then still passed to the superclass.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		
		boolean key_next = false;
		
		if(video_view == null){
			
			ShowErrorMessage(ErrorCode.ERROR_CODE_INVALID_JSON, ErrorPosition.ERROR_VIDEO_ACTIVITY_4);
		}else{
			
			switch (keyCode) {
			case KeyEvent.KEYCODE_HOME:
				
				ShowExitDialog();
				
				break;
			case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
				
				if(IsPause == true){
					
					video_button_play.setVisibility(View.GONE);
					video_button_pause.setVisibility(View.VISIBLE);
					
					PlayVideo();
					IsPause = false;
				}else{
					
					if(video_view.canPause()){
						
						IsPause = true;
						video_view.pause();
						
						video_button_play.setVisibility(View.VISIBLE);
						video_button_pause.setVisibility(View.GONE);
					}
				}
				
				break;
			case KeyEvent.KEYCODE_MEDIA_REWIND:
				
				if(video_view != null){
					
					if(progressBar != null){
						
						int current = progressBar.getProgress();
						
						// The seek is computed from the progress bar, which holds whole seconds.
						// At 25 s it seeks to 15000 ms, and at 7 s the result is not positive, so
						// it seeks to 0.
						if((current*1000) - (10*1000) <= 0){
							
							current = 0;
							video_view.seekTo(current);
						}else{
							
							video_view.seekTo((current*1000) - (10*1000));
						}
					}
					
					PlayVideo();
				}
				
				break;
			case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
				
				if(video_view != null){
					
					if(progressBar != null){
						
						int current = progressBar.getProgress();
						
						// It jumps only if the target stays before the end. At 40 s with a 45000
						// ms duration, 50000 is not below it, so there is no seek, but playback
						// still resumes.
						if((current*1000) + (10*1000) < total_duration){
							
							video_view.seekTo((current*1000) + (10*1000));
						}
					}
					
					PlayVideo();
				}
				
				break;
			// Media stop checks only that the view is shown, unlike the stop button, which
			// requires active playback.
			case KeyEvent.KEYCODE_MEDIA_STOP:
				
				if(video_view.isShown()){
					
					DeleteTimerProgress();
					DeleteTimerInvisable();

					video_view.stopPlayback();
					finish();
				}
				
				break;
			// The mute key only refreshes the volume bar from the current system level.
			case KeyEvent.KEYCODE_VOLUME_MUTE:
				
				AudioManager my_audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
				
				int volume_current=my_audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				
				video_volume_seekbar.setProgress(volume_current);
				
				break;

			default:
				break;
			}
			
			key_next = super.onKeyUp(keyCode, event);
		}
		
		return key_next;
	}
	

	/**
	 * Builds a new dialog on each call and stores it and its buttons in fields that onClick and
	 * onKey use to dismiss it. The dialog cannot be cancelled, and playback pauses while it is
	 * open.
	 */
	private void ShowExitDialog(){
		
		exitDialog = new Dialog(this);
		exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		exitDialog.setCancelable(false);
		exitDialog.setContentView(R.layout.dialog_exit);
		
		exitDialogMessage = (TextView) exitDialog.findViewById(R.id.textview_exitdialog_message);
		exitDialog_button_yes = (Button) exitDialog.findViewById(R.id.button_yes);
		exitDialog_button_no = (Button) exitDialog.findViewById(R.id.button_no);
		
		exitDialogMessage.setText(R.string.dialog_exit_movie);
		
		exitDialog_button_yes.setOnClickListener(this);
		exitDialog_button_no.setOnClickListener(this);
		
		exitDialog.setOnKeyListener(this);
		
		if(video_view.isPlaying()){
			
			video_view.pause();
		}	
		
		exitDialog.show();
	}

	/**
	 * Handles only the release of Back while the dialog is open: it resumes playback and dismisses
	 * the dialog. Returning true consumes that event, and all other keys pass through.
	 */
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		
		boolean is_break = false;
		
		if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
			
			video_view.seekTo(video_view.getCurrentPosition());
			video_view.start();
			exitDialog.dismiss();
			
			is_break = true;
		}
		
		return is_break;
	}
	
	/**
	 * Back never finishes directly; it always asks for confirmation first.
	 */
	@Override
	public void onBackPressed() {
		
		ShowExitDialog();
	}

	private boolean ShowCurrentVolume(){
		
		AudioManager my_audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		
		int volume_current=my_audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		
		if(video_volume_seekbar != null){
			
			previous_volume = volume_current;
			video_volume_seekbar.setProgress(volume_current);
		}
		
		return false;
	}
	
	/**
	 * Called when the volume bar is released. It applies the level to STREAM_MUSIC without UI
	 * flags and records it for the mute toggle.
	 */
	private boolean SetVolume(int new_volume){
		
		AudioManager my_audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		
		my_audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, new_volume, 0);
		
		if(video_volume_seekbar != null){
			
			previous_volume = new_volume;
			video_volume_seekbar.setProgress(new_volume);
		}
		
		return false;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		
		switch (seekBar.getId()) {
		case R.id.video_volume_seekbar:
			
			break;

		default:
			
			break;
		}
	}

	/**
	 * Dragging the volume bar does nothing until release; only the progress bar reacts when a drag
	 * starts.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
		switch (seekBar.getId()) {
		case R.id.video_progress_seekbar:
			
			if((video_view != null)){
				
				// Playback pauses while the progress bar is dragged, so position updates do not
				// fight the thumb; onStopTrackingTouch seeks and resumes unless the user had paused.
				video_view.pause();
			}
			
			break;

		default:
			break;
		}
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
		
		if(seekBar != null){
			
			switch (seekBar.getId()) {
			case R.id.video_volume_seekbar:
				
				int volume_level = seekBar.getProgress();
				
				SetVolume(volume_level);
				
				break;
			case R.id.video_progress_seekbar:
				
				if((video_view != null)){
					
					int position = seekBar.getProgress();
					
					// Bar positions are seconds, so a thumb released at 90 seeks to 90000 ms.
					video_view.seekTo(position*1000);
					
					if(IsPause == false){
						PlayVideo();
					}
				}
				
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Volume keys refresh the bar on key down. Fast-forward and rewind pause here and seek later
	 * in onKeyUp.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		boolean is_ok = false;
		

		if(video_view == null){
			
			ShowErrorMessage(ErrorCode.ERROR_CODE_INVALID_JSON, ErrorPosition.ERROR_VIDEO_ACTIVITY_5);
		}else{
			
			switch (keyCode) {
			case KeyEvent.KEYCODE_VOLUME_DOWN:

				ShowCurrentVolume();

				break;
			case KeyEvent.KEYCODE_VOLUME_UP:

				ShowCurrentVolume();

				break;
				
			case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
				
				if((video_view != null)){
					video_view.pause();
				}
				
				
				break;
				
			case KeyEvent.KEYCODE_MEDIA_REWIND:
				
				if((video_view != null)){
					video_view.pause();
				}
				
				
				break;
			default:
				break;
			}
			
			is_ok = super.onKeyDown(keyCode, event);
		}
		
		return is_ok;
	}

	/**
	 * Runs once from the hide timer, hides the controls and removes any pending copy of itself; it
	 * does not re-post.
	 */
	private class InvisableControlHandler implements Runnable {

		public void run() {
		
			HideMediaControl();
			
			DeleteTimerInvisable();
		}
	}

	@Override
	protected void onDestroy() {
		
		Log.d(TAG, "onDestroy");
		
		DeleteTimerProgress();
		DeleteTimerInvisable();
		
		super.onDestroy();
	}

	/**
	 * Reads the playback position every second and updates the progress bar and the current-time
	 * label in whole seconds.
	 */
	private class ProgressMoiveHandler implements Runnable{
		
		public void run() {
			
			int progress = 0;
			progress = video_view.getCurrentPosition();
			
			String strDuration = "00:00:00";
			
			// When the position is 0 or less, the label and bar take their values from string
			// resources instead of the formatted time.
			if(progress > 0){
				
				
				progress = progress / 1000;
				
				strDuration = String.format("%02d:%02d:%02d",
						progress/60/60,	(progress/60)%60, progress%60);
				
				progressBar.setProgress(progress);
			}else{
				
				strDuration = getString(R.string.text_videoplayer_duration);
				progressBar.setProgress(Integer.parseInt(getString(R.string.text_videoplayer_progress)));
			}
			
			text_current_duration.setText(strDuration);
			
			// Each run re-posts itself one second later, so progress updates continue until
			// DeleteTimerProgress removes the callback; the completion and stop paths both remove
			// it before finish(), and onDestroy removes it on every other way out.
			StartTimerProgress();
		}
	}
	
	/**
	 * Opens the error screen with the error code and a position code naming the call site. This
	 * activity stays open and the caller continues after it.
	 */
	private void ShowErrorMessage(int error_code, int position) {

		Intent intent = new Intent(VideoPlayerActivity.this,
				ErrorActivity.class);

		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		overridePendingTransition(0, 0);

		intent.putExtra("errorCode", error_code);
		intent.putExtra("errorCodePosition", position);

		startActivity(intent);
	}


}
