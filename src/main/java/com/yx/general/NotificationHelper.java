/*
 * Posts one of two fixed-text notifications that open BoxingActivity when tapped, and can cancel
 * them. Both show methods post under the same id, R.string.app_name, so the newer one replaces the
 * older. Both store the NotificationManager in the static nm field that clearNotification reads,
 * so clearNotification does nothing until a show method has run in this process.
 */
package com.yx.general;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dorrovik.KingOfBoxing.R;
import com.dorrovik.boxinghero.BoxingActivity;

public class NotificationHelper {
	
	private static NotificationManager nm = null;
	
	public static void clearNotification(Context context)
	{
		if(nm != null)
		{
			nm.cancelAll();	
			nm  = null;
		}
	}

	public static void showEnergyNotification(Context context) {
		final Intent intent = new Intent(context, BoxingActivity.class);
		nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification();
		// FLAG_ONLY_ALERT_ONCE keeps sound and vibration from repeating when a notification with
		// the same id is posted again.
		notification.flags = Notification.FLAG_ONLY_ALERT_ONCE;
		notification.icon = R.drawable.app_icon;
		// Request code 0 with FLAG_UPDATE_CURRENT makes both notifications reuse one
		// PendingIntent.
		notification.contentIntent = PendingIntent.getActivity(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.setLatestEventInfo(context, context.getResources().getString(R.string.app_name), "Your energies are refilled! Go on fighting!",
				notification.contentIntent);
		nm.notify(R.string.app_name, notification);
	}

	public static void showNotification(Context context) {
		final Intent intent = new Intent(context, BoxingActivity.class);
		nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification();
		notification.flags = Notification.FLAG_ONLY_ALERT_ONCE;
		notification.icon = R.drawable.app_icon;
		notification.contentIntent = PendingIntent.getActivity(context, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.setLatestEventInfo(context, context.getResources().getString(R.string.app_name), "Free daily trainings available! Go training!",
				notification.contentIntent);
		nm.notify(R.string.app_name, notification);
	}
}
