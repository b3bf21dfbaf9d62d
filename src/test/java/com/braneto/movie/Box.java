/*
 * Makes the Robolectric device look like the box. It sets the static Build fields and registers an
 * ethernet NetworkInfo in the shadow ConnectivityManager. Both must run before an activity reads
 * them, which is why Flow.launch calls them before building MainActivity.
 */
package com.braneto.movie;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** The test's own calls that play the box: its identity and its ethernet link. */
final class Box {
	static void identity() {
		// ReflectionHelpers overwrites these final static fields for the rest of the test.
		ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "MBX");
		ReflectionHelpers.setStaticField(Build.class, "MODEL", "HanaMovieBox");
		ReflectionHelpers.setStaticField(Build.class, "ID", "KOT49H");
		ReflectionHelpers.setStaticField(Build.class, "SERIAL", "12345678900");
		ReflectionHelpers.setStaticField(Build.class, "BOARD", "m201");
	}

	/**
	 * Calling this with false and then building MainActivity again makes the app see no network.
	 */
	static void ethernet(boolean connected) {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
		// The entry stays marked available even when disconnected; only the state and the detailed
		// state follow the flag.
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_ETHERNET, ShadowNetworkInfo.newInstance(
				connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_ETHERNET, 0, true, state));
	}
}
