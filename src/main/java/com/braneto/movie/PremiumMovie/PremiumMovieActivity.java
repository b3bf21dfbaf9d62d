/*
 * Shows a paged grid of premium movie entries driven by a remote control, with eight category
 * buttons beside it; giving focus to a button picks the list and sets nMode. Each category focus
 * calls one of the Request* methods, which fetch JSON through GetDataFromServer. Their success
 * callbacks replace the list for the mode, set current_page and total_page, cut the list down to
 * the ten items of the page shown, then call ShowMovieData for the adapter, focus and page dots
 * and ShowNavigator for the previous/next buttons. Mode 0 (release) and mode 1 (top-10) read one
 * shared feed; modes 2 to 10 read a per-category feed into premiumMovieItem. Picking an item by
 * click, number key or auth result opens PremiumMovieInfoActivity with a detail URL built from the
 * item's code, and failures or empty lists open ErrorActivity.
 */
package com.braneto.movie.PremiumMovie;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.braneto.movie.CommonConstant;
import com.braneto.movie.ErrorProcess.ErrorActivity;
import com.braneto.movie.ErrorProcess.ErrorCode;
import com.braneto.movie.ErrorProcess.ErrorPosition;
import com.braneto.movie.JSON.GetDataFromServer;
import com.braneto.movie.JSON.JSONParser;
import com.braneto.movie.R;
import com.braneto.movie.Setup.SetupActivity;
import com.braneto.movie.WebViewActivity;
import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONObject;

public class PremiumMovieActivity extends Activity implements View.OnClickListener, View.OnFocusChangeListener, AdapterView.OnItemClickListener   {
	static final String TAG ="PremiumMovieActivity";
	private GridView gridview;
	private Button button_next;
	private Button button_previous;
	private Button button_1, button_2, button_3, button_4, button_5, button_6, button_7, button_8;
	private TextView textview_title;
	/**
	 * Filled only from the "premiumMenu" extra in onCreate; the category requests check only that
	 * its size is above zero before fetching.
	 */
	ArrayList<PremiumMenuItem> premiumMenuItem = null;
	/**
	 * List behind modes 2 to 10. Each successful category fetch replaces it with the parsed list
	 * and then cuts it to the current page, so a grid position or number-key index equals an index
	 * here.
	 */
	ArrayList<PremiumMovieItem> premiumMovieItem = null;
	/**
	 * List behind mode 1. Unlike the other lists, its fetch does not cut it to ten items.
	 */
	ArrayList<PremiumMovieExtraItem> premiumMovieExtraTop10Item = null;
	/**
	 * List behind mode 0; its fetches cut it to the ten items of the current page, like
	 * premiumMovieItem.
	 */
	ArrayList<PremiumMovieExtraItem> premiumMovieExtraReleaseItem = null;
	/**
	 * Both adapters are kept so the previous one can be released with DeleteMovie or
	 * DeleteMovieExtra before ShowMovieData builds a new one.
	 */
	PremiumMovieAdapter mPremiumMovieAdapter;
	PremiumMovieExtraAdapter mPremiumMovieExtraAdapter;

	/**
	 * 0 is the release list, 1 is the top-10 list, and 2 to 10 are category numbers sent as the
	 * category query value. It starts at 1 to match the top-10 request made in onCreate.
	 */
	private int nMode = 1;

	/**
	 * 1-based page number once InitUIControls has run; the next and previous callbacks use it as
	 * the page being left when they pick which items to keep.
	 */
	private int current_page = 0;
	/**
	 * Page count from CalculateTotalMoviePage, taken from the full list before it is cut to one
	 * page.
	 */
	private int total_page = 0;

	/**
	 * Visible while a category load is pending. onKeyUp and onFocusChange treat its visibility as
	 * the loading state, so every path that ends a load must hide it.
	 */
	private ProgressBar progress1;
	private LinearLayout layoutMovie;
	ImageLoader imageLoader = null;

	private Context mCtx;
	/**
	 * Rebuilt by ShowPageIndicator on every redraw, with one dot per page.
	 */
	private Button[] button_pager = null;
	/**
	 * Set by the first onKeyDown of a press and cleared by onKeyUp, so auto-repeated key downs are
	 * consumed without reaching the default handling.
	 */
	private boolean isKeyOnPress = false;
	/**
	 * Reads the menu list passed in by the caller and, only when it holds at least one entry,
	 * starts the top-10 load and wires up the UI; otherwise it opens the error screen and leaves
	 * the views unbound.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.d(TAG,"onCreate");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_premium_movie);

		Intent intent = getIntent();
		if (intent != null) {
			// The extra is cast straight to ArrayList; a missing extra yields null, which the
			// check below turns into the empty-menu error.
			premiumMenuItem = (ArrayList<PremiumMenuItem>) getIntent().getSerializableExtra("premiumMenu");
		} else {
			ShowErrorMessage(ErrorCode.ERROR_CODE_UNKNOWN_ERROR, ErrorPosition.ERROR_PREMIUM_MOVIE_ACTIVITY_1);
		}

		if (premiumMenuItem == null) { ShowErrorMessage(ErrorCode.ERROR_CODE_EMPTY_PREMIUM_MENU, ErrorPosition.ERROR_PREMIUM_MOVIE_ACTIVITY_2); }
		else if (premiumMenuItem.size()<1) { ShowErrorMessage(ErrorCode.ERROR_CODE_EMPTY_PREMIUM_MENU, ErrorPosition.ERROR_PREMIUM_MOVIE_ACTIVITY_3); }
		else {
			// The request is sent before InitUIControls runs. Its success path uses gridview,
			// progress1 and the buttons that InitUIControls finds, so it depends on the callback
			// arriving after this method returns.
			RequestPremiumExtraMovieItem(1);
			InitUIControls();
		}
	}

	/**
	 * Handles the results of screens started for a result: request code 0 closes this screen, and
	 * the movie-auth request opens the detail page for the chosen item only when the result is the
	 * adult code.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Intent intent;
		switch (requestCode) {
			case 0: {
				finish();
				break;
			}

			case CommonConstant.REQUEST_CODE_MOVIE_AUTH: {
				if (resultCode == CommonConstant.RETURN_CODE_MOVIE_ADULT) {
					if (data == null) {
						ShowErrorMessage(ErrorCode.ERROR_CODE_NO_AUTHENTICATION, ErrorPosition.ERROR_PREMIUM_MOVIE_ACTIVITY_4);
						return;
					}
					// The result carries the grid offset and the mode it was picked in. The mode
					// replaces nMode, so the offset indexes that mode's list, which holds only the
					// page on screen.
					int offset = data.getExtras().getInt("offset");
					int mode = data.getExtras().getInt("nMode");
					if (mode != nMode) {
						nMode = mode;
					}

					String strURL;
					// Each branch builds the same detail URL and differs only in which list
					// supplies the code: mode 0 uses the release list, mode 1 the top-10 list, and
					// 2 to 10 premiumMovieItem.
					switch (nMode) {
						case 0:
							strURL = "http://movies.example/json/detailpremium.php?pcode=" + premiumMovieExtraReleaseItem.get(offset).GetCode();
							intent = new Intent(this, PremiumMovieInfoActivity.class);
							intent.putExtra("pMovieCode",strURL);
							overridePendingTransition(0,0);
							startActivity(intent);
							break;
						case 1:
							strURL = "http://movies.example/json/detailpremium.php?pcode=" + premiumMovieExtraTop10Item.get(offset).GetCode();
							intent = new Intent(this, PremiumMovieInfoActivity.class);
							intent.putExtra("pMovieCode",strURL);
							overridePendingTransition(0,0);
							startActivity(intent);
							break;
						case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10:
							strURL = "http://movies.example/json/detailpremium.php?pcode=" + premiumMovieItem.get(offset).GetCode();
							intent = new Intent(this, PremiumMovieInfoActivity.class);
							intent.putExtra("pMovieCode",strURL);
							overridePendingTransition(0,0);
							startActivity(intent);
							break;
						default:
							break;
					}
				} else if (resultCode == CommonConstant.RETURN_CODE_MOVIE_CHILD) {
					// A child result only shows the error and keeps this screen open; any other
					// result code shows the unknown error and also closes it.
					ShowErrorMessage(ErrorCode.ERROR_CODE_NOT_ADULT, ErrorPosition.ERROR_PREMIUM_MOVIE_ACTIVITY_5);
				} else {
					ShowErrorMessage(ErrorCode.ERROR_CODE_UNKNOWN_ERROR, ErrorPosition.ERROR_PREMIUM_MOVIE_ACTIVITY_6);
					finish();
				}
				break;
			}
			default:
				break;
		}
	}



	/**
	 * Binds views and registers this activity as click, focus and grid item listener. It must run
	 * before any callback touches the views, and it sets the page to 1 before any data exists.
	 */
	private boolean InitUIControls(){
		mCtx = PremiumMovieActivity.this;
		this.textview_title = (TextView) findViewById(R.id.textview_premium_title);
		this.button_previous = (Button) findViewById(R.id.button_premium_previous);
		this.button_next = (Button) findViewById(R.id.button_premium_next);

		this.progress1 = (ProgressBar) findViewById(R.id.item1_loading);
		this.layoutMovie = (LinearLayout) findViewById(R.id.linearLayout2);

		this.button_previous.setOnClickListener(this);
		this.button_next.setOnClickListener(this);

		this.current_page=1;

		this.button_1 = (Button) findViewById(R.id.button_1);
		this.button_2 = (Button) findViewById(R.id.button_2);
		this.button_3 = (Button) findViewById(R.id.button_3);
		this.button_4 = (Button) findViewById(R.id.button_4);
		this.button_5 = (Button) findViewById(R.id.button_5);
		this.button_6 = (Button) findViewById(R.id.button_6);
		this.button_7 = (Button) findViewById(R.id.button_7);
		this.button_8 = (Button) findViewById(R.id.button_8);

		this.button_1.setOnClickListener(this);
		this.button_2.setOnClickListener(this);
		this.button_3.setOnClickListener(this);
		this.button_4.setOnClickListener(this);
		this.button_5.setOnClickListener(this);
		this.button_6.setOnClickListener(this);
		this.button_7.setOnClickListener(this);
		this.button_8.setOnClickListener(this);

		// Category loads are started from onFocusChange, so moving focus onto any of these buttons
		// is what switches the list.
		this.button_1.setOnFocusChangeListener(this);
		this.button_2.setOnFocusChangeListener(this);
		this.button_3.setOnFocusChangeListener(this);
		this.button_4.setOnFocusChangeListener(this);
		this.button_5.setOnFocusChangeListener(this);
		this.button_6.setOnFocusChangeListener(this);
		this.button_7.setOnFocusChangeListener(this);
		this.button_8.setOnFocusChangeListener(this);


		this.button_1.setFocusable(true);
		this.button_2.setFocusable(true);
		this.button_3.setFocusable(true);
		this.button_4.setFocusable(true);
		this.button_5.setFocusable(true);
		this.button_6.setFocusable(true);
		this.button_7.setFocusable(true);
		this.button_8.setFocusable(true);

		// Wraps vertical focus so moving up from the first category button lands on the last and
		// moving down from the last returns to the first.
		this.button_1.setNextFocusUpId(R.id.button_8);
		this.button_8.setNextFocusDownId(R.id.button_1);

		gridview = (GridView) findViewById(R.id.gridview_premium);
		gridview.setOnItemClickListener(this);
		// Shared loader instance; ShowMovieData clears its caches only when isInited reports true.
		imageLoader = ImageLoader.getInstance();
		return true;
	}


	/**
	 * Opens the error screen without waiting for a result. It hides the spinner if shown, because
	 * onFocusChange otherwise keeps pulling focus back to the category button while progress1 is
	 * visible.
	 */
	private void ShowErrorMessage(int error_code, int position) {
		Intent intent = new Intent(this, ErrorActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		overridePendingTransition(0, 0);
		intent.putExtra("errorCode", error_code);
		intent.putExtra("errorCodePosition", position);

		if (progress1 != null && progress1.getVisibility() == View.VISIBLE) {
			progress1.setVisibility(View.INVISIBLE);
		}
		startActivity(intent);
	}


	/**
	 * Variant that passes a text reason instead of a position code; LaunchApplication uses it with
	 * the app's display name. It does not touch the spinner.
	 */
	private void ShowErrorMessage(int error_code, String reason) {
		Intent intent = new Intent(this, ErrorActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		overridePendingTransition(0, 0);
		intent.putExtra("errorCode", error_code);
		intent.putExtra("errorCodeReason", reason);
		startActivity(intent);
	}


	/**
	 * Returns true only for a non-null, non-empty list. Null reports invalid JSON and empty
	 * reports the given code; both go through the for-result overload, which also hides the
	 * spinner.
	 */
	private boolean IsValidDataExtraItem(ArrayList<PremiumMovieExtraItem> data, int err){
		boolean  bRet = false;
		if (data == null) { ShowErrorMessage(ErrorCode.ERROR_CODE_INVALID_JSON, ErrorPosition.ERROR_PREMIUM_MOVIE_ACTIVITY_7, CommonConstant.ERROR_RESULT_SHOW_FINISH); }
		else if (data.size() == 0) { ShowErrorMessage(err, ErrorPosition.ERROR_PREMIUM_MOVIE_ACTIVITY_8, CommonConstant.ERROR_RESULT_SHOW_FINISH); }
		else { bRet = true; }
		return bRet;
	}


	/**
	 * Same check as IsValidDataExtraItem for the category list, with its own error positions.
	 */
	private boolean IsValidDataItem(ArrayList<PremiumMovieItem> data, int err){
		boolean bRet = false;
		if (data == null) { ShowErrorMessage(ErrorCode.ERROR_CODE_INVALID_JSON, ErrorPosition.ERROR_PREMIUM_MOVIE_ACTIVITY_9, CommonConstant.ERROR_RESULT_SHOW_FINISH); }
		else if (data.size() == 0) { ShowErrorMessage(err, ErrorPosition.ERROR_PREMIUM_MOVIE_ACTIVITY_10, CommonConstant.ERROR_RESULT_SHOW_FINISH); }
		else { bRet = true; }
		return bRet;
	}

	/**
	 * Key handling happens on key up; the flag reset pairs with onKeyDown so the next press is
	 * forwarded again.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		int nPage;
		isKeyOnPress = false;

		switch(keyCode) {

			case KeyEvent.KEYCODE_DPAD_RIGHT:
				// Right moves only take effect when no load is pending. From a category button,
				// that is with the grid, next and previous all unfocused, focus is moved into the
				// grid.
				if (progress1.getVisibility() != View.VISIBLE) {
					if(!gridview.isFocused()){
						if((!button_next.isFocused()) && !button_previous.isFocused())
						{
							gridview.setFocusable(true);
							gridview.setFocusableInTouchMode(true);
							gridview.requestFocus();
						}
					}
					else if(button_next.getVisibility() == View.VISIBLE){
						if(!button_next.isFocusable())
						{
							button_next.setFocusable(true);
						}
					}
				}
				break;


			// Same paging as the next button in onClick; mode 1 has no next paging, so the key
			// does nothing there.
			case KeyEvent.KEYCODE_MEDIA_NEXT:
			case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
				if(button_next.getVisibility() == View.VISIBLE) {
					switch (nMode) {
						case 0:
							RequestNextPremiumExtraMovieItem(0);
							break;
						case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10:
							RequestNextPremiumMovieItem(nMode);
							break;
						default:
							break;
					}
				}
				break;
			case KeyEvent.KEYCODE_MEDIA_REWIND:
			case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
				// Going back from page 2 does not fetch page 1 directly. It focuses the mode's
				// category button, and onFocusChange then reloads from page 1, as it does on any
				// focus gain there. From page 3 or later the previous-page request runs instead.
				if(button_previous.getVisibility() == View.VISIBLE) {
					nPage = GetCurrentMoviePage();
					// Button mapping for modes: button_2 is mode 0, button_1 is mode 1, and
					// button_3 to button_8 are modes 2 to 7. The same mapping appears in onClick,
					// ShowNavigator and onFocusChange.
					switch (nMode) {
						case 0:
							if(nPage==2){
								button_2.requestFocus();
							}
							else{
								RequestPreviousPremiumExtraMovieItem(0);
							}
							break;
						case 2:
							if(nPage==2){
								button_3.requestFocus();
							}
							else{
								RequestPreviousPremiumMovieItem(2);
							}
							break;
						case 3:
							if(nPage==2){
								button_4.requestFocus();
							}
							else{
								RequestPreviousPremiumMovieItem(3);
							}
							break;
						case 4:
							if(nPage==2){
								button_5.requestFocus();
							}
							else{
								RequestPreviousPremiumMovieItem(4);
							}
							break;
						case 5:
							if(nPage==2){
								button_6.requestFocus();
							}
							else{
								RequestPreviousPremiumMovieItem(5);
							}
							break;
						case 6:
							if(nPage==2){
								button_7.requestFocus();
							}
							else{
								RequestPreviousPremiumMovieItem(6);
							}
							break;
						case 7:
							if(nPage==2){
								button_8.requestFocus();
							}
							else{
								RequestPreviousPremiumMovieItem(7);
							}
							break;
						// Modes 8 to 10 have no category button to return to, so only an error is
						// logged.
						case 8: case 9: case 10:
							Log.e(TAG, "Wrong movie mode");
							break;
						default:
							break;
					}
				}
				break;
			// Number keys 1-9 select items 0-8, key 0 selects item 9
			case KeyEvent.KEYCODE_0:
				RemoteNumberKeyPress(9);
				break;
			case KeyEvent.KEYCODE_1:
				RemoteNumberKeyPress(0);
				break;
			case KeyEvent.KEYCODE_2:
				RemoteNumberKeyPress(1);
				break;
			case KeyEvent.KEYCODE_3:
				RemoteNumberKeyPress(2);
				break;
			case KeyEvent.KEYCODE_4:
				RemoteNumberKeyPress(3);
				break;
			case KeyEvent.KEYCODE_5:
				RemoteNumberKeyPress(4);
				break;
			case KeyEvent.KEYCODE_6:
				RemoteNumberKeyPress(5);
				break;
			case KeyEvent.KEYCODE_7:
				RemoteNumberKeyPress(6);
				break;
			case KeyEvent.KEYCODE_8:
				RemoteNumberKeyPress(7);
				break;
			case KeyEvent.KEYCODE_9:
				RemoteNumberKeyPress(8);
				break;

			// Opens setup for a result with the initial-setup flag set.
			case KeyEvent.KEYCODE_SETTINGS:
				Intent intent = new Intent(this, SetupActivity.class);
				intent.putExtra("DEVICE_INITIAL_SETUP", true);
				startActivityForResult(intent, CommonConstant.REQUEST_CODE_INIT_SETUP);
				break;


			// These keys start other installed apps by package name; a missing app ends in the
			// error screen through LaunchApplication.
			case KeyEvent.KEYCODE_F5:
				LaunchApplication("com.android.gallery3d", getString(R.string.hana_launcher_photo));
				break;
			case KeyEvent.KEYCODE_F7:
				LaunchApplication("com.google.android.youtube", getString(R.string.hana_launcher_youtube));
				break;
			case KeyEvent.KEYCODE_F4:
				LaunchApplication("com.meson.videoplayer", getString(R.string.hana_launcher_movie));
				break;
			case KeyEvent.KEYCODE_F3:
				LaunchApplication("com.quickoffice.android", getString(R.string.hana_launcher_office));
				break;
			case KeyEvent.KEYCODE_F6:
				// Starts an explicit activity of another package; unlike LaunchApplication, this
				// call has no try block.
				Intent newintent = new Intent(Intent.ACTION_MAIN);
				newintent.setComponent(new ComponentName("com.braneto.launcher","com.braneto.launcher.GameListActivity"));
				startActivity(newintent);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				break;
			case KeyEvent.KEYCODE_F8:
				// These keys open fixed addresses inside WebViewActivity.
				LaunchURL("http://www.naver.com");
				break;
			case KeyEvent.KEYCODE_F9:
				LaunchURL("https://www.google.com");
				break;
			case KeyEvent.KEYCODE_F2:
				LaunchURL("http://www.portal.example/m_main.php");
				break;

			default:
				break;
		}
		// Every key, handled or not, is still passed to the default handler.
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Only the first key down of a press reaches the default handler. Repeats while isKeyOnPress
	 * is set return true and are consumed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bRet = true;
		if (isKeyOnPress == false) {
			isKeyOnPress = true;
			bRet = super.onKeyDown(keyCode, event);
		}
		return bRet;
	}


	/**
	 * Next and previous clicks run the same paging as the media keys in onKeyUp. Clicks on
	 * button_1 to button_5 only request focus, and the load comes from onFocusChange; the other
	 * category buttons have no case here.
	 */
	@Override
	public void onClick(View v) {

		int nPage;
		switch (v.getId()) {
			case R.id.button_premium_next:
				switch (nMode) {
					case 0:
						RequestNextPremiumExtraMovieItem(0);
						break;
					// Modes 2 to 10 page the category list; mode 1 has no case, so next does
					// nothing there.
					case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10:
						RequestNextPremiumMovieItem(nMode);
						break;
					default:
						break;
				}
				break;
			case R.id.button_premium_previous:
				nPage = GetCurrentMoviePage();
				switch (nMode) {
					case 0:
						// On page 2 the mode's category button takes focus and onFocusChange
						// reloads page 1; from later pages the previous-page request runs.
						if(nPage==2){
							button_2.requestFocus();
						}
						else{
							RequestPreviousPremiumExtraMovieItem(0);
						}
						break;
					case 2:
						if(nPage==2){
							button_3.requestFocus();
						}
						else{
							RequestPreviousPremiumMovieItem(2);
						}
						break;
					case 3:
						if(nPage==2){
							button_4.requestFocus();
						}
						else{
							RequestPreviousPremiumMovieItem(3);
						}
						break;
					case 4:
						if(nPage==2){
							button_5.requestFocus();
						}
						else{
							RequestPreviousPremiumMovieItem(4);
						}
						break;
					case 5:
						if(nPage==2){
							button_6.requestFocus();
						}
						else{
							RequestPreviousPremiumMovieItem(5);
						}
						break;
					case 6:
						if(nPage==2){
							button_7.requestFocus();
						}
						else{
							RequestPreviousPremiumMovieItem(6);
						}
						break;
					case 7:
						if(nPage==2){
							button_8.requestFocus();
						}
						else{
							RequestPreviousPremiumMovieItem(7);
						}
						break;
					case 8: case 9: case 10:
						Log.e(TAG, "Wrong movie mode");
						break;
					default:
						break;
				}
				break;
			case R.id.button_1:
				button_1.requestFocus();
				break;
			case R.id.button_2:
				button_2.requestFocus();
				break;
			case R.id.button_3:
				button_3.requestFocus();
				break;
			case R.id.button_4:
				button_4.requestFocus();
				break;
			case R.id.button_5:
				button_5.requestFocus();
				break;
			default:
				break;
		}
	}



	/**
	 * Plain accessors for the page state that the request callbacks, ShowNavigator and
	 * ShowPageIndicator share.
	 */
	private void SetCurrentMoviePage(int page){
		this.current_page = page;
	}

	private int GetCurrentMoviePage(){
		return this.current_page;
	}
	
	private void SetTotalMoviePage(int page){
		this.total_page = page;
	}
	
	private int GetTotalMoviePage(){
		return this.total_page;
	}



	/**
	 * Ceiling of the item count over ten, read from the list for the given mode: 23 items gives
	 * 23/10 = 2 plus 1 for the remainder 3, so 3 pages; 20 gives 2; an empty list gives 0. It must
	 * run before a list is cut to one page, or the count would be 1.
	 */
	private int CalculateTotalMoviePage(int nMode)
	{
		int total_page=0;

		switch (nMode)
		{
			case 0:
				total_page = premiumMovieExtraReleaseItem.size();
				if(total_page > 0) {
					total_page /= 10;
					if (premiumMovieExtraReleaseItem.size() % 10 != 0) total_page += 1;
				}
				break;
			case 1:
			    total_page = premiumMovieExtraTop10Item.size();
				if(total_page > 0) {
					total_page /= 10;
					if (premiumMovieExtraTop10Item.size() % 10 != 0) total_page += 1;
				}
				break;
			case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 10:
				total_page = premiumMovieItem.size();
				if(total_page > 0) {
					total_page /= 10;
					if (premiumMovieItem.size() % 10 != 0) total_page += 1;
				}
				break;
			default:
				break;
		}
		return total_page;
	}

	/**
	 * @brief 이전/다음 페이지 버튼 표시, 그리고 Focus 순서 설정..
	 */
	private void ShowNavigator(){
		// Next is hidden on the last page. Even when shown it stays unfocusable here; onKeyUp
		// makes it focusable when the user moves right from the grid.
		if(GetCurrentMoviePage()>=GetTotalMoviePage()){
			button_next.setVisibility(View.INVISIBLE);
			button_next.setFocusable(false);
		}
		else{
			button_next.setVisibility(View.VISIBLE);
			button_next.setFocusable(false);
			button_next.setNextFocusLeftId(R.id.gridview_premium);
		}
		// On page 1 previous is hidden, and the mode's category button and the grid are linked so
		// right from the button goes to the grid and left from the grid goes back to it.
		if(GetCurrentMoviePage()==1){
			button_previous.setVisibility(View.INVISIBLE);
			button_previous.setFocusable(false);
			switch (nMode) {
				case 0:
					button_2.setNextFocusRightId(R.id.gridview_premium);
					gridview.setNextFocusLeftId(R.id.button_2);
					break;
				case 1:
					button_1.setNextFocusRightId(R.id.gridview_premium);
					gridview.setNextFocusLeftId(R.id.button_1);
					break;
				case 2:
					button_3.setNextFocusRightId(R.id.gridview_premium);
					gridview.setNextFocusLeftId(R.id.button_3);
					break;
				case 3:
					button_4.setNextFocusRightId(R.id.gridview_premium);
					gridview.setNextFocusLeftId(R.id.button_4);
					break;
				case 4:
					button_5.setNextFocusRightId(R.id.gridview_premium);
					gridview.setNextFocusLeftId(R.id.button_5);
					break;
				case 5:
					button_6.setNextFocusRightId(R.id.gridview_premium);
					gridview.setNextFocusLeftId(R.id.button_6);
					break;
				case 6:
					button_7.setNextFocusRightId(R.id.gridview_premium);
					gridview.setNextFocusLeftId(R.id.button_7);
					break;
				case 7:
					button_8.setNextFocusRightId(R.id.gridview_premium);
					gridview.setNextFocusLeftId(R.id.button_8);
					break;
				default:
					break;
			}
		}
		else {
			// On later pages left from the grid goes to previous, and left from previous goes on
			// to the mode's category button.
			button_previous.setVisibility(View.VISIBLE);
			button_previous.setFocusable(true);
			gridview.setNextFocusLeftId(R.id.button_premium_previous);
			switch (nMode) {
				case 0:
					button_previous.setNextFocusLeftId(R.id.button_2);
					break;
				case 1:
					button_previous.setNextFocusLeftId(R.id.button_1);
					break;
				case 2:
					button_previous.setNextFocusLeftId(R.id.button_3);
					break;
				case 3:
					button_previous.setNextFocusLeftId(R.id.button_4);
					break;
				case 4:
					button_previous.setNextFocusLeftId(R.id.button_5);
					break;
				case 5:
					button_previous.setNextFocusLeftId(R.id.button_6);
					break;
				case 6:
					button_previous.setNextFocusLeftId(R.id.button_7);
					break;
				case 7:
					button_previous.setNextFocusLeftId(R.id.button_8);
					break;
				default:
					break;
			}
		}
		
	}

	/**
	 * Opens the address in WebViewActivity with a fade transition.
	 */
	private void LaunchURL(String address) {

		Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
		intent.putExtra("url_address", address);
		startActivity(intent);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}


	private void LaunchApplication(String packagename, String appname) {

		try {
			// Any exception thrown while getting or starting the launch intent is turned into the
			// application-not-found error carrying appname.
			Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packagename);
			startActivity(launchIntent);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		} catch (Exception e) {
			ShowErrorMessage(ErrorCode.ERROR_CODE_APPLICATION_NOT_FOUND, appname);
		}
	}



	/**
	 * Maps a number key to an index in the list for the current mode, which holds only the page on
	 * screen. An index past the list, such as key 9 (index 8) on a page of 7 items, does nothing.
	 * It always returns true.
	 */
	public boolean RemoteNumberKeyPress(int position)
	{
		String strURL;
		switch (nMode)
		{
			case 0:
				if(premiumMovieExtraReleaseItem == null || premiumMovieExtraReleaseItem.size()<= position) { return true; }
				strURL = "http://movies.example/json/detailpremium.php?pcode=" + premiumMovieExtraReleaseItem.get(position).GetCode();
				Intent intent = new Intent(this, PremiumMovieInfoActivity.class);
				intent.putExtra("pMovieCode",strURL);
				overridePendingTransition(0,0);
				startActivity(intent);
				break;
			case 1:     
				if(premiumMovieExtraTop10Item == null || premiumMovieExtraTop10Item.size()<= position) { return true; }
				strURL = "http://movies.example/json/detailpremium.php?pcode=" + premiumMovieExtraTop10Item.get(position).GetCode();
				intent = new Intent(this, PremiumMovieInfoActivity.class);
				intent.putExtra("pMovieCode",strURL);
				overridePendingTransition(0,0);
				startActivity(intent);
				break;
			case 2:case 3:case 4:case 5:case 6:case 7:case 8:case 9:case 10:
				if(premiumMovieItem == null || premiumMovieItem.size()<= position) { return true; }
				strURL = "http://movies.example/json/detailpremium.php?pcode=" + premiumMovieItem.get(position).GetCode();
				intent = new Intent(this, PremiumMovieInfoActivity.class);
				intent.putExtra("pMovieCode",strURL);
				overridePendingTransition(0,0);
				startActivity(intent);
				break;
			default:
				break;
		}
		return true;
	}



	private void ShowErrorMessage(int error_code, int position, int requestcode)
	{
		Intent intent = new Intent(this, ErrorActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		overridePendingTransition(0, 0);
		intent.putExtra("errorCode", error_code);
		intent.putExtra("errorCodePosition", position);
		startActivityForResult(intent, requestcode);
		if( progress1 != null )progress1.setVisibility(View.GONE);
	}

	/**
	 * Get movie list from server
	 * @brief 서버로부터 고품질 동영상 리스트를 얻는다.
	 */
	private boolean RequestPremiumMovieItem(final int nMode)
	{
		// Only the menu list's size is checked; the category value in the URL is the mode number.
		if (premiumMenuItem.size() > 0) {
			String strJSONData = "http://movies.example/json/loadpremium.php?category=" + nMode;

			GetDataFromServer.getInstance(this).GetJSONData(strJSONData, new GetDataFromServer.DataCallback<JSONObject>() {
				@Override
				public void onSuccess(JSONObject result) {
					// The old list is cleared before the reference is replaced by the newly parsed
					// one.
					if (premiumMovieItem != null && !premiumMovieItem.isEmpty()) { premiumMovieItem.clear(); }
					premiumMovieItem = JSONParser.GetPremiumMovie(result);
					if (IsValidDataItem(premiumMovieItem, ErrorCode.ERROR_CODE_EMPTY_PREMIUM_MOVIE)) {
						// The page count comes from the full parsed list, before the cut below
						// keeps only the first ten.
						SetCurrentMoviePage(1);
						SetTotalMoviePage(CalculateTotalMoviePage(nMode));
						int nSize = premiumMovieItem.size();
						// For 23 items this keeps indices 0 to 9, which is page 1.
						if (nSize > 10) {   
							premiumMovieItem.subList(10, nSize).clear();
						}
						ShowMovieData(nMode);
						ShowNavigator();
					}
				}

				@Override
				public void onFail(VolleyError err) {
					ShowErrorMessage(ErrorCode.ERROR_CODE_NULL_DATA, ErrorPosition.ERROR_PREMIUM_MOVIE_ACTIVITY_11, CommonConstant.ERROR_RESULT_SHOW_FINISH);
				}
			});
		} else {
			ShowErrorMessage(ErrorCode.ERROR_CODE_EMPTY_PREMIUM_MOVIE, ErrorPosition.ERROR_PREMIUM_MOVIE_ACTIVITY_12);
		}
		return false;
	}



	/**
	 * Get movie list for next page
	 * @brief Next page로 이동시 웹서버에서 다음 페이지 동영상 리스트를 받는다.
	 */
	private boolean RequestNextPremiumMovieItem(final int nMode)
	{
		// Fetches the whole category list again and keeps only the ten items of the page after the
		// current one.
		if(premiumMenuItem.size() > 0){
			String strJSONData = "http://movies.example/json/loadpremium.php?category=" + nMode;

			GetDataFromServer.getInstance(this).GetJSONData(strJSONData, new GetDataFromServer.DataCallback<JSONObject>() {
				@Override
				public void onSuccess(JSONObject result) {
					if(premiumMovieItem != null && !premiumMovieItem.isEmpty()){premiumMovieItem.clear();}
					premiumMovieItem = JSONParser.GetPremiumMovie(result);
					if(IsValidDataItem(premiumMovieItem, ErrorCode.ERROR_CODE_EMPTY_PREMIUM_MOVIE)){
						// nPage is the page being left. Dropping nPage*10 items and then keeping
						// ten selects the next page: with 23 items and nPage 1, 10 are dropped and
						// items 10 to 19 kept; from page 2, 20 are dropped and the last 3 kept.
						int nPage = GetCurrentMoviePage();
						if(premiumMovieItem.size() > 10){
							premiumMovieItem.subList(0, nPage*10).clear();
						}
						if(premiumMovieItem.size()>10)
							premiumMovieItem.subList(10, premiumMovieItem.size()).clear();   //10개 초과분은 삭제한다
						// The page number is clamped to total_page. total_page is not recomputed
						// here, so it keeps the value from the last load or previous-page request.
						if(nPage>=GetTotalMoviePage()){
							SetCurrentMoviePage(GetTotalMoviePage());
						} else {
							SetCurrentMoviePage(nPage+1);
						}

						ShowMovieData(nMode);
						ShowNavigator();
					}
				}

				@Override
				public void onFail(VolleyError err) {
					ShowErrorMessage(ErrorCode.ERROR_CODE_NULL_DATA, ErrorPosition.ERROR_PREMIUM_MOVIE_ACTIVITY_13, CommonConstant.ERROR_RESULT_SHOW_FINISH);
				}
			});
		}
		else{
			ShowErrorMessage(ErrorCode.ERROR_CODE_EMPTY_PREMIUM_MOVIE, ErrorPosition.ERROR_PREMIUM_MOVIE_ACTIVITY_14);
		}
		return false;
	}


	/**
	 * Get movie list for previous page
	 * @brief Previous page로 이동시 웹서버에서 이전 페이지 동영상 리스트를 받는다.
	 */
	private boolean RequestPreviousPremiumMovieItem(final int nMode)
	{
		// Fetches the whole category list again and keeps only the ten items of the page before
		// the current one.
		if(premiumMenuItem.size() > 0){
			String strJSONData = "http://movies.example/json/loadpremium.php?category=" + nMode;

			GetDataFromServer.getInstance(this).GetJSONData(strJSONData, new GetDataFromServer.DataCallback<JSONObject>() {
				@Override
				public void onSuccess(JSONObject result) {
					if(premiumMovieItem != null && !premiumMovieItem.isEmpty()){premiumMovieItem.clear();}
					premiumMovieItem = JSONParser.GetPremiumMovie(result);
					if(IsValidDataItem(premiumMovieItem, ErrorCode.ERROR_CODE_EMPTY_PREMIUM_MOVIE)){

						// Unlike the next-page path, this recomputes the page count from the full
						// list.
						SetTotalMoviePage(CalculateTotalMoviePage(nMode));
						int nCurrentPage = GetCurrentMoviePage();

						nCurrentPage -= 1; //Set to previous page
						if(nCurrentPage < 1) SetCurrentMoviePage(1); //Check lower limit
						else SetCurrentMoviePage(nCurrentPage);

						// nCurrentPage is now the target page. From page 3 the target is 2, so the
						// first 10 items are dropped and items 10 to 19 kept; for target page 1
						// nothing is dropped and the first ten are kept.
						if(nCurrentPage > 1) premiumMovieItem.subList(0, (nCurrentPage-1) * 10).clear();
						if(premiumMovieItem.size()>10)
							premiumMovieItem.subList(10, premiumMovieItem.size()).clear();   //10개 초과분은 삭제한다

						ShowMovieData(nMode);
						// Focus goes back to the grid after the redraw so paging back keeps the
						// user in the grid.
						gridview.setFocusable(true);
						gridview.setFocusableInTouchMode(true);
						gridview.requestFocus();
						ShowNavigator();
					}
				}

				@Override
				public void onFail(VolleyError err) {
					ShowErrorMessage(ErrorCode.ERROR_CODE_NULL_DATA, ErrorPosition.ERROR_PREMIUM_MOVIE_ACTIVITY_15, CommonConstant.ERROR_RESULT_SHOW_FINISH);
				}
			});
		} else {
			ShowErrorMessage(ErrorCode.ERROR_CODE_EMPTY_PREMIUM_MOVIE, ErrorPosition.ERROR_PREMIUM_MOVIE_ACTIVITY_16);
		}
		return false;
	}



	/**
	 * Both extra modes share one feed; nMode picks which parser reads it and which list is
	 * replaced.
	 */
	private boolean RequestPremiumExtraMovieItem(final int nMode)
	{
		String strJSONData = "http://movies.example/json/mainpremium.php";
		GetDataFromServer.getInstance(this).GetJSONData(strJSONData, new GetDataFromServer.DataCallback<JSONObject>() {
			@Override
			public void onSuccess(JSONObject result) {
				// The top-10 path sets page 1 and the page count but does not cut the list, so
				// every parsed item reaches the adapter.
				if (nMode == 1) {
					if (premiumMovieExtraTop10Item != null && !premiumMovieExtraTop10Item.isEmpty()) { premiumMovieExtraTop10Item.clear(); }
					premiumMovieExtraTop10Item = JSONParser.GetPremiumMenuExtraTop10(result);
					if (IsValidDataExtraItem(premiumMovieExtraTop10Item, ErrorCode.ERROR_CODE_EMPTY_PREMIUM_TOP10)) {
						SetCurrentMoviePage(1);
						SetTotalMoviePage(CalculateTotalMoviePage(1));
						ShowMovieData(1);
						ShowNavigator();
					}
				} else if (nMode == 0) {
					if (premiumMovieExtraReleaseItem != null && !premiumMovieExtraReleaseItem.isEmpty()) { premiumMovieExtraReleaseItem.clear(); }
					premiumMovieExtraReleaseItem = JSONParser.GetPremiumMenuExtraRelease(result);
					if (IsValidDataExtraItem(premiumMovieExtraReleaseItem, ErrorCode.ERROR_CODE_EMPTY_PREMIUM_RELEASE)) {
						// The release path computes the page count from the full list, then keeps
						// its first ten items for page 1.
						SetCurrentMoviePage(1);
						SetTotalMoviePage(CalculateTotalMoviePage(0));
						int nSize = premiumMovieExtraReleaseItem.size();
						if (nSize > 10) {   
							premiumMovieExtraReleaseItem.subList(10, nSize).clear();
						}
						ShowMovieData(0);
						ShowNavigator();
					}
				}
			}

			@Override
			public void onFail(VolleyError err) {
				ShowErrorMessage(ErrorCode.ERROR_CODE_NULL_DATA, ErrorPosition.ERROR_PREMIUM_MOVIE_ACTIVITY_17, CommonConstant.ERROR_RESULT_SHOW_FINISH);
			}
		});
		return false;
	}
	/**
	 * Next paging for the release list, mirroring RequestNextPremiumMovieItem; only mode 0 is
	 * handled, so other values fetch and then do nothing.
	 */
	private boolean RequestNextPremiumExtraMovieItem(final int nMode)
	{
		String strJSONData = "http://movies.example/json/mainpremium.php";
		GetDataFromServer.getInstance(this).GetJSONData(strJSONData, new GetDataFromServer.DataCallback<JSONObject>() {
			@Override
			public void onSuccess(JSONObject result) {
				if (nMode == 0) {
					if (premiumMovieExtraReleaseItem != null && !premiumMovieExtraReleaseItem.isEmpty()) { premiumMovieExtraReleaseItem.clear(); }
					premiumMovieExtraReleaseItem = JSONParser.GetPremiumMenuExtraRelease(result);
					if (IsValidDataExtraItem(premiumMovieExtraReleaseItem, ErrorCode.ERROR_CODE_EMPTY_PREMIUM_RELEASE)) {
						int nPage = GetCurrentMoviePage();
						if (premiumMovieExtraReleaseItem.size() > 10) {
							// Drops the pages already seen, using the same nPage * 10 offset as
							// the category paging; the trim below keeps the next page's ten.
							premiumMovieExtraReleaseItem.subList(0, nPage * 10).clear();
						}
						if (premiumMovieExtraReleaseItem.size() > 10)
							premiumMovieExtraReleaseItem.subList(10, premiumMovieExtraReleaseItem.size()).clear();
						// Clamped to total_page, which this path does not recompute.
						if (nPage >= GetTotalMoviePage()) {
							SetCurrentMoviePage(GetTotalMoviePage());
						} else {
							SetCurrentMoviePage(nPage + 1);
						}
						ShowMovieData(0);
						ShowNavigator();
					}
				}
			}

			@Override
			public void onFail(VolleyError err) {
				ShowErrorMessage(ErrorCode.ERROR_CODE_NULL_DATA, ErrorPosition.ERROR_PREMIUM_MOVIE_ACTIVITY_18, CommonConstant.ERROR_RESULT_SHOW_FINISH);
			}
		});
		return false;
	}
	/**
	 * Previous paging for the release list, mirroring RequestPreviousPremiumMovieItem but without
	 * recomputing the page count.
	 */
	private boolean RequestPreviousPremiumExtraMovieItem(final int nMode)
	{
		String strJSONData = "http://movies.example/json/mainpremium.php";
		GetDataFromServer.getInstance(this).GetJSONData(strJSONData, new GetDataFromServer.DataCallback<JSONObject>() {
			@Override
			public void onSuccess(JSONObject result) {
				if (nMode == 0) {
					if (premiumMovieExtraReleaseItem != null && !premiumMovieExtraReleaseItem.isEmpty()) { premiumMovieExtraReleaseItem.clear(); }
					premiumMovieExtraReleaseItem = JSONParser.GetPremiumMenuExtraRelease(result);
					if (IsValidDataExtraItem(premiumMovieExtraReleaseItem, ErrorCode.ERROR_CODE_EMPTY_PREMIUM_RELEASE)) {
						int nPage = GetCurrentMoviePage();
						// nPage now holds the target page; its ten items are kept below.
						nPage -= 1;
						if (nPage < 1) {
							SetCurrentMoviePage(1);
						} else {
							SetCurrentMoviePage(nPage);
						}

						// With target page 2, the first 10 items are dropped and the next ten
						// kept; target page 1 keeps the first ten.
						if (nPage > 1) premiumMovieExtraReleaseItem.subList(0, (nPage - 1) * 10).clear();
						int nSize = premiumMovieExtraReleaseItem.size();
						if (nSize > 10) {   
							premiumMovieExtraReleaseItem.subList(10, nSize).clear();
						}

						ShowMovieData(0);
						gridview.setFocusable(true);
						gridview.setFocusableInTouchMode(true);
						gridview.requestFocus();
						ShowNavigator();
					}
				}
			}

			@Override
			public void onFail(VolleyError err){
				ShowErrorMessage(ErrorCode.ERROR_CODE_NULL_DATA, ErrorPosition.ERROR_PREMIUM_MOVIE_ACTIVITY_19, CommonConstant.ERROR_RESULT_SHOW_FINISH);
			}
		});
		return false;
	}


	/**
	 * Rebuilds the grid for the given mode from the list that is already cut to one page, hides
	 * the spinner, sets grid and navigation focus, and redraws the page dots. It always returns
	 * true.
	 */
	private boolean ShowMovieData(int nMode)
	{
		// Every redraw stops pending image loads and empties both image caches, so each page's
		// images are fetched again.
		if(imageLoader != null && imageLoader.isInited()){
			imageLoader.stop();
			imageLoader.clearDiskCache();
			imageLoader.clearMemoryCache();
			System.gc();
		}


		switch (nMode)
		{
			case 0:
				// The previous adapter is released before a new one is built for the current list.
				if(mPremiumMovieExtraAdapter!=null){mPremiumMovieExtraAdapter.DeleteMovieExtra();}
				mPremiumMovieExtraAdapter = new PremiumMovieExtraAdapter(this, premiumMovieExtraReleaseItem, nMode);
				gridview.setAdapter(mPremiumMovieExtraAdapter);
				mPremiumMovieExtraAdapter.SetMovieRelease(R.layout.premium_movie_item,R.id.premium_movie_image,R.id.premium_movie_title,R.id.premium_movie_grade,R.id.premium_movie_loading);
				mPremiumMovieExtraAdapter.notifyDataSetChanged();
				layoutMovie.setVisibility(View.VISIBLE);
				progress1.setVisibility(View.GONE);
				// On page 1 the grid is made unfocusable so focus stays on the category button; on
				// later pages the grid takes focus.
				if(GetCurrentMoviePage() <= 1){
					gridview.setFocusable(false);
					gridview.setFocusableInTouchMode(false);
				}else{
					gridview.setFocusable(true);
					gridview.setFocusableInTouchMode(true);
					gridview.requestFocus();
				}
				// Both navigation buttons are left unfocusable after every redraw; ShowNavigator
				// then makes previous focusable again when the page is above 1.
				button_next.setFocusable(false);
				button_previous.setFocusable(false);
				ShowPageIndicator();

				break;
			case 1:
				if(mPremiumMovieExtraAdapter!=null){mPremiumMovieExtraAdapter.DeleteMovieExtra();}
				mPremiumMovieExtraAdapter = new PremiumMovieExtraAdapter(this, premiumMovieExtraTop10Item, nMode);
				gridview.setAdapter(mPremiumMovieExtraAdapter);
				mPremiumMovieExtraAdapter.SetMovieTop10(R.layout.premium_movie_item,R.id.premium_movie_image,R.id.premium_movie_title,R.id.premium_movie_grade,R.id.premium_movie_loading);
				mPremiumMovieExtraAdapter.notifyDataSetChanged();
				// Only the top-10 branch links left from the grid to its category button here;
				// ShowNavigator sets this link for the other modes.
				gridview.setNextFocusLeftId(R.id.button_1);
				layoutMovie.setVisibility(View.VISIBLE);
				progress1.setVisibility(View.GONE);
				if(GetCurrentMoviePage() <= 1){
					gridview.setFocusable(false);
					gridview.setFocusableInTouchMode(false);
				}else{
					gridview.setFocusable(true);
					gridview.setFocusableInTouchMode(true);
					gridview.requestFocus();
				}
				button_next.setFocusable(false);
				button_previous.setFocusable(false);
				ShowPageIndicator();
				break;
			case 2:case 3:case 4:case 5:case 6:case 7:case 8:case 9:case 10:
				if(mPremiumMovieAdapter!=null){mPremiumMovieAdapter.DeleteMovie();}
				mPremiumMovieAdapter = new PremiumMovieAdapter(this, premiumMovieItem, nMode);
				gridview.setAdapter(mPremiumMovieAdapter);
				mPremiumMovieAdapter.SetAllItems(R.layout.premium_movie_item,R.id.premium_movie_image,R.id.premium_movie_title,R.id.premium_movie_grade,R.id.premium_movie_loading);
				mPremiumMovieAdapter.notifyDataSetChanged();

				layoutMovie.setVisibility(View.VISIBLE);
				progress1.setVisibility(View.GONE);

				if(GetCurrentMoviePage() <= 1){
					gridview.setFocusable(false);
					gridview.setFocusableInTouchMode(false);
				}else{
					gridview.setFocusable(true);
					gridview.setFocusableInTouchMode(true);
					gridview.requestFocus();
				}
				button_next.setFocusable(false);
				button_previous.setFocusable(false);
				ShowPageIndicator();
				break;
			default:
				break;
		}
		return true;
	}

	/**
	 * While a load is pending, any focus gain on a view other than the current mode's category
	 * button sends focus back to that button, so a new category load cannot start until the
	 * spinner is hidden.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(progress1.getVisibility()==View.VISIBLE) {
			switch (nMode) {
				case 0:
					if(!hasFocus || v.getId()==R.id.button_2) return;
					button_2.requestFocus();
					break;
				case 1:
					if(!hasFocus || v.getId()==R.id.button_1) return;
					button_1.requestFocus();
					break;
				case 2:
					if(!hasFocus || v.getId()==R.id.button_3) return;
					button_3.requestFocus();
					break;
				case 3:
					if(!hasFocus || v.getId()==R.id.button_4) return;
					button_4.requestFocus();
					break;
				case 4:
					if(!hasFocus || v.getId()==R.id.button_5) return;
					button_5.requestFocus();
					break;
				case 5:
					if(!hasFocus || v.getId()==R.id.button_6) return;
					button_6.requestFocus();
					break;
				case 6:
					if(!hasFocus || v.getId()==R.id.button_7) return;
					button_7.requestFocus();
					break;
				case 7:
					if(!hasFocus || v.getId()==R.id.button_8) return;
					button_8.requestFocus();
					break;
				// Modes 8 to 10 have no category button, so during a load focus is not redirected
				// and only an error is logged.
				default:{
					Log.e(TAG, "Mode Error");
					break;
				}
			}
		}
		else{
			// With no load pending, each category button that gains focus sets the title and
			// nMode, hides the grid and navigation, shows the spinner and requests page 1 of its
			// list; losing focus does nothing.
			switch (v.getId()) {
				case R.id.button_1:
					if(hasFocus){
						textview_title.setText(R.string.position_movie_premium_top10);
						nMode = 1;
						layoutMovie.setVisibility(View.GONE);
						progress1.setVisibility(View.VISIBLE);
						button_next.setVisibility(View.INVISIBLE);
						button_previous.setVisibility(View.INVISIBLE);
						RequestPremiumExtraMovieItem(1);
					}
					break;
				case R.id.button_2:
					if(hasFocus){
						textview_title.setText(R.string.position_movie_premium_1);
						nMode = 0;
						layoutMovie.setVisibility(View.GONE);
						progress1.setVisibility(View.VISIBLE);
						button_next.setVisibility(View.INVISIBLE);
						button_previous.setVisibility(View.INVISIBLE);
						RequestPremiumExtraMovieItem(0);
					}
					break;
				case R.id.button_3:
					if(hasFocus){
						textview_title.setText(R.string.position_movie_premium_new);
						nMode = 2;
						layoutMovie.setVisibility(View.GONE);
						progress1.setVisibility(View.VISIBLE);
						button_next.setVisibility(View.INVISIBLE);
						button_previous.setVisibility(View.INVISIBLE);
						RequestPremiumMovieItem(2);
					}
					break;
				case R.id.button_4:
					if(hasFocus){
						textview_title.setText(R.string.position_movie_premium_3);
						nMode = 3;
						layoutMovie.setVisibility(View.GONE);
						progress1.setVisibility(View.VISIBLE);
						button_next.setVisibility(View.INVISIBLE);
						button_previous.setVisibility(View.INVISIBLE);
						RequestPremiumMovieItem(3);
					}
					break;
				case R.id.button_5:
					if(hasFocus){
						textview_title.setText(R.string.position_movie_premium_4);
						nMode = 4;
						layoutMovie.setVisibility(View.GONE);
						progress1.setVisibility(View.VISIBLE);
						button_next.setVisibility(View.INVISIBLE);
						button_previous.setVisibility(View.INVISIBLE);
						RequestPremiumMovieItem(4);
					}
					break;
				case R.id.button_6:
					if(hasFocus){
						textview_title.setText(R.string.position_movie_premium_5);
						nMode = 5;
						layoutMovie.setVisibility(View.GONE);
						progress1.setVisibility(View.VISIBLE);
						button_next.setVisibility(View.INVISIBLE);
						button_previous.setVisibility(View.INVISIBLE);
						RequestPremiumMovieItem(5);
					}
					break;
				case R.id.button_7:
					if(hasFocus){
						textview_title.setText(R.string.position_movie_premium_6);
						nMode = 6;
						layoutMovie.setVisibility(View.GONE);
						progress1.setVisibility(View.VISIBLE);
						button_next.setVisibility(View.INVISIBLE);
						button_previous.setVisibility(View.INVISIBLE);
						RequestPremiumMovieItem(6);
					}
					break;
				case R.id.button_8:
					if(hasFocus){
						textview_title.setText(R.string.position_movie_premium_adult_1);
						nMode = 7;
						layoutMovie.setVisibility(View.GONE);
						progress1.setVisibility(View.VISIBLE);
						button_next.setVisibility(View.INVISIBLE);
						button_previous.setVisibility(View.INVISIBLE);
						RequestPremiumMovieItem(7);
					}
					break;
				default:
					break;
			}
		}
	}


	/**
	 * position indexes the list held for nMode, which the request callbacks have cut to the page
	 * on screen, so it matches the grid cell that was clicked.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent,	View view, int position, long id)
	{
		String strURL;
		switch (nMode)
		{
			case 0:
				strURL = "http://movies.example/json/detailpremium.php?pcode=" + premiumMovieExtraReleaseItem.get(position).GetCode();
				Intent intent = new Intent(this, PremiumMovieInfoActivity.class);
				intent.putExtra("pMovieCode",strURL);
				overridePendingTransition(0,0);
				startActivity(intent);
				break;
			case 1:
				strURL = "http://movies.example/json/detailpremium.php?pcode=" + premiumMovieExtraTop10Item.get(position).GetCode();
				intent = new Intent(this, PremiumMovieInfoActivity.class);
				intent.putExtra("pMovieCode",strURL);
				overridePendingTransition(0,0);
				startActivity(intent);
				break;
			case 2:case 3:case 4:case 5:case 6:case 7:case 8:case 9:case 10:
				strURL = "http://movies.example/json/detailpremium.php?pcode=" + premiumMovieItem.get(position).GetCode();
				intent = new Intent(this, PremiumMovieInfoActivity.class);
				intent.putExtra("pMovieCode",strURL);
				overridePendingTransition(0,0);
				startActivity(intent);
				break;
			default:
				break;
		}
	}

	/**
	 * Replaces the page dots with one button per page and marks the current page in red. With 3
	 * pages on page 2, index 1 is red and indexes 0 and 2 are grey; with 0 pages no dots are
	 * drawn.
	 */
	private void ShowPageIndicator(){
		int current_page = GetCurrentMoviePage();
		int total_page = GetTotalMoviePage();
		LinearLayout bottom_layer = (LinearLayout)findViewById(R.id.layer_premium_pager);
		bottom_layer.removeAllViews();
		button_pager = new Button[total_page];
		for(int i=0; i < total_page; i++){
			button_pager[i] = new Button(this);
			if(i == current_page-1) button_pager[i].setBackgroundResource(R.drawable.circle_red);
			else button_pager[i].setBackgroundResource(R.drawable.circle_grey);

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.rightMargin = 10;
			bottom_layer.addView(button_pager[i], lp);
		}
	}
}
