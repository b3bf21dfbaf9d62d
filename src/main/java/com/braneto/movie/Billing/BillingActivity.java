/*
 * Collects a buyer phone number on a screen driven by remote-control keys, then asks a payment
 * server for an order id for the movie named in the launching intent. onCreate reads the product
 * code, title and price extras, and InitUIControls fills the screen and wires the listeners only
 * when all three are present. The OK button or the D-pad centre key sends a POST through the
 * shared Volley queue. A 200 reply returns the order id to the caller with result code 7 and
 * closes the screen, while other outcomes open ErrorActivity. The activity is its own click, key
 * and view-key listener, so it handles digit entry into the phone field and focus moves between
 * the two buttons itself instead of relying on a keyboard.
 */
package com.braneto.movie.Billing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.method.KeyListener;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.braneto.movie.ErrorProcess.ErrorActivity;
import com.braneto.movie.JSON.GetDataFromServer;
import com.braneto.movie.R;
import com.braneto.movie.Security.Authorization;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class BillingActivity extends Activity implements View.OnClickListener, KeyListener, View.OnKeyListener{

	private Button dialog_billing_info_button_ok;
	private Button dialog_billing_info_button_cancel;
	private EditText edit_phone;
	private TextView textview_title;
	private TextView textview_price;
	private TextView textview_time;
	/**
	 * Set on the first key-down and cleared on key-up; while it is set, onKeyDown swallows further
	 * key-downs so a held key acts only once.
	 */
	private boolean isKeyOnPress = false;
	/**
	 * Assigned in InitUIControls and read by the request's getHeaders to look up the service id.
	 */
	Context mCtx;
	private String pCode = null;
	private String pTitle = null;
	private String pPrice = null;
	/**
	 * Buyer name and email are fixed values, sent as request headers alongside the typed phone
	 * number.
	 */
	private String name = "예시상점";
	private String email = "help@billing.example";
	
	static final String TAG = "BillingActivity";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.d(TAG, "onCreate");
		super.onCreate(savedInstanceState);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Must come before setContentView, because the framework rejects window features requested
		// after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.activity_billing);
		
		// 영화 구매를 위한 코드를 받는다.
		Intent intent = getIntent();
	
		// Each extra is checked in turn. The first missing one opens ErrorActivity with request
		// code 1 and leaves the controls unwired, so no purchase can be started.
		pCode = intent.getStringExtra("pcode");
		
		if(pCode == null){
			ShowErrorMessage(33, 281, 1);
		} else {
			// 영화 타이틀을 받는다.
			pTitle = intent.getStringExtra("mv_title");
			if(pTitle == null)
				ShowErrorMessage(33, 290, 1);
			else {
				// 영화 가격을 받는다.
				pPrice = intent.getStringExtra("mv_price");
				if(pPrice == null)
					ShowErrorMessage(33, 291, 1);
				else
					InitUIControls();
			}
		}
	}

	@Override
	public int getInputType() {
		// TYPE_NULL tells an input method that this view takes only raw key events, so digits
		// arrive through this class's KeyListener methods.
		return InputType.TYPE_NULL;
	}
	
	private boolean InitUIControls(){
		// Must be set before any request is built, since getHeaders reads it.
		mCtx = this;
		
		dialog_billing_info_button_ok = (Button) findViewById(R.id.buttonOK);
		dialog_billing_info_button_cancel = (Button) findViewById(R.id.buttonCancel);
		dialog_billing_info_button_ok.setOnClickListener(this);
		dialog_billing_info_button_cancel.setOnClickListener(this);
		
		edit_phone = (EditText)findViewById(R.id.edittext_phone);
		edit_phone.setOnKeyListener(this);
		// The field stays selectable, but all typing goes through this activity's KeyListener
		// methods rather than a default text key listener.
		edit_phone.setTextIsSelectable(true);
		edit_phone.setKeyListener(this);
		
		// title, price, term을 동적으로 set한다.
		textview_title = (TextView)findViewById(R.id.textview_title_1);
		textview_title.setText(pTitle);
		
		textview_price = (TextView)findViewById(R.id.textview_title_2);
		textview_price.setText(pPrice);
		
		textview_time = (TextView) findViewById(R.id.textview_title_3);
		// The third line shows the rental window, computed from the current time.
		textview_time.setText(GetAvailablePeriod());
		
		return false;
	}
	
	/**
	 * Builds "start ~ end", where end is now plus 23 hours 59 minutes in the device's default time
	 * zone. For a start of 22:30 the end is 22:29 on the following day, because Calendar.add
	 * carries the overflow into the day, month and year fields.
	 */
	private String GetAvailablePeriod(){
		Calendar cal = Calendar.getInstance();
		//today
		int start_year = cal.get(Calendar.YEAR);
		// Calendar months are zero-based, hence the +1 here and for the end month.
		int start_month =cal.get(Calendar.MONTH) + 1;
		int start_date = cal.get(Calendar.DAY_OF_MONTH);
		int start_hour = cal.get(Calendar.HOUR_OF_DAY);
		int start_min = cal.get(Calendar.MINUTE);
		//add
		cal.add(Calendar.HOUR_OF_DAY, 23);
		cal.add(Calendar.MINUTE, 59);
		int end_year = cal.get(Calendar.YEAR);
		int end_month = cal.get(Calendar.MONTH) + 1;
		int end_date = cal.get(Calendar.DAY_OF_MONTH);
		int end_hour = cal.get(Calendar.HOUR_OF_DAY);
		int end_min = cal.get(Calendar.MINUTE);
		
		// Fields are zero-padded, giving year.month.day hour:minute with a four-digit year.
		String period = String.format("%04d.%02d.%02d %02d:%02d ~ ", start_year, start_month, start_date, start_hour, start_min);
		period += String.format("%04d.%02d.%02d %02d:%02d", end_year, end_month, end_date, end_hour, end_min);
		
	
		return period;
	}
	

	/**
	 * Posts to the order-ready endpoint with all buyer data in HTTP headers and an empty form
	 * body. The reply arrives asynchronously on the listeners below, so the returned false says
	 * nothing about the outcome.
	 */
	private boolean RequestIniPayOrderNumber(String phone)
	{
		RequestQueue req_Queue = GetDataFromServer.getInstance(this).getRequestQueue();
		
		String urlStr = "https://api.billing.example/json/inipay.ready.php";

		StringRequest postRequest = new StringRequest(Request.Method.POST, urlStr, new Response.Listener<String>() {
				@Override
				public void onResponse(String response) 
				{
					String result = response;
					
					try 
					{
						JSONObject root = new JSONObject(result);
						// getInt throws JSONException when resultCode is missing or not numeric,
						// which lands in the catch below.
						int code = root.getInt("resultCode");
						switch(code)
						{
						// Only 200 and 400 close this screen. Codes 401, 408, 409 and 500 show an
						// error and keep the screen open for another try, and any other code is
						// ignored.
						case 200:// success
							String order_id = root.getString("orderid");
							Intent intent = new Intent();
							intent.putExtra("orderid", order_id);
							// The caller reads the order id from the orderid extra under result
							// code 7.
							setResult(7, intent);
							finish();
							break;
						case 400:
							ShowErrorMessage(41, 282);
							finish();
							break;
						case 401:
							ShowErrorMessage(42, 283);
							break;
						case 408:
							ShowErrorMessage(43, 284);
							break;
						case 409:
							ShowErrorMessage(44, 285);
							break;
						case 500:
							ShowErrorMessage(45, 286);
							break;
						}
					}
					catch(JSONException e)
					{
						ShowErrorMessage(33, 287);
					}
				}
		}, new Response.ErrorListener()
		{
			@Override
			public void onErrorResponse(VolleyError error)
			{
				// Network and HTTP failures pass the Volley message to ErrorActivity with request
				// code 0.
				ShowErrorMessage(34, error.getMessage(), 288, 0);
			}
		}
		)
		{
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError
			{
				// Service id, product code and buyer fields travel as headers; phone is the value
				// captured when this request was built.
				HashMap<String, String> header = new HashMap<String, String>();
				header.put("serviceId", Authorization.GetServiceID(mCtx));
				header.put("pcode", pCode);
				header.put("buyername", name);
				header.put("buyerphone", phone);
				header.put("buyeremail", email);
				
				return header;
			}
			@Override
			protected Map<String, String> getParams()
			{
				// The POST body carries no form fields.
				HashMap<String, String> params = new HashMap<String, String>();
				return params;
			}
		};
		req_Queue.add(postRequest);
	
		return false;
	} // end of RequestIniPayOrderNumber()
	

////////////////////////////// event handling /////////////////////////////////
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Releasing the key re-enables handling of the next key-down.
		isKeyOnPress = false;
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// ignore repeated key-down events until the key is released
		if(isKeyOnPress == true)
		{
			// The first press passes through. Repeats return true, so they are consumed and never
			// reach the default handling.
			isKeyOnPress = true;
			return isKeyOnPress;
		}
		
		isKeyOnPress = true;
		
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Three overloads share the same intent setup. This one starts ErrorActivity without asking
	 * for a result; the others pass a request code, and the four-argument form also forwards a
	 * reason string.
	 */
	private void ShowErrorMessage(int error_code, int position)
	{
		Intent intent = new Intent(this, ErrorActivity.class);
		// SINGLE_TOP reuses an ErrorActivity already at the top instead of stacking another copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		this.overridePendingTransition(0, 0);
		intent.putExtra("errorCode", error_code);
		intent.putExtra("errorCodePosition", position);
		startActivity(intent);
	}
	
	private void ShowErrorMessage(int error_code, String reason, int position, int requestcode)
	{
		Intent intent = new Intent(this, ErrorActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		this.overridePendingTransition(0, 0);
		intent.putExtra("errorCode", error_code);
		intent.putExtra("errorCodeReason", reason);
		intent.putExtra("errorCodePosition", position);
		startActivityForResult(intent, requestcode);
	}
	
	private void ShowErrorMessage(int error_code, int position, int requestcode)
	{
		Intent intent = new Intent(this, ErrorActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		this.overridePendingTransition(0, 0);
		intent.putExtra("errorCode", error_code);
		intent.putExtra("errorCodePosition", position);
		startActivityForResult(intent, requestcode);
	}

	@Override
	public void onClick(View v) {
		// Handle clicks for various button
		switch (v.getId()) {
		// 구매 버튼 클릭
		case R.id.buttonOK:
		{
			// An empty field shows error 61 instead of contacting the server.
			String phone = edit_phone.getText().toString();
			if(phone.isEmpty())
				ShowErrorMessage(61, 289);
			else
				RequestIniPayOrderNumber(phone);
			
		}
			break;
		// 취소 버튼 클릭
		case R.id.buttonCancel:
			finish();
			break;
		default:
                break;
		}
	}

	@Override
	public void clearMetaKeyState(View view, Editable content, int states) {
		
	}

	@Override
	public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
		// Focus shifts without consuming the key, since false is returned for every case.
		switch(keyCode){
		//  UP, DOWN, LEFT 버튼 누르면 '구매' 버튼에 포커스
		case KeyEvent.KEYCODE_DPAD_UP:
		case KeyEvent.KEYCODE_DPAD_DOWN:
		case KeyEvent.KEYCODE_DPAD_LEFT:
			dialog_billing_info_button_ok.requestFocus();
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			dialog_billing_info_button_cancel.requestFocus();
			break;
		}
		return false;
	}

	@Override
	public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
		// Only the phone field is handled; for any other view every key falls through unconsumed.
		if(view.getId() == R.id.edittext_phone){
		
			switch (keyCode) {
			case KeyEvent.KEYCODE_0:
			case KeyEvent.KEYCODE_1:
			case KeyEvent.KEYCODE_2:
			case KeyEvent.KEYCODE_3:
			case KeyEvent.KEYCODE_4:
			case KeyEvent.KEYCODE_5:
			case KeyEvent.KEYCODE_6:
			case KeyEvent.KEYCODE_7:
			case KeyEvent.KEYCODE_8:
			case KeyEvent.KEYCODE_9:
				// Key codes 0 through 9 are consecutive, so subtracting KEYCODE_0 yields the
				// digit: KEYCODE_7 minus KEYCODE_0 gives 7, which is added as "7".
				if (text.length() > 0)
				{
					// 입력되어 있는 값이 있다면
					String temp = String.format("%d", keyCode - KeyEvent.KEYCODE_0);
					edit_phone.append(temp);
				}
				else
				{
					// 비어있는 값이라면
					String temp = String.format("%d", keyCode - KeyEvent.KEYCODE_0);
					edit_phone.setText(temp);
				}
				// Returning true marks the digit as consumed.
				return true;
				
			case KeyEvent.KEYCODE_BACK:
			case KeyEvent.KEYCODE_DEL:
				// Removes the last character, and clears the field when one character is left. On
				// an empty field it returns false, so the key is not consumed.
				if(text.length() > 1) {
					text.delete(text.length() - 1, text.length());
					edit_phone.setText(text);
				} else if(text.length() == 1){
					edit_phone.setText("");
				} else
					return false;
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onKeyOther(View view, Editable text, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only key-down actions are acted on; every other action returns false.
		if(event.getAction() == KeyEvent.ACTION_DOWN)
			switch(keyCode){
			case KeyEvent.KEYCODE_BACK:
				// BACK closes the screen only when nothing is typed; otherwise it falls through
				// unconsumed.
				if(edit_phone.getText().length() == 0){
					finish();
					return true;
				}
				break;
			case KeyEvent.KEYCODE_DPAD_CENTER:
				// The D-pad centre key submits like the OK button. An empty field shows error 61
				// and leaves the key unconsumed.
				String phone = edit_phone.getText().toString();
				if(phone.isEmpty()){
					ShowErrorMessage(61, 289);
					return false;
				} else {
					RequestIniPayOrderNumber(phone);
					return true;
				}
			default:
				break;
			}
		return false;
	}
}
