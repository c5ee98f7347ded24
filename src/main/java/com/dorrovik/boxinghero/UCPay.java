/*
 * Static wrapper around the SDKCore payment SDK. initUCPay stores the Activity context and starts
 * the SDK, purchaseProduct maps a SKU index to a product code and starts a payment, and one shared
 * listener turns SDK callbacks into a Goods success call on the UI thread. All state lives in
 * static fields, so initUCPay must be given an Activity before purchaseProduct or onDestroy runs,
 * and only one purchase is tracked at a time.
 */
package com.dorrovik.boxinghero;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.doodlemobile.gamecenter.billing.Goods;
import com.ninegame.payment.sdk.Response;
import com.ninegame.payment.sdk.SDKCallbackListener;
import com.ninegame.payment.sdk.SDKCore;
import com.ninegame.payment.sdk.SDKError;

public class UCPay {
	private static final String appId = "YOUR_APP_ID";
	private static final String appName = "King Of Boxing";
	
	private static String m_payCode;
	private static int m_sku_id; 
	private static Goods mGoods;
	private static Context mContext;
	private static String TAG = "crazyUCPay";
	/**
	 * Set when a payment starts and cleared by onPayResult, so callbacks that arrive while it is
	 * false, such as the init result, never reach Goods.
	 */
	private static boolean isPaying = false;
	
	public static void initUCPay(Context context){
		mContext = context;
		Intent intent = new Intent();
		intent.putExtra("app_id", appId);
		// 调用者Activity
		try {
			SDKCore.initSDK((Activity)mContext, intent, mSDKCallbackListener);
		} catch (SDKError e) {
			Log.d(TAG,"initUCPay error");
			e.printStackTrace();
		}
	}
	
	private static SDKCallbackListener mSDKCallbackListener = new SDKCallbackListener() {
		@Override
		public void onSuccessful(int type, Response response) {
			// 正常返回
			// 在Response中，getType代表支付状态类型：100为初始化，101为支付
			Log.d(TAG, "SDKCallbackListener,onSuccessful," + type);
			// Type 100 is only logged; type 101 completes the purchase when one is in progress.
			if (response.getType() == 100) {
				Log.d(TAG, "LISTENER_TYPE_INIT");
			} else if (response.getType() == 101) {
				Log.d(TAG, "LISTENER_TYPE_PAY00");
				if(isPaying){					
					response.setMessage("00");
					onPayResult(true);
					// The event names the SKU by its BoxingActivity.SKU_ID entry, for example
					// index 3 gives "pay_success_" + SKU_ID[3].
					BoxingActivity.startEventByStr("pay_success_" + BoxingActivity.SKU_ID[m_sku_id]);
				}
			}
		}

		@Override
		public void onErrorResponse(SDKError error) {
			String errorMsg = error.getMessage();
			int errorCode = error.getCode();
			Log.d(TAG, "onErrorResponse, " + errorMsg + "," + errorCode);
			if(isPaying){	
				onPayResult(false);				
			}
		}
	};
	
	/**
	 * Maps SKU indexes 0 to 11 to fixed product codes; any other index leaves m_payCode null, and
	 * that null is still put in the pay intent.
	 */
	private static void setPayData(int sku_id){
		m_sku_id = sku_id;
		switch (sku_id) {
        case 0:
        	m_payCode = "fe80ba3156444ceebf4db2cb4d9c0dc3";
            break;
        case 1:
        	m_payCode = "f94117dcebb24fd393bb3a0302fc82d6";
            break;
        case 2:
        	m_payCode = "c3f0179b4ffd46e28294eb8c95692a9c";
            break;
        case 3:
        	m_payCode = "ff4e4e23c4f54a099defc2ab525e4202";
            break;
        case 4:
        	m_payCode = "144f55989adc4a8ba6812b0d131ca413";
            break;
        case 5:
        	m_payCode = "3dd87d77efb74b22b60886a310dde974";
            break;
        case 6:
        	m_payCode = "ef8cddf7e51d4cea84004c9def2ad37b";
            break;
        case 7:
        	m_payCode = "c510911b9f11415abaacdaa938e0417f";
            break;
        case 8:
        	m_payCode = "8ac8fd4c2acd4ca88a4aae74c214424e";
            break;
        case 9:
        	m_payCode = "37f7e52569254f46b3979bd8c93861c6";
            break;
        case 10:
        	m_payCode = "31d941c673724b489f1cf7d1154b4d04";
            break;
        case 11:
        	m_payCode = "f20fe6ff55e041d8a29cde25df9b1261";
            break;
        default:
        	m_payCode = null;
            break;
		}
	}
	
	/**
	 * Clears isPaying first so later callbacks are ignored; only a success result reaches Goods,
	 * and it does so on the UI thread.
	 */
	private static void onPayResult(final boolean result){
		Log.d(TAG, "onPayResult," + result);
		isPaying = false;
		((Activity)mContext).runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if(result){
					mGoods.onPurchaseSuccess();
				}
			}
		});
	}
	
	/**
	 * Goods and the SKU are stored before the pay call so the listener can use them. An index
	 * outside SKU_ID, or any SDK exception, is caught and reported as a failed payment.
	 */
	public static void purchaseProduct(int sku_id,Goods goods) {
		mGoods = goods;
		setPayData(sku_id);		
		Log.d(TAG, "m_sku_id = " + m_sku_id + ", m_payCode = " + m_payCode);
		Intent payIntent = new Intent();
		payIntent.putExtra("app_name", appName);
		payIntent.putExtra("product_id", m_payCode);
		try {
			isPaying = true;
			BoxingActivity.startEventByStr("pay_touch_" + BoxingActivity.SKU_ID[sku_id]);
			SDKCore.pay((Activity)mContext, payIntent, mSDKCallbackListener);
		} catch (Exception e) {
			onPayResult(false);
			e.printStackTrace();
		}
	}
	
	public static void onDestroy(){
		SDKCore.exitSDK((Activity)mContext);
	}
	
}
