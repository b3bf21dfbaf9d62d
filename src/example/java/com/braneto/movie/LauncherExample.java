package com.braneto.movie;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.StubServers;

/**
 * The box's launcher, and no more: it starts MainActivity with the launch intent and its values,
 * starts each activity that the app starts as Android would, then prints the text of the screen
 * on top and saves a screenshot of it as target/screenshot.png. Robolectric is the device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
public class LauncherExample {

	@Test
	public void launch() throws Exception {
		// The stubs are started before MainActivity is built, so they are running while it sets
		// up.
		StubServers.start();
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.putExtra("value_auto", 1).putExtra("value_language", 0)
				.putExtra("value_password", "0000").putExtra("value_servicecode", "TESTBOX01");
		Activity top = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		// The loop ends when an activity starts nothing within the wait. `top` is then the last
		// one started, which is the screen on top.
		for (Intent next; (next = waitForNextActivity(top)) != null; ) {
			// Each started activity is built from the class named in the intent's component. An
			// intent with no explicit component throws a NullPointerException here.
			top = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		}

		View screen = top.getWindow().getDecorView();
		StringBuilder text = new StringBuilder();
		collectText(screen, text);
		System.out.println("Screen on top: " + top.getClass().getSimpleName() + "\n" + text);

		// The decor view has its laid-out size only after setup. A width or height of 0 makes
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The target directory must already exist, because FileOutputStream does not create it.
		try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** Lets the app run (its server replies arrive on the main looper) for up to five seconds. */
	private static Intent waitForNextActivity(Activity top) throws InterruptedException {
		// 50 rounds with a 100 ms sleep come to about five seconds. The looper is idled first, so
		// queued replies are handled before each check.
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(top).getNextStartedActivity();
			if (next != null) return next;
			Thread.sleep(100);
		}
		return null;
	}

	private static void collectText(View view, StringBuilder text) {
		// INVISIBLE and GONE views are skipped together with all their children.
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			text.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectText(((ViewGroup) view).getChildAt(i), text);
		}
	}
}
