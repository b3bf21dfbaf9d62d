/*
 * Checks digit entry on two phone-number screens through one shared routine. enterAndErase types
 * with number keys, erases with Del and Back, and expects a Back on an empty field to finish the
 * activity. Each test builds its activity with the extras that screen reads and passes in the id
 * of its text field.
 */
package com.braneto.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.braneto.movie.Billing.BillingActivity;
import com.braneto.movie.Billing.PhoneNumberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhoneEntryTest {

	/** Digits build the number, Del and Back erase one each, Back on an empty field closes. */
	static void enterAndErase(Activity activity, int field) {
		TextView phone = activity.findViewById(field);
		// Trace: 0105, then Del gives 010, then Back gives 01, then two more Backs empty the field
		// while the screen stays open. Only the fifth erasing key, pressed on an empty field,
		// finishes the activity.
		PlayAndBuyTest.type(activity, "0105");
		assertEquals("0105", phone.getText().toString());
		Flow.press(activity, KeyEvent.KEYCODE_DEL);
		assertEquals("010", phone.getText().toString());
		Flow.press(activity, KeyEvent.KEYCODE_BACK);
		assertEquals("01", phone.getText().toString());
		Flow.press(activity, KeyEvent.KEYCODE_BACK);
		Flow.press(activity, KeyEvent.KEYCODE_BACK);
		assertEquals("", phone.getText().toString());
		assertFalse(activity.isFinishing());
		Flow.press(activity, KeyEvent.KEYCODE_BACK);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void billingNumberEntry() {
		Intent intent = new Intent().putExtra("pcode", "P01").putExtra("mv_title", "t").putExtra("mv_price", "3,500원");
		enterAndErase(Robolectric.buildActivity(BillingActivity.class, intent).setup().get(), R.id.edittext_phone);
	}

	@Test
	public void phoneNumberEntry() {
		enterAndErase(Robolectric.buildActivity(PhoneNumberActivity.class, new Intent().putExtra("mv_title", "t")).setup().get(),
				R.id.edit_phone_number);
	}
}
