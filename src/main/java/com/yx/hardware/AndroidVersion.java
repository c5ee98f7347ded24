/*
 * Reports the device API level from Build.VERSION.SDK_INT; IsHigherThan23 returns true for levels
 * above 10.
 */
package com.yx.hardware;

import android.os.Build;

public class AndroidVersion {
	
	public static boolean IsHigherThan23()
	{
		return getVersion() > 10;
	}
    /**
     * 
     * @return android版本
     */
    public static int getVersion()
    {
        return Build.VERSION.SDK_INT;
    }
    
}
