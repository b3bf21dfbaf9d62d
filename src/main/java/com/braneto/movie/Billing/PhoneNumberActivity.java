/*
 * Asks the user for a phone number with remote-control keys and hands it back to the calling
 * activity. onCreate shows the optional movie title extra as the heading, then InitUIControls
 * wires this activity as click, key and view-key listener for the OK button and the number field.
 * The KeyListener methods apply digits and deletions to the field, and arrow keys move focus to
 * OK. Either the OK button or the D-pad centre key finishes with result code 3 and the number
 * under the phonenumber extra. An empty field opens ErrorActivity with error 54 instead.
 */
package com.braneto.movie.Billing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.braneto.movie.ErrorProcess.ErrorActivity;
import com.braneto.movie.R;

public class PhoneNumberActivity extends Activity implements View.OnClickListener, KeyListener, View.OnKeyListener{

	private Button button_phone_number_ok;
	private TextView title_phone_number;
	private EditText edit_phone_number;
	private String title;
	/**
	 * Blocks repeated key-downs between a press and its release.
	 */
	private boolean isKeyOnPress = false;
	static final String TAG = "PhoneNumberActivity";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setContentView(R.layout.activity_phone_number);
	
		Intent intent = getIntent();
		title = intent.getStringExtra("mv_title");
		InitUIControls();
	}
	
	public boolean InitUIControls(){
		title_phone_number = (TextView) findViewById(R.id.title_phone_number);
		
		// Without a title extra, the layout's own heading text stays.
		if(title != null)
			title_phone_number.setText(title);
		
		button_phone_number_ok = (Button) findViewById(R.id.button_phone_number_ok);
		button_phone_number_ok.setOnClickListener(this);
		
		edit_phone_number = (EditText) findViewById(R.id.edit_phone_number);
		edit_phone_number.setTextIsSelectable(true);
		edit_phone_number.setKeyListener(this);
		edit_phone_number.setOnKeyListener(this);
		return false;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.button_phone_number_ok:
				{
					String number = edit_phone_number.getText().toString();
					// An empty number keeps the screen open and shows error 54; otherwise the
					// number is returned with result code 3.
					if(number != null) {
						if(number.isEmpty())
							ShowErrorMessage(54, 370);
						else {
							Intent intent = new Intent();
							intent.putExtra("phonenumber", number);
							setResult(3, intent);
							finish();
						}
					}
				}
				break;
		}
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		isKeyOnPress = false;
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// ignore repeated key-down events until the key is released
		if(isKeyOnPress == true)
		{
			// Repeats of a held key are consumed here and never reach the default handler.
			isKeyOnPress = true;
			return isKeyOnPress;
		}
		
		isKeyOnPress = true;
		return super.onKeyDown(keyCode, event);
	}

	private void ShowErrorMessage(int error_code, int position)
	{
		Intent intent = new Intent(this, ErrorActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		overridePendingTransition(0, 0);
		intent.putExtra("errorCode", error_code);
		intent.putExtra("errorCodePosition", position);
		startActivity(intent);
	}

	@Override
	public int getInputType() {
		// Zero is InputType.TYPE_NULL, so input methods send raw key events to the KeyListener
		// methods.
		return 0;
	}

	@Override
	public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
		switch(keyCode){
		//  UP, DOWN, LEFT, RIGHT 버튼 누르면 확인 버튼에 포커스
		case KeyEvent.KEYCODE_DPAD_UP:
		case KeyEvent.KEYCODE_DPAD_DOWN:
		case KeyEvent.KEYCODE_DPAD_LEFT:
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			button_phone_number_ok.requestFocus();
			break;
		}
		return false;
	}

	@Override
	public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
		if(view.getId() == R.id.edit_phone_number){
		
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
				// Digit key codes are consecutive: KEYCODE_3 minus KEYCODE_0 is 3, which is added
				// as "3".
				if (text.length() > 0)
				{
					// 입력되어 있는 값이 있다면
					String temp = String.format("%d", keyCode - KeyEvent.KEYCODE_0);
					edit_phone_number.append(temp);
				}
				else
				{
					// 비어있는 값이라면
					String temp = String.format("%d", keyCode - KeyEvent.KEYCODE_0);
					edit_phone_number.setText(temp);
				}
				return true;
				
			case KeyEvent.KEYCODE_BACK:
			case KeyEvent.KEYCODE_DEL:
				// Deletes the last character, or clears a one-character field. When the field is
				// already empty, the key is left unconsumed.
				if(text.length() > 1) {
					text.delete(text.length() - 1, text.length());
					edit_phone_number.setText(text);
				} else if(text.length() == 1){
					edit_phone_number.setText("");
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
	public void clearMetaKeyState(View view, Editable content, int states) {
		
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if(event.getAction() == KeyEvent.ACTION_DOWN)
			switch(keyCode){
			case KeyEvent.KEYCODE_BACK:
				// BACK leaves the screen only when nothing is typed.
				if(edit_phone_number.getText().length() == 0){
					finish();
					return true;
				}
				break;
			case KeyEvent.KEYCODE_DPAD_CENTER:
				String number = edit_phone_number.getText().toString();
				if(number != null) {
					if(number.isEmpty()){
						ShowErrorMessage(54, 370);
						return true;
					} else {
						Intent intent = new Intent();
						intent.putExtra("phonenumber", number);
						setResult(3, intent);
						finish();
					}
				}
				// The centre key is consumed whether the number was returned or the error was
				// shown.
				return true;
		}
		return false;
	}
}
