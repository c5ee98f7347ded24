// Stand-in for the OneWay ad SDK's way a video ended.
package mobi.oneway.sdk;

public enum OnewayVideoFinishType {
    ERROR, SKIPPED, COMPLETED
}
