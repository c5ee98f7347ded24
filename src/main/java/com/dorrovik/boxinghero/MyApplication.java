/*
 * On process start, reads the TD_ID and TD_Channel strings from this app's own manifest meta-data
 * and passes them, with the application context, to TalkingDataGA.init.
 */
package com.dorrovik.boxinghero;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.tendcloud.tenddata.TalkingDataGA;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        initTD();
    }


    private void initTD() {
        ApplicationInfo appInfo = null;
        try {
            // GET_META_DATA is required here, because without it the returned ApplicationInfo has
            // no metaData bundle filled in.
            appInfo = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String appKey = appInfo.metaData.getString("TD_ID");
        String channel = appInfo.metaData.getString("TD_Channel");
        TalkingDataGA.init(this, appKey, channel);
    }

}
