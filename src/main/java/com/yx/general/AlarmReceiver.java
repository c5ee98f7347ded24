/*
 * Keeps game timers in the "com.yx.boxinghero" SharedPreferences up to date from a once-a-minute
 * broadcast. Register schedules a repeating broadcast of AppHelper.ACTION_ALARM. On each tick,
 * onReceive resets the three free gym counters every six hours and refills energy at one unit per
 * fifteen minutes, posting a NotificationHelper notification when the matching preference is 1.
 * Times are stored as millisecond strings, so those keys must hold numbers that Long.parseLong can
 * read.
 */
package com.yx.general;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {
	
	public static void Register(Context context)
	{
		//Cancel alarams
		Intent intent = new Intent();
		intent.setAction(AppHelper.ACTION_ALARM);
		intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
		
		// The same action and request code 0 yield the same PendingIntent each time, so cancel
		// removes any earlier alarm and repeated registration does not stack alarms.
		PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
		// The elapsed-realtime clock makes the first tick immediate and keeps the schedule
		// unaffected by wall-clock changes; WAKEUP fires even while the device sleeps.
		long firstime = SystemClock.elapsedRealtime();
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		
		// Schedule the alarm!
		am.cancel(sender);
		//One minute
		am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
		firstime, 60*1000, sender);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		
		SharedPreferences sharedPref = context.getSharedPreferences(
				"com.yx.boxinghero", Context.MODE_PRIVATE);
	
		Calendar c = Calendar.getInstance();
		long now = c.getTimeInMillis();
		long gymTime = Long.parseLong(sharedPref.getString("gymTime", "0"));
		
		//SomeThing that should be checked every minute.
		if(now - gymTime >= 6*60*60*1000)
		{
			// Each counter is set to coef_training_times (default 1), not added to.
			int count = sharedPref.getInt("coef_training_times", 1); 
			sharedPref.edit().putInt("gymSandbagCount", count).commit();
			sharedPref.edit().putInt("gymReflexbagCount", count).commit();
			sharedPref.edit().putInt("gymSquatCount", count).commit();
			sharedPref.edit().putString("gymTime", String.valueOf(gymTime)).commit();
			if(sharedPref.getInt("pref_bool_notification",0) == 1)
			{
				NotificationHelper.showNotification(context);
			}
			// The stamp is the current time, so the next reset comes six hours after this tick.
			sharedPref.edit().putString("gymTime", String.valueOf(now)).commit();
		}
		
		long energyTime = Long.parseLong(sharedPref.getString("energyTime", "0"));
		// An energyTime of 0 means no refill is pending.
		if(energyTime != 0)
		{
			if(now - energyTime >= 15*60*1000)
			{
				// Counts whole 15-minute steps, for example 40 minutes gives add = 2.
				long add = (now - energyTime)/(15*60*1000);
				int currentEnergy = sharedPref.getInt("energyCurrent", 5);
				int maxEnergy = sharedPref.getInt("energyMax", 5);
				// A refill past the maximum is clamped and the timer restarts at now; the alert
				// fires only if energy was below the maximum.
				if(currentEnergy + add > maxEnergy)
				{
					sharedPref.edit().putInt("energyCurrent", maxEnergy).commit();
					sharedPref.edit().putString("energyTime", String.valueOf(now)).commit();
					if(currentEnergy < maxEnergy && sharedPref.getInt("pref_bool_energy",0) == 1)
					{
						NotificationHelper.showEnergyNotification(context);	
					}
				}
				else if( currentEnergy + add == maxEnergy)
				{
					sharedPref.edit().putInt("energyCurrent", maxEnergy).commit();
					sharedPref.edit().putString("energyTime", String.valueOf(now)).commit();
					if(sharedPref.getInt("pref_bool_energy",0) == 1)
					{
						NotificationHelper.showEnergyNotification(context);	
					}
				}
				else
				{
					sharedPref.edit().putInt("energyCurrent", (int)(currentEnergy + add)).commit();
					// The timer moves only by the steps counted, so 40 minutes moves it 30, and
					// the 10 leftover minutes carry into the next tick.
					sharedPref.edit().putString("energyTime", String.valueOf(energyTime + add*15*60*1000)).commit();
				}
			}
		}
	}

}
