/*
 * Checks the log line written under the tag NetworkChangeReceiver after a connectivity broadcast.
 * lastLog sends the broadcast and returns the newest entry for that tag. The test compares that
 * entry once after launch and once after the Wi-Fi network has been set to disconnected.
 */
package com.braneto.movie;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkChangeReceiverTest {

	static String lastLog() {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// The main looper must be idled after sendBroadcast, because Robolectric delivers the
		// broadcast there; without this the newest entry could belong to an earlier change. If the
		// tag has no entries, logs.get(-1) throws.
		shadowOf(Looper.getMainLooper()).idle();
		java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("NetworkChangeReceiver");
		return logs.get(logs.size() - 1).msg;
	}

	/** Job 16: on the box, a connectivity change is logged as connected or disconnected. */
	@Test
	public void logsConnectedAndDisconnected() throws Exception {
		Flow.launch(Flow.SERVICE_CODE);
		assertEquals("Network CONNECTED", lastLog());

		Box.ethernet(false);
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// The Wi-Fi entry of the shadow ConnectivityManager is replaced by a DISCONNECTED one
		// before the next broadcast, so the receiver reads that state when lastLog fires again.
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertEquals("Network DISCONNECTED", lastLog());
	}
}
