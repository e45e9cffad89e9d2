/*
 * Callback the Wi-Fi receiver invokes when a connection starts or completes.
 */
package veldalia.easyway.com.veldalia.utility;

public interface ResultProcessingInterface {
    void actionOnWifi();
}
