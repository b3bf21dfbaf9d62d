/*
 * Shows a single error message in a title-less, transparent-background window, then closes with an
 * error result when the OK button is pressed. onCreate reads the code, reason and position from
 * the launching Intent's extras and binds the views. It then picks one of two SetErrorMessage
 * overloads. The int overload maps each ErrorCode constant to a string resource and appends the
 * position in parentheses. The String overload shows the reason text as it is. Views must be bound
 * before either overload runs, because both write into errorMessage.
 */
package com.braneto.movie.ErrorProcess;

import static com.braneto.movie.ErrorProcess.ErrorCode.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.braneto.movie.CommonConstant;
import com.braneto.movie.R;

/**
 * The activity is its own click listener, so onClick receives clicks from every view registered
 * here; only the OK button is registered.
 */
public class ErrorActivity extends Activity implements View.OnClickListener {
    static final String TAG = "ErrorActivity";

    /**
     * Integer from the "errorCodePosition" extra, appended as "(n)" after most messages;
     * Bundle.getInt gives 0 when the extra is absent.
     */
    private int errPosition;
    /**
     * Free text from the "errorCodeReason" extra. It is kept as a field, not a local, because
     * SetErrorMessage(int, int) reads it for codes 50 and 58, and code 34 shows it alone.
     */
    private String errReason;

    /**
     * Public view references are null until InitUIControls runs after setContentView.
     */
    public Button           button_ok;
    public TextView         errorMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView adds content, otherwise Android
        // throws, so this order cannot be swapped.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Replaces the theme's window background, so the window itself paints no backdrop behind
        // the inflated layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.activity_error);

        // Must come after setContentView, because findViewById searches the inflated layout, and
        // before any SetErrorMessage call, which writes into errorMessage.
        InitUIControls();

        Intent intent = getIntent();
        // A missing "errorCode" extra reads as 0, which equals ERROR_CODE_EMPTY_MOVIE, so that
        // text is shown in this case.
        int err = intent.getExtras().getInt("errorCode");
        errReason = intent.getExtras().getString("errorCodeReason");
        errPosition = intent.getExtras().getInt("errorCodePosition");

        // Code 34 skips the resource table when a reason is present, and the reason string is
        // shown verbatim without a position suffix. Without a reason, it shows the code 38 text
        // instead: for example, code 34, no reason and position 5 gives the unknown-error text
        // followed by "(5)".
        if( err == ERROR_CODE_VOLLEY_ERROR)
        {
            if(errReason == null)
            {
                SetErrorMessage(ERROR_CODE_UNKNOWN_ERROR, errPosition);
            }else{
                SetErrorMessage(errReason);
            }
        }else{
            // errReason has already been stored above, which codes 50 and 58 rely on when building
            // their prefixed message.
            SetErrorMessage(err, errPosition);
        }

    }


    /**
     * Looks up the OK button and the message TextView and registers this activity for the button's
     * clicks; always returns true.
     */
    private boolean InitUIControls() {
        button_ok = (Button)findViewById(R.id.button_ok);
        errorMessage = (TextView)findViewById(R.id.textview_setup_errormessage);

        button_ok.setOnClickListener(this);

        return true;
    }

    /**
     * Only the OK button id is matched; clicks with any other id fall through the switch and do
     * nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_ok:
                // The caller receives RETURN_CODE_ERROR in onActivityResult when it started this
                // activity for a result; leaving by the back key instead yields
                // Activity.RESULT_CANCELED, since setResult is only called here.
                setResult(CommonConstant.RETURN_CODE_ERROR);
                finish();
                break;

        }
    }

    /**
     * Builds the text for a numeric code, usually the code's string resource followed by the
     * position in parentheses, and puts it in errorMessage. Returns true for every code with a
     * case and false only from default.
     */
    private boolean SetErrorMessage(int err_code, int err_position) {
        boolean bResult = true;
        String buffer;
        // Example: code 41 with position 3 selects error_code_security_bad_request and displays
        // that text followed by "(3)".
        switch(err_code)
        {
            case ERROR_CODE_EMPTY_MOVIE:
                buffer = getString(R.string.error_code_empty_movie) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_EMPTY_PREMIUM_MENU:
                buffer = getString(R.string.error_code_empty_premium_menu) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_EMPTY_PREMIUM_MOVIE:
                buffer = getString(R.string.error_code_empty_premium_movie) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_EMPTY_MOVIE_NEW:
                buffer = getString(R.string.error_code_empty_movie_new) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_EMPTY_MOVIE_ADULT:
                buffer = getString(R.string.error_code_empty_movie_adult) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_EMPTY_PREMIUM_TOP10:
                buffer = getString(R.string.error_code_empty_premium_top10) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_EMPTY_PREMIUM_RELEASE:
                buffer = getString(R.string.error_code_empty_premium_release) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_SERVICE_CODE:
                buffer = getString(R.string.error_code_service_code) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_EMPTY_3D_MOVIE:
                buffer = getString(R.string.error_code_empty_3d_movie) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_EMPTY_3D_MOVIE_ADULT:
                buffer = getString(R.string.error_code_empty_3d_movie_adult) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_EMPTY_PREMIUM_MOVIE_INFO:
                buffer = getString(R.string.error_code_empty_premium_movie_info) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_EMPTY_PREMIUM_MOVIE_INFO_IMAGE:
                buffer = getString(R.string.error_code_empty_premium_movie_info_image) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_EMPTY_CABLE_TV:
                buffer = getString(R.string.error_code_empty_cable_tv) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_EMPTY_PREMIUM_FANTASY:
                buffer = getString(R.string.error_code_empty_premium_fantasy) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_EMPTY_PREMIUM_COMEDY:
                buffer = getString(R.string.error_code_empty_premium_comedy) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_EMPTY_PREMIUM_ADULT:
                buffer = getString(R.string.error_code_empty_premium_adult) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_EMPTY_PREMIUM_ADULT_FOREIGN:
                buffer = getString(R.string.error_code_empty_premium_adult_foreign) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_EMPTY_PREMIUM_ADULT_JAPAN:
                buffer = getString(R.string.error_code_empty_premium_adult_japan) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_EMPTY_PREMIUM_ADULT_KOREA:
                buffer = getString(R.string.error_code_empty_premium_adult_korea) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_EMPTY_PREMIUM_ROMANCE:
                buffer = getString(R.string.error_code_empty_premium_romance) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_EMPTY_PREMIUM_THRILLER:
                buffer = getString(R.string.error_code_empty_premium_thriller) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            // Code 21 shares the adult 3D text with code 9.
            case ERROR_CODE_EMPTY_FREE_3D_ADULT_NEW:
                buffer = getString(R.string.error_code_empty_3d_movie_adult) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            // Code 22 reuses the plain 3D text of code 8.
            case ERROR_CODE_EMPTY_FREE_3D_NEW:
                buffer = getString(R.string.error_code_empty_3d_movie) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_EMPTY_FREE_3D_ADULT_FOREIGN:
                buffer = getString(R.string.error_code_empty_3d_movie_adult_foreign) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_EMPTY_FREE_3D_ADULT_JAPAN:
                buffer = getString(R.string.error_code_empty_3d_movie_adult_japan) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_EMPTY_FREE_3D_ADULT_KOREA:
                buffer = getString(R.string.error_code_empty_3d_movie_adult_korea) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_EMPTY_FREE_NEW:
                buffer = getString(R.string.error_code_empty_free_new) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_EMPTY_FREE_NEW_FOREIGN:
                buffer = getString(R.string.error_code_empty_free_new_foreign) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_EMPTY_FREE_NEW_KOREA:
                buffer = getString(R.string.error_code_empty_free_new_korea) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_EMPTY_FREE_ADULT_KOREA:
                buffer = getString(R.string.error_code_empty_free_adult_korea) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_EMPTY_FREE_ADULT_JAPAN:
                buffer = getString(R.string.error_code_empty_free_adult_japan) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_EMPTY_FREE_ADULT_FOREIGN:
                buffer = getString(R.string.error_code_empty_free_adult_foreign) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_VIDEO_URL:
                buffer = getString(R.string.error_code_video_url) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_VOLLEY_ERROR:
                buffer = getString(R.string.error_code_volley_error) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            // Code 59 has no resource of its own and shows the same invalid-JSON text as code 33.
            case ERROR_CODE_INVALID_FUNCTION:
                buffer = getString(R.string.error_code_invalid_json) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_INVALID_JSON:
                buffer = getString(R.string.error_code_invalid_json) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_NULL_DATA:
                buffer = getString(R.string.error_code_null_data) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_INVALID_WEB_URL:
                buffer = getString(R.string.error_code_invalid_web_url) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_APPLICATION_NOT_INSTALLED:
                buffer = getString(R.string.error_code_application_not_installed) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_UNKNOWN_ERROR:
                buffer = getString(R.string.error_code_unknown_error) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_SERVER_TIME:
                buffer = getString(R.string.error_code_server_time) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_SYSTEM_TIME:
                buffer = getString(R.string.error_code_system_time) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_NOT_ADULT:
                buffer = getString(R.string.error_code_not_adult) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_SECURITY_BAD_REQUEST:
                buffer = getString(R.string.error_code_security_bad_request) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_SECURITY_UNAUTH:
                buffer = getString(R.string.error_code_security_unauth) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_SECURITY_SESSION_EXPIRED:
                buffer = getString(R.string.error_code_security_session_expired) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_SECURITY_NO_SERVICE_ID:
                buffer = getString(R.string.error_code_security_no_service_id) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_SECURITY_INTERNAL_SERVER_ERROR:
                buffer = getString(R.string.error_code_security_internal_server_error) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_SECURITY_NO_SERVICE_ITEM:
                buffer = getString(R.string.error_code_security_no_service_item) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_NO_AUTHENTICATION:
                buffer = getString(R.string.error_code_no_authentication) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_NULL_EMAIL:
                buffer = getString(R.string.error_code_null_email) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_NULL_PHONE:
                buffer = getString(R.string.error_code_null_phone) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_NULL_NAME:
                buffer = getString(R.string.error_code_null_name) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_INVALID_CODE:
                buffer = getString(R.string.error_code_invalid_code) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            // Code 57 shares the null-data text of code 35.
            case ERROR_CODE_NULL:
                buffer = getString(R.string.error_code_null_data) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_SECURITY_ALREADY_PAY:
                buffer = getString(R.string.error_code_security_already_pay) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_SECURITY_PAY_NOT:
                buffer = getString(R.string.error_code_security_pay_not) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_SECURITY_PAY_EXPIRED:
                buffer = getString(R.string.error_code_security_pay_expired) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_INVALID_NUMBER:
                buffer = getString(R.string.error_code_invalid_number) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_ABNORMAL_EXECUTE:
                buffer = getString(R.string.error_code_abnormal_execute) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_VERSION_NAME_NOT_FOUND:
                buffer = getString(R.string.error_code_version_not_found) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_SET_UP_FAILED:
                buffer = getString(R.string.error_code_setup_failed) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            // The only case that appends no position: the Wi-Fi text is shown alone.
            case ERROR_CODE_WIFI_CONNECT:
                buffer = getString(R.string.wifi_disconnected);
                errorMessage.setText(buffer);
                break;
            // The reason is prefixed with a space before the resource text. For example, reason
            // "X" and position 2 give "X " followed by the popup_not_found text and "(2)". Code 58
            // below follows the same pattern.
            case ERROR_CODE_APPLICATION_NOT_FOUND:
                buffer = errReason + " " + getString(R.string.popup_not_found) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;
            case ERROR_CODE_DATA_PROCESS_ERROR:
                buffer = errReason + " " + getString(R.string.data_process_error) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;

            case ERROR_CODE_NOT_HANAMOVIE_DEVICE:
                buffer = getString(R.string.error_code_abnormal_device) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                break;

            // Catches any int without a case. Among the ErrorCode constants these are 65, 66, 67,
            // 69, 70 and 71, plus any value outside 0–71. The unknown-error text is shown with the
            // position, and the only false result comes from here.
            default:
                buffer = getString(R.string.error_code_unknown_error) + "(" + err_position + ")";
                errorMessage.setText(buffer);
                bResult = false;
        }
        return bResult;
    }

    /**
     * The overload taken for a code 34 with a reason: the text is set exactly as given, with no
     * resource lookup and no position suffix.
     */
    private void SetErrorMessage(String c) {
        errorMessage.setText(c);
    }

}
