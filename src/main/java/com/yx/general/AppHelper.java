/*
 * Static helpers: Alarm schedules a single wall-clock broadcast of ACTION_ALARM, and rate opens
 * the market page for a package, showing a toast when no app can handle it.
 */
package com.yx.general;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.dorrovik.KingOfBoxing.R;

public class AppHelper {

	public static String ACTION_ALARM = "com.yx.android.intent.action.ALARM";
	
	public static void Alarm(Context context, long triggerAtTime)
	{
		AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		// FLAG_ONE_SHOT lets this PendingIntent be sent only once; RTC_WAKEUP reads triggerAtTime
		// as wall-clock milliseconds.
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_ALARM), PendingIntent.FLAG_ONE_SHOT);
		am.set(AlarmManager.RTC_WAKEUP, triggerAtTime, sender);
	}
	
	public static void rate(Context ctx, String pkg) {
		Intent i = null;
		try {
			i = new Intent(Intent.ACTION_VIEW);
			// NEW_TASK is needed because ctx may not be an Activity.
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.setData(Uri.parse("market://details?id=" + pkg));
			ctx.startActivity(i);
		} catch (ActivityNotFoundException anfe) {
			Toast.makeText(
					ctx,
					ctx.getResources().getString(
							R.string.settings_title_rate_not_found),
					Toast.LENGTH_SHORT).show();
		}
	}
}
