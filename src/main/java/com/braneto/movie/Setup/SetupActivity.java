/*
 * Runs the device setup flow that stores a service code and announces it by broadcast. onCreate
 * opens the service-code dialog directly when the launching intent carries DEVICE_INITIAL_SETUP as
 * true, and otherwise opens a password dialog first. All three dialogs send their OK buttons to
 * the single onClick, which uses the clicked view ID to pick the next step: a correct password
 * leads to the service-code dialog, and a valid code is saved through Authorization and reported
 * in a result dialog. The failure paths set RETURN_CODE_SETUP_FAILED and finish. Each dialog's
 * view fields are filled only when that dialog is built, so onClick relies on that order.
 */
package com.braneto.movie.Setup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.braneto.movie.CommonConstant;
import com.braneto.movie.R;
import com.braneto.movie.Security.Authorization;

public class SetupActivity extends Activity implements View.OnClickListener,View.OnFocusChangeListener,DialogInterface.OnKeyListener{
	
	static final String TAG = "SetupActivity";
	
	/** 
	 * @comment 다이얼로그
	 */
	private Dialog dialog; /** @comment 서비스 코드를 입력하는 다이얼로그*/
	private Dialog passwordDialog;
	private Dialog infoDialog; /** @comment 설정결과를 보여주는 다이얼로그*/
	
	/**
	 * @comment 다이얼로그의 메시지를 변경하기 위해 
	 */
	private TextView infoDialogTitle;
	/**
	 * Its text is compared in onClick to tell a success result from a wrong-password result, since
	 * no separate flag records which one was shown.
	 */
	private TextView infoDialogMessage;
	
	private static final int MAX_SERVICE_CODE_SIZE = 8;
	
	/**
	 * @comment 브로드 캐스팅 메시지 ID
	 */
	private final String ACT_SETUP_LAUNCHER= "com.braneto.launcher.setup";
	private final String KEY_SERVICE_CODE = "value_servicecode";
	
	/**
	 * @comment 다이얼로그구성요소
	 */
	private EditText passwordDialogEdittext;
	
	private Button button_ok;
	private Button password_dialog_button_ok;
	
	/**
	 * Set by the first key-down and cleared by key-up, so repeated key-down events while a key is
	 * held are consumed in onKeyDown.
	 */
	private boolean isKeyOnPress = false;
			
	/**
	 * Stored password, loaded when the password dialog is built; it is null if none was ever
	 * saved.
	 */
	public String password;
	private EditText edittext_service_code;
	private Button info_dialog_button_ok;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setup);
		
		// 장비초기설정을 위한 변수 가져오기(Setup Activity를 두번 호출하지 않기 위해)
		Intent getIntent = getIntent();
		// An absent extra counts as false, which sends the launch to the password dialog.
		Boolean first_run = getIntent.getBooleanExtra("DEVICE_INITIAL_SETUP", false);
		if(first_run)
		{
			// 최초 실행 이거나 재설정 호출일때는 바로 다이얼로그 호출
			ShowSetupDialog();
		}
		else
		{
			// 장비 설정 메뉴를 통해 들어온 경우는 암호를 먼저 입력하도록 한다.
			ShowPasswordDialog();		
		}
	}
	
	private void ShowPasswordDialog()
	{
		passwordDialog = new Dialog(this);
		passwordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		passwordDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Not cancelable, so the back key and outside touches do not close it; with onBackPressed
		// empty, the OK button is the way forward.
		passwordDialog.setCancelable(false);
		
		passwordDialog.setContentView(R.layout.dialog_password_setup_activity);

		password_dialog_button_ok = (Button)passwordDialog.findViewById(R.id.button_password_ok);
		passwordDialogEdittext = (EditText)passwordDialog.findViewById(R.id.edittext_password);

		password_dialog_button_ok.setOnClickListener(this);
		password_dialog_button_ok.setOnFocusChangeListener(this);
		
		// Loaded before the dialog is shown so that onClick has a value to compare against when OK
		// is pressed.
		password = Authorization.GetPassword(this);
			
		passwordDialog.show();
	}
	
	private void ShowSetupDialog()
	{
		dialog = new Dialog(this);
        /*다이얼로그창제거*/
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        /*다이얼로그의레이아웃설정*/
        dialog.setContentView(R.layout.dialog_setup_activity);
        
        /*다이얼로그의하부컴포넌트설정*/
        edittext_service_code = (EditText)dialog.findViewById(R.id.edittext_service_code);
        button_ok = (Button)dialog.findViewById(R.id.button_ok_dialog);
        
        button_ok.setOnClickListener(this);
        button_ok.setOnFocusChangeListener(this);
        edittext_service_code.setOnFocusChangeListener(this);
        
        String servicecode = Authorization.GetServiceID(this);
        if(servicecode != null)
        {
        	// A previously saved code is shown masked as a password, and the cursor is placed
        	// after its last character so that typing appends to it.
        	edittext_service_code.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        	edittext_service_code.setText(servicecode);
        	int len = edittext_service_code.getText().length();
        	edittext_service_code.setSelection(len);
        }
        
        dialog.show();
        // Back-key handling is attached only to this dialog; onKey closes the activity with a
        // failed result when the back key is released.
        dialog.setOnKeyListener(this);
	}
	
	/**
     * 입력된 서비스 코드의 길이가 6~11자인지 확인한다.
     * @return 입력정보의 상태
     */
    private boolean IsValidServiceCode(String tempCode)
	{
		boolean bResult = false;

		if(tempCode != null)
		{
			int tempLength = tempCode.length();
			// For example, "ABC12" (5 characters) fails and "ABC123" (6 characters) passes.
			if(tempLength > 5 && tempLength < 12)
			{
				bResult = true;
			}
		}
		
		return bResult;
	}

	@Override
	public void onClick(View v) 
	{
		switch(v.getId())
		{
			/*입력한 서비스 코드를 저장하고 브로드캐스트로 알리는 과정*/
			case R.id.button_ok_dialog:
				/*사용자 입력 정보의 형식이 맞는지 확인*/
				String servicecode = edittext_service_code.getText().toString();
				// Invalid input does not prompt again: the dialog closes and the activity finishes
				// with a failed result.
				if(IsValidServiceCode(servicecode))
				{
					Intent actSendingIntent = new Intent();
					actSendingIntent.setAction(this.ACT_SETUP_LAUNCHER);
					// The code is upper-cased for both the broadcast extra and the stored value,
					// so "ab12cd" is sent and saved as "AB12CD".
					actSendingIntent.putExtra(this.KEY_SERVICE_CODE, servicecode.toUpperCase());
					Authorization.SetServiceID(this, servicecode.toUpperCase());
					this.sendBroadcast(actSendingIntent);
					
					dialog.dismiss();/*다이얼로그창 Close*/
					// Shows the success dialog; its OK button later finishes the activity with
					// RETURN_CODE_SETUP_COMPLETE.
					ShowSetUpResultDialog(true);
				}
				else
				{
					/*예외처리*/
					setResult(CommonConstant.RETURN_CODE_SETUP_FAILED);
					dialog.dismiss();/*다이얼로그창 Close*/
					finish(); /*현재 화면이 종료 되도록*/
				}
				break;
				
				
			/*버튼처리*/
			case R.id.button_infodialog_ok:
				infoDialog.dismiss();
				// A false result is shown only after a wrong password, so passwordDialog has been
				// created whenever the else branch runs.
				if(infoDialogMessage.getText().equals(getString(R.string.dialog_setup_success)))
				{
					setResult(CommonConstant.RETURN_CODE_SETUP_COMPLETE);
					finish();
				}
				else
				{
					passwordDialog.dismiss();
					infoDialog.dismiss();
					setResult(CommonConstant.RETURN_CODE_SETUP_FAILED);
					finish(); /*현재 화면이 종료 되도록*/
				}
				break;
				
			case R.id.button_password_ok:
				/*Password 체크*/
				if(passwordDialogEdittext.getText().toString().equals(password))
				{
					passwordDialog.dismiss();
					ShowSetupDialog();
				}
				else
				{
					passwordDialogEdittext.setText("");
					// Clears the field, but the result dialog's OK button then finishes the
					// activity instead of returning to the password prompt.
					ShowSetUpResultDialog(false);
				}
				break;
		}
	}
	
	/**
	 * @comment 설정 결과를 보여주는 다이얼로그
	 */
	private void ShowSetUpResultDialog(boolean bSuccess)
	{
		infoDialog = new Dialog(this);
		infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		infoDialog.setCancelable(false);
		
		/*다이얼로그의 레이아우 설정*/
		infoDialog.setContentView(R.layout.dialog_info);
		
		/*다이얼로그 내부 컴포넌트 설정*/
		infoDialogTitle = (TextView)infoDialog.findViewById(R.id.textview_infodialog_title);
		infoDialogMessage = (TextView)infoDialog.findViewById(R.id.textview_infodialog_errormessage);
		info_dialog_button_ok = (Button)infoDialog.findViewById(R.id.button_infodialog_ok);
		infoDialogTitle.setText(R.string.dialog_setup_title);
		
		if(bSuccess)
		{
			infoDialogMessage.setText(R.string.dialog_setup_success);
		}
		else
			infoDialogMessage.setText(R.string.error_code_wrong_password);
		
		/*버튼 처리*/
		info_dialog_button_ok.setOnClickListener(this);
		infoDialog.show();
	}
	
	// 장비 초기 설정 관련 시 뒤로가기 차단
	@Override
	public void onBackPressed()
	{
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) 
	{
		/*포커스 위치에 따라 키패드를 보이거나 숨긴다*/
		switch(v.getId())
		{
		default :
			break;
		// When focus moves onto the OK button, the keyboard is hidden; when focus leaves it, the
		// keyboard is requested for the button view.
		case R.id.button_password_ok:
			if(hasFocus)
			{
				InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	            inputMgr.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
			}
			else
			{
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
			}
			break;
			
		// Only focus gain is handled here; losing focus leaves the keyboard as it is.
		case R.id.edittext_service_code:
			if(hasFocus)
			{
				InputMethodManager inputMgrPass = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	            inputMgrPass.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
			}
			break;
			
		case R.id.button_ok_dialog:
			if(hasFocus)
			{
				InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	            inputMgr.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
			}
			break;
		}
	}

	@Override
	public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) 
	{
		// Only the release of the back key counts; other keys return false so that the dialog
		// processes them normally.
		if(event.getAction()==KeyEvent.ACTION_UP && keyCode==KeyEvent.KEYCODE_BACK)
		{
			dialog.dismiss();/*다이얼로그창 Close*/
			setResult(CommonConstant.RETURN_CODE_SETUP_FAILED);
			finish(); /*현재 화면이 종료 되도록*/
			return true;
		}
		else
		{
			return false;
		}
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		isKeyOnPress = false;
		return super.onKeyUp(keyCode, event);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Holding a key sends repeated key-down events, and only the first reaches super; the rest
		// return true until onKeyUp clears the flag.
		if(isKeyOnPress)
		{
			return true;
		}
		else
		{
			isKeyOnPress = true;
			return super.onKeyDown(keyCode, event);
		}
	}
	
	// 하위 액티비티가 결과 코드 6을 돌려주면 결과 2로 종료한다.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
 
        // Only request code 0 is handled, and only a RETURN_CODE_ERROR result ends setup; other
        // results leave the activity open.
        switch(requestCode){
            case 0:
            	if (resultCode == CommonConstant.RETURN_CODE_ERROR) {
            		setResult(CommonConstant.RETURN_CODE_SETUP_FAILED);
					finish();
            	}
                break;
        }
    }
}
