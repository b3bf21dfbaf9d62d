package com.braneto.movie;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.braneto.movie.ErrorProcess.ErrorActivity;
import com.braneto.movie.ErrorProcess.ErrorCode;
import com.braneto.movie.ErrorProcess.ErrorPosition;

/**
 * Shows the page named by the url_address extra (the F2, F8 and F9 keys open it).
 */
public class WebViewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String url = getIntent().getStringExtra(CommonConstant.URL_ADDRESS);
		// A missing extra opens the error screen; HomeScreenTest expects code 36 at position 350.
		if (url == null) {
			Intent intent = new Intent(this, ErrorActivity.class);
			intent.putExtra(CommonConstant.INTENT_ERROR_CODE, ErrorCode.ERROR_CODE_INVALID_WEB_URL);
			intent.putExtra(CommonConstant.INTENT_ERROR_CODE_POSITION, ErrorPosition.ERROR_WEBVIEW_ACTIVITY_1);
			startActivity(intent);
			finish();
			return;
		}

		WebView webView = new WebView(this);
		// Links open in this view rather than in another browser.
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		webView.loadUrl(url);
	}
}
