// Stand-in for the OneWay ad SDK's error kind; this stand-in reports no errors.
package mobi.oneway.sdk;

public enum OnewaySdkError {
}
