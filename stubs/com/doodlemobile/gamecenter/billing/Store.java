// Stand-in for the store billing SDK: its billing handler takes a message whose what is the index
// of the goods to buy and hands those goods on to UC pay, which asks for the payment.
package com.doodlemobile.gamecenter.billing;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.dorrovik.boxinghero.UCPay;

public class Store {
    private static final String TAG = "Store";
    private final Goods[] goods;
    private final Handler billingHandler;

    public Store(String publicKey, Goods[] goods) {
        this.goods = goods;
        Log.d(TAG, "Store, " + goods.length + " goods");
        billingHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Log.d(TAG, "buy " + msg.what + ", " + Store.this.goods[msg.what].sku);
                UCPay.purchaseProduct(msg.what, Store.this.goods[msg.what]);
            }
        };
    }

    public Handler getBillingHandler() {
        return billingHandler;
    }
}
