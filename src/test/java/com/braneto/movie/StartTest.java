/*
 * Checks start-up and service-code setup. A MainActivity built without the fixture's box setup
 * goes to ErrorActivity. Setup through the dialog stores the code and broadcasts it. Codes of the
 * wrong length are refused. Setup opened without the initial-setup extra asks for a password
 * first. Dialogs are driven by filling the newest dialog's field and clicking its OK, so each step
 * depends on the dialog just shown.
 */
package com.braneto.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.braneto.movie.ErrorProcess.ErrorActivity;
import com.braneto.movie.Security.Authorization;
import com.braneto.movie.Setup.SetupActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** Job 1: the device check and the launcher's values. */
	@Test
	public void anotherDeviceShowsAbnormalDeviceAndTheBoxWithoutLauncherValuesShowsError55() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent error = shadowOf(main).getNextStartedActivity();
		assertEquals(ErrorActivity.class.getName(), error.getComponent().getClassName());
		// After Box.identity and Box.ethernet(true), the next start no longer fails with 68; it
		// fails with 55 at position 1.
		assertEquals(68, error.getIntExtra("errorCode", -1));

		Box.identity();
		Box.ethernet(true);
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		error = shadowOf(main).getNextStartedActivity();
		assertEquals(55, error.getIntExtra("errorCode", -1));
		assertEquals(1, error.getIntExtra("errorCodePosition", -1));
	}

	static void enterServiceCode(String code) {
		// Reads the newest dialog, so it must be called while the service-code dialog is the one
		// most recently shown.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.edittext_service_code)).setText(code);
		dialog.findViewById(R.id.button_ok_dialog).performClick();
	}

	/** Job 2: first setup stores the code upper-case, tells the launcher and loads the home screen. */
	@Test
	public void firstSetupStoresTheCodeAndLoadsTheHomeScreen() throws Exception {
		MainActivity main = Flow.launch(null);
		SetupActivity setup = Flow.open(main, SetupActivity.class);
		enterServiceCode("testbox01");
		// The lower-case input comes back upper-case from Authorization, and the last broadcast
		// carries the same upper-case value.
		assertEquals("TESTBOX01", Authorization.GetServiceID(setup));
		List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		Intent told = broadcasts.get(broadcasts.size() - 1);
		assertEquals("com.braneto.launcher.setup", told.getAction());
		assertEquals("TESTBOX01", told.getStringExtra("value_servicecode"));
		Dialog info = ShadowDialog.getLatestDialog();
		assertEquals("서비스 코드가 등록되었습니다.", ((TextView) info.findViewById(R.id.textview_infodialog_errormessage)).getText().toString());
		info.findViewById(R.id.button_infodialog_ok).performClick();
		assertTrue(SystemClock.uptimeMillis() < 1_000_000_000_000L);
		Flow.returnResult(main, setup);
		Flow.waitUntil(() -> SystemClock.uptimeMillis() > 1_000_000_000_000L);

		main.findViewById(R.id.imageView_movie2).requestFocus();
		HomeScreenTest.loaded(main);
		assertEquals(10, ((GridView) main.findViewById(R.id.gridview_main_menu)).getAdapter().getCount());

		MainActivity again = Flow.launch(null);
		SetupActivity shortCode = Flow.open(again, SetupActivity.class);
		enterServiceCode("ABC12");
		// A five-character code leaves setup with result code 2, and the main screen then reports
		// error 52.
		assertEquals(2, shadowOf(shortCode).getResultCode());
		Flow.returnResult(again, shortCode);
		Flow.expectError(again, 52);
	}

	/** Service codes of 6 to 11 characters are accepted, 5 and 12 refused. */
	@Test
	public void serviceCodeLength() {
		String[] codes = {"abcde", "abcdef", "abcdefghijk", "abcdefghijkl"};
		boolean[] accepted = {false, true, true, false};
		for (int i = 0; i < codes.length; i++) {
			// The stored code is cleared before each case, so a code accepted in an earlier case
			// cannot satisfy the next assertion.
			Authorization.SetServiceID(RuntimeEnvironment.getApplication(), null);
			SetupActivity setup = Robolectric.buildActivity(SetupActivity.class,
					new Intent().putExtra("DEVICE_INITIAL_SETUP", true)).setup().get();
			enterServiceCode(codes[i]);
			// An accepted code finishes setup, so acceptance is checked as not finishing being
			// false. A refused code leaves the screen open and stores nothing.
			assertEquals(codes[i], accepted[i], !setup.isFinishing());
			assertEquals(codes[i], accepted[i] ? codes[i].toUpperCase() : null, Authorization.GetServiceID(setup));
		}
	}

	/** Job 15: from the settings menu, setup asks for the password first. */
	@Test
	public void setupFromTheSettingsMenuAsksForThePassword() throws Exception {
		Flow.launch(Flow.SERVICE_CODE);
		Robolectric.buildActivity(SetupActivity.class).setup();
		Dialog password = ShadowDialog.getLatestDialog();
		((EditText) password.findViewById(R.id.edittext_password)).setText("1234");
		// A wrong password brings up an info dialog, and the same password dialog takes a second
		// try. The accepted password leads to the service-code field.
		password.findViewById(R.id.button_password_ok).performClick();
		assertEquals("비밀번호가 틀렸습니다.",
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textview_infodialog_errormessage)).getText().toString());

		((EditText) password.findViewById(R.id.edittext_password)).setText("0000");
		password.findViewById(R.id.button_password_ok).performClick();
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.edittext_service_code) != null);
	}
}
