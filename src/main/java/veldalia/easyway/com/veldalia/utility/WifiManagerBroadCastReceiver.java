/*
 * Listens for Wi-Fi broadcasts and calls the supplied callback when the supplicant reports a
 * completed association or the network info shows Wi-Fi connecting or connected. The caller
 * supplies the callback at construction and must register this receiver for both actions. One
 * connection can fire the callback several times.
 */
package veldalia.easyway.com.veldalia.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiManager;
import android.util.Log;

public class WifiManagerBroadCastReceiver extends BroadcastReceiver{
    private WifiManager wifiManager;
    private ResultProcessingInterface resultProcessingInterface;

    public WifiManagerBroadCastReceiver(WifiManager wifiManager, ResultProcessingInterface resultProcessingInterface) {
        this.wifiManager = wifiManager;
        this.resultProcessingInterface = resultProcessingInterface;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            SupplicantState state = intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
            Log.d("FreeWifi", state.toString());
            if (SupplicantState.isValidState(state)) {
                // Only COMPLETED triggers the callback; other valid states, such as SCANNING, are
                // just logged.
                if (state == SupplicantState.COMPLETED) {
                    resultProcessingInterface.actionOnWifi();
                }
            }
        } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            NetworkInfo state = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            // Matches NetworkInfo's text form; the leading space keeps DISCONNECTING and
            // DISCONNECTED from matching, because in those words CONNECT has no space before it.
            if (state != null && state.getTypeName().equals("WIFI") && state.toString().contains(" CONNECTING")) {
                resultProcessingInterface.actionOnWifi();
            }else if(state != null && state.getTypeName().equals("WIFI") && state.toString().contains(" CONNECTED")){
                resultProcessingInterface.actionOnWifi();
            }
        }
    }
}
