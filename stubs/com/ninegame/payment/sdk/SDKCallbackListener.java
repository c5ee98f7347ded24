// Stand-in for the UC pay SDK's callback.
package com.ninegame.payment.sdk;

public interface SDKCallbackListener {
    void onSuccessful(int type, Response response);

    void onErrorResponse(SDKError error);
}
