/*
 * Opens the payment page for the order id in the intent and waits for it to reach the result
 * address. It then fetches that address again through the shared Volley queue and turns the reply
 * into the activity's result. The WebView only detects the finish page; the outcome comes from the
 * second request. Without an order id, the error screen opens instead and the activity ends at
 * once.
 */
package com.braneto.movie.Billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.braneto.movie.CommonConstant;
import com.braneto.movie.ErrorProcess.ErrorActivity;
import com.braneto.movie.ErrorProcess.ErrorCode;
import com.braneto.movie.ErrorProcess.ErrorPosition;
import com.braneto.movie.JSON.GetDataFromServer;
import com.braneto.movie.JSON.JSONParser;

/**
 * Payment page for an order id. When the page reaches the payment server's result address, the
 * result is read from there: paid returns RETURN_CODE_BILLING with the hd address, anything else
 * RETURN_CODE_ERROR, which the caller shows as an error.
 */
public class IniPayWebActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String orderId = getIntent().getStringExtra(CommonConstant.INTENT_ORDER_ID);
		// Returning here matters: with no order id there is nothing to load, so no WebView is
		// built.
		if (orderId == null) {
			Intent intent = new Intent(this, ErrorActivity.class);
			intent.putExtra(CommonConstant.INTENT_ERROR_CODE, ErrorCode.ERROR_CODE_INVALID_WEB_URL);
			intent.putExtra(CommonConstant.INTENT_ERROR_CODE_POSITION, ErrorPosition.ERROR_INIPAY_WEB_ACTIVITY_1);
			startActivity(intent);
			finish();
			return;
		}

		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// onPageFinished fires for every page the payment flow passes through, including
		// redirects, so only a URL starting with the finish prefix triggers reading the result.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				if (url.startsWith(CommonConstant.INIPAY_PAGE_FINISH_URL)) ReadPaymentResult(url);
			}
		});
		setContentView(webView);
		// The order id is appended to the base address as it is.
		webView.loadUrl(CommonConstant.INIPAY_URL + orderId);
	}

	private void ReadPaymentResult(String url) {
		// This is a separate plain GET of the finish address; the WebView's copy of the page is
		// not read.
		StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				String hdUrl = JSONParser.GetBillingResult(response);
				// A null from the parser covers both an unpaid outcome and an unreadable reply;
				// both end as RETURN_CODE_ERROR.
				if (hdUrl == null) {
					setResult(CommonConstant.RETURN_CODE_ERROR);
				} else {
					Intent data = new Intent();
					data.putExtra(CommonConstant.INTENT_HD_URL, hdUrl);
					setResult(CommonConstant.RETURN_CODE_BILLING, data);
				}
				// setResult must come before finish, or the caller would not receive the result.
				finish();
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// A network failure ends the same way as an unpaid result.
				setResult(CommonConstant.RETURN_CODE_ERROR);
				finish();
			}
		});
		GetDataFromServer.getInstance(this).addToRequestQueue(request);
	}
}
