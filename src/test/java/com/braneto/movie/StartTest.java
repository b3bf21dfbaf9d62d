package com.braneto.movie;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.braneto.movie.ErrorProcess.ErrorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the device check and the launcher's values. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void anotherDeviceShowsAbnormalDeviceAndTheBoxWithoutLauncherValuesShowsError55() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent error = shadowOf(main).getNextStartedActivity();
		assertEquals(ErrorActivity.class.getName(), error.getComponent().getClassName());
		assertEquals(68, error.getIntExtra("errorCode", -1));

		Box.identity();
		Box.ethernet(true);
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		error = shadowOf(main).getNextStartedActivity();
		assertEquals(55, error.getIntExtra("errorCode", -1));
		assertEquals(1, error.getIntExtra("errorCodePosition", -1));
	}
}
