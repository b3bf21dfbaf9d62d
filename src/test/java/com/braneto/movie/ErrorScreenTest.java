/*
 * Builds ErrorActivity directly from an intent and checks what it shows. The intent carries the
 * error code, the position and an optional reason. Each check starts a fresh activity, so no state
 * carries over between checks.
 */
package com.braneto.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.braneto.movie.ErrorProcess.ErrorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorScreenTest {

	static ErrorActivity show(int code, String reason, int position) {
		// The raw extra keys must match the ones ErrorActivity reads; Flow.expectError reads
		// "errorCode" under the same key.
		Intent intent = new Intent().putExtra("errorCode", code).putExtra("errorCodePosition", position);
		// With a null reason the extra is left out entirely, so the activity sees it as missing,
		// not as an empty string.
		if (reason != null) intent.putExtra("errorCodeReason", reason);
		return Robolectric.buildActivity(ErrorActivity.class, intent).setup().get();
	}

	static String message(int code, String reason, int position) {
		return ((TextView) show(code, reason, position).findViewById(R.id.textview_setup_errormessage)).getText().toString();
	}

	/** Job 12: the message with its position, and OK returns result 6. */
	@Test
	public void messageWithPositionAndOkReturnsResult6() {
		ErrorActivity error = show(33, null, 4);
		// The position follows the message in parentheses; position 4 gives "(4)".
		assertEquals("서버 데이터를 읽지 못했습니다.(4)", ((TextView) error.findViewById(R.id.textview_setup_errormessage)).getText().toString());
		error.findViewById(R.id.button_ok).performClick();
		// Pressing OK both sets the result code and finishes the activity.
		assertEquals(6, shadowOf(error).getResultCode());
		assertTrue(error.isFinishing());
	}

	/** Reasons for codes 34, 50 and 58; codes with no case; the Wi-Fi message has no position. */
	@Test
	public void reasonsUnknownCodesAndWifi() {
		// With code 34, a reason replaces the whole message and drops the position. Without one,
		// the generic message appears, followed by "(35)".
		assertEquals("timeout", message(34, "timeout", 35));
		assertEquals("알 수 없는 오류가 발생했습니다.(35)", message(34, null, 35));
		// For codes 50 and 58, the reason becomes the first word of a fixed sentence, which is
		// then followed by the position.
		assertEquals("사진 앱이 설치되어 있지 않습니다.(20)", message(50, "사진", 20));
		assertEquals("결제 데이터를 처리하지 못했습니다.(260)", message(58, "결제", 260));
		// Code 65 has no message of its own and falls back to the generic one.
		assertEquals("알 수 없는 오류가 발생했습니다.(9)", message(65, null, 9));
		// Code 51 is the only code here whose message carries no position.
		assertEquals("인터넷이 연결되어 있지 않습니다.", message(51, null, 9));
	}
}
