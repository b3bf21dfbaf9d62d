/*
 * Shows the detail screen of one paid movie and runs its purchase and preview flows. onCreate
 * fetches JSON from the URL passed as the "pMovieCode" extra and parses it into the movie item and
 * its screenshot list. It then fills the text fields and a paged grid of up to six screenshots per
 * page. The buy button chains BillingActivity, IniPayWebActivity and VideoPlayerActivity through
 * onActivityResult, each step keyed by its request code and result code. The preview button asks
 * for a phone number, then makes two Volley POSTs in order: an auth call that stores a token, then
 * a check call that sends that token and returns the video URL.
 */
package com.braneto.movie.PremiumMovie;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.braneto.movie.Billing.BillingActivity;
import com.braneto.movie.Billing.IniPayWebActivity;
import com.braneto.movie.Billing.PhoneNumberActivity;
import com.braneto.movie.CommonConstant;
import com.braneto.movie.ErrorProcess.ErrorActivity;
import com.braneto.movie.ErrorProcess.ErrorCode;
import com.braneto.movie.ErrorProcess.ErrorPosition;
import com.braneto.movie.JSON.GetDataFromServer;
import com.braneto.movie.JSON.JSONParser;
import com.braneto.movie.R;
import com.braneto.movie.Security.Authorization;
import com.braneto.movie.VideoPlayer.VideoPlayerActivity;
import com.braneto.movie.WebViewActivity;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PremiumMovieInfoActivity extends Activity implements View.OnClickListener, View.OnFocusChangeListener {
	static final String TAG = "PremiumMovieInfoActivity";
	/**
	 * Stays null until the server response parses; the buy and preview handlers that read it are
	 * attached only after that succeeds.
	 */
	PremiumMovieInfoItem premiumMovieInfoItem = null;
	ArrayList<PremiumMovieInfoImageItem> premiumMovieInfoImageItem = null;
	
	private ImageView imageview_poster;
	/**
	 * Six fixed screenshot slots, index-parallel with array_layout_preview_image; slot i on page
	 * current shows list entry current * 6 + i.
	 */
	private ImageView[] array_preview_image = new ImageView[6];
	private LinearLayout[] array_layout_preview_image = new LinearLayout[6];
	
	private ImageView image_preview_1;
	private ImageView image_preview_2;
	private ImageView image_preview_3;
	private ImageView image_preview_4;
	private ImageView image_preview_5;
	private ImageView image_preview_6;
	
	private LinearLayout layoutImagePreview1;
	private LinearLayout layoutImagePreview2;
	private LinearLayout layoutImagePreview3;
	private LinearLayout layoutImagePreview4;
	private LinearLayout layoutImagePreview5;
	private LinearLayout layoutImagePreview6;
	
	private TextView textview_title;
	private TextView textview_director;
	private TextView textview_act;
	private TextView textview_genre;
	private TextView textview_grade;
	private TextView textview_running_time;
	
	private RelativeLayout layout_info;

	private TextView textview_price;
	private TextView textview_recommand;
	private TextView textview_synopsis;
	
	private Button button_buy;
	private Button button_preview;
	
	private Button button_poster_previous;
	private Button button_poster_next;
	
	private Button button_scroll_up;
	private Button button_scroll_down;
	
	private ScrollView scroll_view;
	
	private ProgressBar progress_info;
	private ImageLoader imageLoader;
	
	Context mCtx;
	/**
	 * Static, so it is shared by every instance of this activity. InitUIControls clears it, the
	 * auth response sets it, and the check request sends it as the Authorization header.
	 */
	private static String token = null;
	/**
	 * Filled from PhoneNumberActivity's result before CheckPremiumMovie runs, and read later when
	 * the check request builds its headers.
	 */
	private String phone_number;
	/**
	 * Set on the first key-down of a press and cleared on key-up, so auto-repeated key-downs are
	 * swallowed.
	 */
	private boolean isKeyOnPress = false;

	/**
	 * Zero-based screenshot page index, changed only by the previous/next arrows.
	 */
	private int current = 0;
	RelativeLayout layoutPreview;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_premium_movie_info);
		
		// Views must be bound before the network callback below touches them.
		InitUIControls();

		// The extra is used as the request URL itself; without it the error screen opens for
		// result with the show-and-finish request code.
		String url = getIntent().getStringExtra("pMovieCode");
		if (url == null) {
			ShowErrorMessage(ErrorCode.ERROR_CODE_UNKNOWN_ERROR, ErrorPosition.ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_1, CommonConstant.ERROR_RESULT_SHOW_FINISH);
		} else {
			GetDataFromServer.getInstance(this).GetJSONData(url, new GetDataFromServer.DataCallback<JSONObject>() {
				@Override
				public void onSuccess(JSONObject JsonObject) {
					premiumMovieInfoItem = JSONParser.GetPremiumMovieInfo(JsonObject);
					if (premiumMovieInfoItem == null) {
						ShowErrorMessage(ErrorCode.ERROR_CODE_EMPTY_PREMIUM_MOVIE_INFO, ErrorPosition.ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_2);
					} else {
						premiumMovieInfoImageItem = JSONParser.GetPremiumMovieInfoImage(JsonObject);
						if (premiumMovieInfoImageItem == null) {
							ShowErrorMessage(ErrorCode.ERROR_CODE_INVALID_JSON, ErrorPosition.ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_3);
						} else {
							// With no screenshots, the whole preview strip is removed from the
							// layout instead of leaving empty space.
							if (premiumMovieInfoImageItem.size() == 0) layoutPreview.setVisibility(View.GONE);
							// Buy and preview listeners are attached only here, so neither button
							// can act while premiumMovieInfoItem is still null.
							InitButton();
							LoadMovieDescription();
						}
					}
				}
				
				@Override
				public void onFail(VolleyError error) {
					if (error == null) ShowErrorMessage(ErrorCode.ERROR_CODE_NULL_DATA, ErrorPosition.ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_4, CommonConstant.ERROR_RESULT_SHOW_FINISH);
					else ShowErrorMessage(ErrorCode.ERROR_CODE_VOLLEY_ERROR, error.getMessage(), ErrorPosition.ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_5, CommonConstant.ERROR_RESULT_SHOW_FINISH);
				}
			});
		}
	}
	
	private boolean InitUIControls() {
		imageview_poster = (ImageView) findViewById(R.id.imageview_poster);
		image_preview_1 = (ImageView) findViewById(R.id.imageview_preview_1);
		image_preview_2 = (ImageView) findViewById(R.id.imageview_preview_2);
		image_preview_3 = (ImageView) findViewById(R.id.imageview_preview_3);
		image_preview_4 = (ImageView) findViewById(R.id.imageview_preview_4);
		image_preview_5 = (ImageView) findViewById(R.id.imageview_preview_5);
		image_preview_6 = (ImageView) findViewById(R.id.imageview_preview_6);
		
		textview_title = (TextView) findViewById(R.id.textview_title);
		textview_director = (TextView) findViewById(R.id.textview_contents_director);
		textview_act = (TextView) findViewById(R.id.textview_contents_act);
		textview_genre = (TextView) findViewById(R.id.textview_contents_genre);
		textview_grade = (TextView) findViewById(R.id.textview_contents_grade);
		textview_running_time = (TextView) findViewById(R.id.textview_contents_running_time);
		textview_price = (TextView) findViewById(R.id.textview_contents_price);
		textview_recommand = (TextView) findViewById(R.id.textview_contents_recommand);
		textview_synopsis = (TextView) findViewById(R.id.textview_contents_synopsis);
		
		button_buy = (Button) findViewById(R.id.button_buy);
		button_preview = (Button) findViewById(R.id.button_preview);
		button_poster_previous = (Button) findViewById(R.id.button_info_previous);
		button_poster_next = (Button) findViewById(R.id.button_info_next);
		
		button_scroll_up = (Button) findViewById(R.id.button_scroll_up);
		button_scroll_down = (Button) findViewById(R.id.button_scroll_down);
		scroll_view = (ScrollView) findViewById(R.id.scroll_layout);
		layout_info = (RelativeLayout) findViewById(R.id.layout_info);
		progress_info = (ProgressBar) findViewById(R.id.progressbar_premium_info);
		
		layoutPreview = (RelativeLayout) findViewById(R.id.layout_preview);
		
		// Details stay hidden while the progress bar shows; LoadMovieDescription reverses both
		// once data is in place.
		layout_info.setVisibility(View.INVISIBLE);
		
		button_poster_previous.setOnClickListener(this);
		button_poster_next.setOnClickListener(this);
		
		button_scroll_up.setOnClickListener(this);
		button_scroll_down.setOnClickListener(this);
		
		
		// The focus listener only toggles scrollbar fading; see onFocusChange.
		scroll_view.setOnFocusChangeListener(this);

		array_preview_image[0] = image_preview_1;
		array_preview_image[1] = image_preview_2;
		array_preview_image[2] = image_preview_3;
		array_preview_image[3] = image_preview_4;
		array_preview_image[4] = image_preview_5;
		array_preview_image[5] = image_preview_6;

		// Both the thumbnail and its wrapping layout are clickable, and onClick maps either ID to
		// the same slot's popup.
		image_preview_1.setOnClickListener(this);
		image_preview_2.setOnClickListener(this);
		image_preview_3.setOnClickListener(this);
		image_preview_4.setOnClickListener(this);
		image_preview_5.setOnClickListener(this);
		image_preview_6.setOnClickListener(this);
		
		layoutImagePreview1 = (LinearLayout) findViewById(R.id.layout_image_preview_1);
		layoutImagePreview2 = (LinearLayout) findViewById(R.id.layout_image_preview_2);
		layoutImagePreview3 = (LinearLayout) findViewById(R.id.layout_image_preview_3);
		layoutImagePreview4 = (LinearLayout) findViewById(R.id.layout_image_preview_4);
		layoutImagePreview5 = (LinearLayout) findViewById(R.id.layout_image_preview_5);
		layoutImagePreview6 = (LinearLayout) findViewById(R.id.layout_image_preview_6);
		
		array_layout_preview_image[0] = layoutImagePreview1;
		array_layout_preview_image[1] = layoutImagePreview2;
		array_layout_preview_image[2] = layoutImagePreview3;
		array_layout_preview_image[3] = layoutImagePreview4;
		array_layout_preview_image[4] = layoutImagePreview5;
		array_layout_preview_image[5] = layoutImagePreview6;

		layoutImagePreview1.setOnClickListener(this);
		layoutImagePreview2.setOnClickListener(this);
		layoutImagePreview3.setOnClickListener(this);
		layoutImagePreview4.setOnClickListener(this);
		layoutImagePreview5.setOnClickListener(this);
		layoutImagePreview6.setOnClickListener(this);
		
		// Clears the static token so a value left by an earlier instance is not sent with a new
		// check request.
		token = null;
		imageLoader = ImageLoader.getInstance();
		// Kept for the anonymous Volley requests, whose getHeaders needs a Context for
		// Authorization.
		this.mCtx = this;
		
		// Initial focus goes to buy so remote or key navigation starts there; it is requested
		// again after loading and on window focus.
		button_buy.setFocusable(true);
		button_buy.requestFocus();
		
		return true;
	}
	
	private void InitButton() {
		button_buy.setOnClickListener(this);
		button_preview.setOnClickListener(this);
		
		button_buy.setFocusable(true);
		button_buy.requestFocus();
	}

	private boolean LoadMovieDescription() {
		// Groups thousands, e.g. a price of 15000 becomes "15,000" before the currency suffix
		// resource is appended.
		DecimalFormat formatter = new DecimalFormat("#,###");

		textview_title.setText(premiumMovieInfoItem.GetTitle());
		textview_director.setText(premiumMovieInfoItem.GetDirector());
		textview_act.setText(premiumMovieInfoItem.GetActor());
		textview_genre.setText(premiumMovieInfoItem.GetGenre());
		textview_grade.setText(premiumMovieInfoItem.GetGrade());
		// Running time is the number followed by the minute suffix resource, e.g. 120 followed by
		// that suffix.
		String running_time = new StringBuilder(String.valueOf(premiumMovieInfoItem.GetRunningTime())).append(
				getString(R.string.premium_movie_info_minute)).toString();
		textview_running_time.setText(running_time);

		String price = new StringBuilder(String.valueOf(formatter.format(premiumMovieInfoItem.GetPrice()))).append(
				getString(R.string.premium_movie_info_price_1)).toString();
		textview_price.setText(price);
		
		// An empty recommendation hides both its label and its value view, rather than showing a
		// blank row.
		if (premiumMovieInfoItem.GetRecommand().length() < 1) {
			TextView textview = (TextView) findViewById(R.id.textview_recommand);
			textview.setVisibility(View.INVISIBLE);
			textview_recommand.setVisibility(View.INVISIBLE);
		} else {
			textview_recommand.setText(premiumMovieInfoItem.GetRecommand());
			// Converts the few HTML entities and line-break tags the server sends into plain text
			// for the TextView.
			String recommnd = premiumMovieInfoItem.GetRecommand().replace("&nbsp;", " ").replace("<br/>", "\n").replace("&lt;", "<").replace("&gt;", ">");
			textview_recommand.setText(recommnd);
		}

		// Same entity cleanup as the recommendation, and also strips curly braces and removes the
		// numeric apostrophe entity outright.
		String synopsis = premiumMovieInfoItem.GetSynopsis().replace("&nbsp;", " ").replace("<br/>", "\n")
				.replace("&lt;", "<").replace("&gt;", ">")
				.replace("{","")
				.replace("}","")
				.replace("&#039;","");
		textview_synopsis.setText(synopsis);

		if(premiumMovieInfoImageItem.size() > 6) button_poster_next.setVisibility(View.VISIBLE);
		imageLoader.displayImage(premiumMovieInfoItem.GetPoster(), imageview_poster);
		if (premiumMovieInfoImageItem.size()==0) layoutPreview.setVisibility(View.GONE);
		// Renders the first page of screenshots, since current is still 0, and sets both arrows'
		// visibility, overriding the next-button line above.
		ShowScreenShot();
		// Reveals the details only after every field and the poster request are set, so a
		// half-filled screen is never shown.
		progress_info.setVisibility(View.INVISIBLE);
		layout_info.setVisibility(View.VISIBLE);
		
		button_buy.setFocusable(true);
		button_buy.requestFocus();
		
		return false;
	}
	
	private void ShowScreenShot() {
		int i;
		// Hides all six slots first so a shorter final page leaves no stale images from the
		// previous page.
		for(i = 0; i < array_preview_image.length; i++){
			array_preview_image[i].setVisibility(View.GONE);
			array_layout_preview_image[i].setVisibility(View.GONE);
		}
		
		// Shows at most six slots and no more than remain past this page's start. For example, 14
		// screenshots on page 2 gives 14 - 12 = 2 slots, entries 12 and 13.
		for (i = 0; (i < (premiumMovieInfoImageItem.size() - (current * 6))) && ((i <= 5)); i++) {
			array_preview_image[i].setVisibility(View.VISIBLE);
			array_layout_preview_image[i].setVisibility(View.VISIBLE);
			// Pressing down from any thumbnail moves focus to the scroll-up button.
			array_layout_preview_image[i].setNextFocusDownId(R.id.button_scroll_up);
			
			int startIndex = current * 6;
			imageLoader.displayImage(premiumMovieInfoImageItem.get(startIndex + i).GetImageURL(), array_preview_image[i]);
		}
		
		// Previous is hidden on page 0. Next is hidden when current equals (size - 1) / 6: 14
		// screenshots give last page 2, and 0 give (-1)/6 = 0 under Java truncation, so next stays
		// hidden.
		if (current == 0){
			button_poster_previous.setVisibility(View.INVISIBLE);
		}else{
			button_poster_previous.setVisibility(View.VISIBLE);
		}
		
		// last page of six screenshots
		if (current == (premiumMovieInfoImageItem.size() - 1) / 6){
			button_poster_next.setVisibility(View.INVISIBLE);
		}else{
			button_poster_next.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		// Dispatches every click this activity registered, including the thumbnails, their
		// layouts, the page arrows, buy, preview and the synopsis scroll buttons.
		switch (v.getId()) {
		case R.id.layout_image_preview_1:
		case R.id.imageview_preview_1:
			ShowSteelCutPoster(image_preview_1);
			break;
		case R.id.layout_image_preview_2:
		case R.id.imageview_preview_2:
			ShowSteelCutPoster(image_preview_2);
			break;
		case R.id.layout_image_preview_3:
		case R.id.imageview_preview_3:
			ShowSteelCutPoster(image_preview_3);
			break;
		case R.id.layout_image_preview_4:
		case R.id.imageview_preview_4:
			ShowSteelCutPoster(image_preview_4);
			break;
		case R.id.layout_image_preview_5:
		case R.id.imageview_preview_5:
			ShowSteelCutPoster(image_preview_5);
			break;
		case R.id.layout_image_preview_6:
		case R.id.imageview_preview_6:
			ShowSteelCutPoster(image_preview_6);
			break;
		case R.id.button_preview:
			ShowPopupPhoneNumber();
			break;
		// current is not range-checked here; ShowScreenShot hides previous on page 0 and next on
		// the last page, which keeps it within the list.
		case R.id.button_info_previous:
			current--;
			ShowScreenShot();
			break;
		case R.id.button_info_next:
			current++;
			ShowScreenShot();
			break;
		case R.id.button_buy:
			RequstBuyMovie();
			break;
		case R.id.button_scroll_up:
			// Each press moves 30 pixels and only while the offset is past the synopsis view's top
			// (up) or short of its bottom (down).
			if (scroll_view.getScrollY() > textview_synopsis.getTop()) SynopsisScroll(scroll_view.getScrollY() - 30);
			break;
		case R.id.button_scroll_down:
			if (scroll_view.getScrollY() < textview_synopsis.getBottom()) SynopsisScroll(scroll_view.getScrollY() + 30);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Reuses the drawable already loaded in the thumbnail, so nothing is downloaded again; a slot
	 * still loading shows whatever drawable it holds now.
	 */
	private void ShowSteelCutPoster(ImageView screenshotImage) {
		final Dialog imagePopup = new Dialog(this);
		imagePopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
		imagePopup.setContentView(R.layout.dialog_image_popup);

		ImageView image = (ImageView) imagePopup.findViewById(R.id.image_popup);
		Button closeImage = (Button) imagePopup.findViewById(R.id.image_popup_close_button);
		
		image.setImageDrawable(screenshotImage.getDrawable());
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Focus goes to the close button so a remote can dismiss the popup right away.
		closeImage.requestFocus();
		imagePopup.show();

		closeImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imagePopup.dismiss();
			}
		});
	}
	
	/**
	 * Handler() binds to the calling thread's looper, the UI thread here, so the scroll runs after
	 * the current click finishes.
	 */
	private final void SynopsisScroll(final int y) {
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				scroll_view.smoothScrollTo(0, y);
			}
		});
	}
	
	/**
	 * The phone-number screen answers under request code 456, which onActivityResult sends on to
	 * the auth and check requests.
	 */
	private void ShowPopupPhoneNumber() {
		Intent intent = new Intent(this, PhoneNumberActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		overridePendingTransition(0, 0);
		intent.putExtra("mv_title", premiumMovieInfoItem.GetTitle());
		
		startActivityForResult(intent, 456);
	}
	
	/**
	 * A null URL shows an error; otherwise the player receives it under "hd_url".
	 */
	private void RequstMovie(String url) {
		if (url == null) ShowErrorMessage(ErrorCode.ERROR_CODE_VIDEO_URL, ErrorPosition.ERROR_PREMIUM_MOVIE_INFO_ACTIVITY_6);
		else {
			Intent intent = new Intent(this, VideoPlayerActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			overridePendingTransition(0, 0);
			intent.putExtra("hd_url", url);

			startActivity(intent);
		}
	}
	
	private String GetToken() {
		return token;
	}
	
	private void SetToken(String newToken) {
		token = newToken;
	}

	/**
	 * The first two overloads start the error screen for result, so onActivityResult sees
	 * requestcode; the two-argument one starts it plainly and expects no answer.
	 */
	private void ShowErrorMessage(int error_code, String reason, int position, int requestcode) {
		Intent intent = new Intent(this, ErrorActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		overridePendingTransition(0, 0);
		intent.putExtra("errorCode", error_code);
		intent.putExtra("errorCodeReason", reason);
		intent.putExtra("errorCodePosition", position);
		startActivityForResult(intent, requestcode);
	}
	
	private void ShowErrorMessage(int error_code, int position, int requestcode) {
		Intent intent = new Intent(this, ErrorActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		overridePendingTransition(0, 0);
		intent.putExtra("errorCode", error_code);
		intent.putExtra("errorCodePosition", position);
		startActivityForResult(intent, requestcode);
	}
	
	private void ShowErrorMessage(int error_code, int position) {
		Intent intent = new Intent(this, ErrorActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		overridePendingTransition(0, 0);
		intent.putExtra("errorCode", error_code);
		intent.putExtra("errorCodePosition", position);
		startActivity(intent);
	}
	
	/**
	 * Passes title, code and the price formatted exactly as displayed; the billing screen answers
	 * under request code 837.
	 */
	private void RequstBuyMovie() {
		Intent intent = new Intent(this, BillingActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		overridePendingTransition(0, 0);
		DecimalFormat formatter = new DecimalFormat("#,###");
		intent.putExtra("mv_title", premiumMovieInfoItem.GetTitle());
		intent.putExtra("mv_price", 
				new StringBuilder(String.valueOf(formatter.format(premiumMovieInfoItem.GetPrice()))).append(
						getString(R.string.premium_movie_info_price_1)).toString());
		intent.putExtra("pcode", premiumMovieInfoItem.GetCode());
		
		startActivityForResult(intent, 837);
	}
	
	/**
	 * The payment web screen answers under request code 392 with the playback URL.
	 */
	private void RequestOrderID(String id) {
		Intent intent = new Intent(this, IniPayWebActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		overridePendingTransition(0, 0);
		intent.putExtra("orderid", id);
		
		startActivityForResult(intent, 392);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// A result for request code 1 closes this screen as well.
		case 1:
			finish();
			break;
		case 837:
			if (resultCode == 7 ) {
				// A missing order id after a successful billing result goes to the error screen
				// instead of the payment page.
				String order_id = data.getStringExtra("orderid");
				if (order_id != null) RequestOrderID(order_id);
				else ShowErrorMessage(41, 248);
			}
			break;
		case 392:
			// Any result from the payment page other than 5 is treated as a failure and shown as
			// an error.
			if (resultCode == 5) {
				String url = data.getStringExtra("hd_url");
				if (url != null) RequstMovie(url);
				else ShowErrorMessage(41, 250);
			} else {
				ShowErrorMessage(41, 251);
			}
			break;
		case 456:
			// Result 3 carries a phone number and starts the auth and check requests; result 4
			// switches to the purchase flow; other results, such as a cancel, do nothing.
			switch(resultCode) {
			case 3:
				String number = data.getStringExtra("phonenumber");
				if (number == null) {
					ShowErrorMessage(41, 247);
				} else {
					SetPhoneNumber(number);
					CheckPremiumMovie();
				}
				break;
			case 4:
				RequstBuyMovie();
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}
	
	private void SetPhoneNumber(String number) {
		phone_number = number;
	}
	
	private String GetPhoneNumber() {
		return phone_number;
	}
	
	/**
	 * First of two chained requests: its success stores a token and immediately issues
	 * RequestCheckPremiumMovie.
	 */
	private void CheckPremiumMovie() {
		RequestQueue req_Queue = GetDataFromServer.getInstance(this).getRequestQueue();

		StringRequest postRequest = new StringRequest(
				Request.Method.POST, "https://movie-api.example/json/api.auth.php", 
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						try {
							JSONObject root = new JSONObject(response);
							// getInt throws if resultCode is missing or not numeric, which lands
							// in the catch below; codes not listed in the switch are ignored
							// silently.
							int code = root.getInt("resultCode");
							switch (code) {
							case 200:
								SetToken(root.getString("token"));
								RequestCheckPremiumMovie();
								break;
							case 400:
								ShowErrorMessage(41, 252);
								break;
							case 401:
								ShowErrorMessage(42, 253);
								break;
							case 408:
								ShowErrorMessage(43, 254);
								break;
							case 409:
								ShowErrorMessage(44, 255);
								break;
							case 500:
								ShowErrorMessage(45, 256);
								break;
							}
						} catch (JSONException e) {
								ShowErrorMessage(33, 257);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Request code 0 matches no case in onActivityResult, so closing this
						// error screen triggers nothing further.
						ShowErrorMessage(34, error.getMessage(), 258, 0);
					}
				}) {
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> header = new HashMap<String, String>();
				header.put("secureKey", Authorization.GetKey(mCtx));
				header.put("serviceId", Authorization.GetServiceID(mCtx));
				return header;
			}
			
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<String, String>();
				return params;
			}
		};
		req_Queue.add(postRequest);
	}
	
	/**
	 * Second request: sends the stored token, product code and phone number, and on "OK" plays the
	 * returned URL.
	 */
	private void RequestCheckPremiumMovie() {
		RequestQueue req_Queue = GetDataFromServer.getInstance(this).getRequestQueue();
		StringRequest postRequest = new StringRequest(
				Request.Method.POST, "https://movie-api.example/json/premium.check.php", 
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						try {
							JSONObject root = new JSONObject(response);
							int code = root.getInt("resultCode");
							switch (code) {
							case 200:
								String result = root.getString("resultMessage");
								// A 200 still fails unless resultMessage is exactly "OK"; only
								// then is the "hd" field read as the playback URL.
								if (result != null && result.equals("OK")) {
									String url = root.getString("hd");
									if (url != null) RequstMovie(url);
									else ShowErrorMessage(35, 259);
								} else ShowErrorMessage(58, 260);
								break;
							case 400:
								ShowErrorMessage(41, 261);
								break;
							case 401:
								ShowErrorMessage(42, 262);
								break;
							case 402:
								ShowErrorMessage(46, 263);
								break;
							case 405:
								ShowErrorMessage(47, 264);
								break;
							case 406:
								ShowErrorMessage(48, 265);
								break;
							case 407:
								ShowErrorMessage(49, 266);
								break;
							case 408:
								ShowErrorMessage(43, 267);
								break;
							case 409:
								ShowErrorMessage(44, 268);
								break;
							case 500:
								ShowErrorMessage(45, 269);
								break;
							}
						} catch (JSONException e) {
								ShowErrorMessage(33, 270);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						ShowErrorMessage(34, error.getMessage(), 271, 0);
					}
				}) {
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> header = new HashMap<String, String>();
				// The token comes from the auth response; both token and phone are read when the
				// request is sent, after they are set.
				header.put("Authorization", GetToken());
				header.put("serviceId", Authorization.GetServiceID(mCtx));
				header.put("pcode", premiumMovieInfoItem.GetCode());
				header.put("phone", GetPhoneNumber());
				return header;
			}
			
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<String, String>();
				return params;
			}
		};
		
		req_Queue.add(postRequest);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Whenever the window regains focus, such as after a dialog or on returning from another
		// activity, focus returns to the buy button.
		if (hasFocus) button_buy.requestFocus();
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Resets the repeat guard first, then maps function and settings keys to fixed web pages,
		// installed apps or another package's activity, and still forwards the key to the default
		// handling.
		isKeyOnPress = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_F2:
			LaunchURL("http://launcher-home.example/m_main.php");
			break;
		case KeyEvent.KEYCODE_F3:
			LaunchApplication("com.quickoffice.android", getString(R.string.hana_launcher_office));
			break;
		case KeyEvent.KEYCODE_F4:
			LaunchApplication("com.meson.videoplayer", getString(R.string.hana_launcher_movie));
			break;
		case KeyEvent.KEYCODE_F5:
			LaunchApplication("com.android.gallery3d", getString(R.string.hana_launcher_photo));
			break;
		case KeyEvent.KEYCODE_F6:
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.setComponent(new ComponentName("com.braneto.launcher", "com.braneto.launcher.GameListActivity"));
			startActivity(intent);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			break;
		case KeyEvent.KEYCODE_F7:
			LaunchApplication("com.google.android.youtube", getString(R.string.hana_launcher_youtube));
			break;
		case KeyEvent.KEYCODE_F8:
			LaunchURL("http://www.naver.com");
			break;
		case KeyEvent.KEYCODE_F9:
			LaunchURL("https://www.google.com");
			break;
		case KeyEvent.KEYCODE_SETTINGS:
			LaunchApplication("com.mbx.settingsmbox", getString(R.string.hana_launcher_setup));
			break;	
		default:
			break;
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first key-down of a press reaches the default handling; repeats return true and
		// count as consumed until onKeyUp resets the flag.
		boolean z = true;
		if (!isKeyOnPress) {
			isKeyOnPress = true;
			z = super.onKeyDown(keyCode, event);
		}
		return z;
	}

	private void LaunchURL(String address) {
		Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
		intent.putExtra("url_address", address);
		startActivity(intent);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	private void LaunchApplication(String packagename, String appname) {
		try {
			// Any exception from the lookup or the launch is reported as the application-not-found
			// error, with the app's display name as the reason.
			Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packagename);
			startActivity(launchIntent);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		} catch (Exception e) {
			ShowErrorMessage(ErrorCode.ERROR_CODE_APPLICATION_NOT_FOUND, appname, ErrorPosition.ERROR_PREMIUM_MOVIE_MENU_ACTIVITY_32, CommonConstant.ERROR_RESULT_SHOW);
		}
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// While the scroll view has focus its scrollbar stays visible; once focus leaves, it fades
		// as usual.
		switch (v.getId()) {
		case R.id.scroll_layout:
			if (hasFocus) scroll_view.setScrollbarFadingEnabled(false);
			else scroll_view.setScrollbarFadingEnabled(true);
			break;
		default:
			break;
		}
	}
}
