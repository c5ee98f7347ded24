/*
 * A lazily created singleton that forwards Android-side events to the Unity scene. It calls
 * UnityPlayer.UnitySendMessage on the game object named by GAMEOBJECT_NAME and picks the target
 * method by one of the string constants. Lifecycle events go through sendMessage to the Handle
 * method, with the enum constant's name as the argument. Other events go to their own method with
 * a string payload, which is empty for the video events.
 */
package com.yx.uabridge;

import com.unity3d.player.UnityPlayer;

import java.io.UnsupportedEncodingException;

public class UnityHandler {
	
	/**
	 * The constant names are sent as text, so renaming one changes what the Unity side receives.
	 */
	public enum Message {
		onCreate,
		onStart,
		onResume,
		onPause,
		onStop,
		onDestroy,
		onFullScreenClosed,
	};
	
	
	/**
	 * These fields are public and not final, so reassigning one redirects every later message.
	 */
	public static String GAMEOBJECT_NAME = "UnityHandler";
	public static String HANDLE = "Handle";
	public static String CLAIM = "Claim";
	public static String NEW_QUEST = "NewQuest";
	public static String GET_SERVER_TIME = "GetServerTime";
	public static String VIDEOCOMPLETED = "VideoCompleted";
	public static String VIDEOFETCHCOMPLETED = "VideoFetchCompleted";
	public static String VIDEOFETCHFAILED = "VideoFetchFailed";
	public static String VIDEOSTARTED = "VideoStarted";
	public static String VIDEOHIDE = "VideoHide";
	public static String VIDEOSHOW = "VideoShow";
	public static String PURCHASE = "PurchaseSuccess"; 
	

	private static UnityHandler sUnityHandler;
	
	public static UnityHandler getInstance()
	{
	    if( sUnityHandler == null )
	    {
	        sUnityHandler = new UnityHandler();
	    }
	    
	    return sUnityHandler;
	}
	
	/**
	 * A null or empty answer sends nothing; otherwise the bytes are decoded as UTF-8 and sent to
	 * Claim.
	 */
	public void onClaimQuest(final byte[] answer)
	{
        try {
            if( null != answer && answer.length > 0 )
            {
                String s = new String(answer, "UTF-8");
                UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, CLAIM, s);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
	}
	
	/**
	 * The time is sent as a decimal string, for example 1500 becomes "1500".
	 */
	public void onGetServerTime(long serverTime)
	{
	    UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, GET_SERVER_TIME, ""+serverTime);
	}
	
	public void onNewQuest(String quest)
	{
	    UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, NEW_QUEST, quest);
	}
	
	/**
	 * The product id is likewise sent as its decimal text.
	 */
	public void onPurchaseSuccess(int productId)
	{
		UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, PURCHASE, ""+productId);
	}
	
	public void onVideoCompleted()
	{
		UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, VIDEOCOMPLETED, "");
	}
	
	public void onVideoFetchCompleted()
	{
		UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, VIDEOFETCHCOMPLETED, "");
	}
	
	public void onVideoFetchFailed()
	{
		UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, VIDEOFETCHFAILED, "");
	}
	
	public void onVideoStarted()
	{
		UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, VIDEOSTARTED, "");
	}
	
	public void onVideoHide()
	{
		UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, VIDEOHIDE, "");
	}
	
	public void onVideoShow()
	{
		UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, VIDEOSHOW, "");
	}
	
	public  void sendMessage(Message message)
	{
		UnityPlayer.UnitySendMessage(GAMEOBJECT_NAME, HANDLE, message.toString());
	}
}
