/*
 * Shows the SSID of the current Wi-Fi connection in a text view and opens the About Us screen from
 * a button. onCreate hands a WifiManagerBroadCastReceiver the system WifiManager and this activity
 * as its ResultProcessingInterface, so the receiver can call back into actionOnWifi, which reads
 * the SSID from that same manager.
 */
package veldalia.easyway.com.veldalia;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import veldalia.easyway.com.veldalia.utility.ResultProcessingInterface;
import veldalia.easyway.com.veldalia.utility.WifiManagerBroadCastReceiver;

public class MainActivity extends AppCompatActivity implements ResultProcessingInterface {

    private WifiManager wifiManager;
    private WifiManagerBroadCastReceiver wifiReceiver;
    private TextView wifiStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        wifiStatus = (TextView) findViewById(R.id.wifi_status);
        wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        wifiReceiver = new WifiManagerBroadCastReceiver(wifiManager, this);
        IntentFilter filter = new IntentFilter(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // Both actions go to one receiver, which stays registered until onDestroy unregisters it.
        registerReceiver(wifiReceiver, filter);
    }

    // The About Us button's android:onClick.
    public void openAboutUs(View view) {
        startActivity(new Intent(this, AboutUsActivity.class));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(wifiReceiver);
        super.onDestroy();
    }

    @Override
    public void actionOnWifi() {
        // getSSID wraps a UTF-8 name in double quotes, so a network named home is shown as "home"
        // with the quotes.
        wifiStatus.setText(wifiManager.getConnectionInfo().getSSID());
    }
}
