// Stand-in for the OneWay ad SDK's listener.
package mobi.oneway.sdk;

public interface OnewaySdkListener {
    void onAdReady(String placementId);

    void onAdStart(String placementId);

    void onAdFinish(String placementId, OnewayVideoFinishType result);

    void onSdkError(OnewaySdkError error, String message);
}
