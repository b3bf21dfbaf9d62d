/*
 * Reacts to connectivity broadcasts by checking whether Wi-Fi or Ethernet is connected or
 * connecting. When MainActivity.IsHanaMovieDevice is true, it logs the resulting state.
 */
package com.braneto.movie;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.braneto.movie.ErrorProcess.ErrorActivity;

public class NetworkChangeReceiver extends BroadcastReceiver
{
	
	static final String TAG = "NetworkChangeReceiver"; 
	private Context context;
	
	@Override
	public void onReceive(final Context context, final Intent intent)
	{
			
		ConnectivityManager connMgr 	= (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getNetworkInfo returns null for a network type the device lacks, hence the null checks
		// below.
		NetworkInfo mWifi 				= connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo mEthernet 			= connMgr.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
		
		// check network connectivity
		boolean isConnected	= false;
			
		// Either network being connected or connecting counts as connected.
		if(mWifi != null && mWifi.isConnectedOrConnecting())
				isConnected = true;
		
		if(mEthernet != null && mEthernet.isConnectedOrConnecting())
			isConnected = true;
		
		if(MainActivity.IsHanaMovieDevice == true)
		{
			if (isConnected)
				Log.e(TAG, "Network CONNECTED");
			else
				Log.e(TAG, "Network DISCONNECTED");
		}
	} // end of onReceive()
	
	private void ShowErrorMessage(int error_code, int position)
	{
		Intent intent = new Intent(context, ErrorActivity.class);
		// NEW_TASK is required when starting an activity from a non-activity context such as a
		// receiver's.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("errorCode", error_code);
		intent.putExtra("errorCodePosition", position);
		context.startActivity(intent);
	}
}
