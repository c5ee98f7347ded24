/*
 * Re-registers the one-minute repeating alarm through AlarmReceiver.Register each time a broadcast
 * arrives.
 */
package com.yx.general;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		AlarmReceiver.Register(context);
	}

}
