/*
 * Robolectric tests that drive both activities through clicks and broadcasts, then check the view
 * text, the toolbar and the intents that get started. Robolectric creates both activities fresh
 * for each test through their full start-up, so MainActivity's Wi-Fi receiver is already
 * registered. The status helper sends one broadcast and returns whatever the status view shows
 * afterwards. The network helper builds the NetworkInfo extra that a network-state broadcast
 * carries.
 */
package veldalia.easyway.com.veldalia;

import static android.content.Intent.*;
import static android.net.wifi.WifiManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.*;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final AboutUsActivity about = Robolectric.setupActivity(AboutUsActivity.class);
    private final MainActivity main = Robolectric.setupActivity(MainActivity.class);

    @Test
    public void aboutShowsTextAndBackFinishes() {
        assertTrue(((TextView) about.findViewById(R.id.about_us_text)).getText().toString().startsWith("Wi-Fi Status shows"));
        Toolbar toolbar = (Toolbar) about.findViewById(R.id.toolbar);
        assertEquals("About Us", toolbar.getTitle());
        // The test relies on the toolbar's second child being the navigation view, whose click
        // must finish the activity.
        toolbar.getChildAt(1).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void aboutSharesTheApp() {
        about.findViewById(R.id.share_hotspot).performClick();
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals("Share via", chooser.getStringExtra(EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(EXTRA_INTENT);
        assertEquals(ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Try this Wi-Fi app", send.getStringExtra(EXTRA_SUBJECT));
        // Only the package-id suffix of the share text is fixed; the text before it is not
        // checked.
        assertTrue(send.getStringExtra(EXTRA_TEXT).endsWith("?id=veldalia.easyway.com.veldalia"));
    }

    @Test
    public void aboutOpensTheStorePageOnlyWhenAStoreHandlesIt() {
        about.findViewById(R.id.get_app).performClick();
        // No activity resolves the market intent yet, so the first click must start nothing.
        assertNull(shadowOf(about).getNextStartedActivity());
        Intent view = new Intent(ACTION_VIEW, Uri.parse("market://details?id=com.easyway.freewifi"));
        // Registering a resolver makes the market URI resolvable, so the second click is expected
        // to start exactly this intent.
        shadowOf(about.getPackageManager()).addResolveInfoForIntent(view, ShadowResolveInfo.newResolveInfo("Store", "store", "store.Store"));
        about.findViewById(R.id.get_app).performClick();
        // filterEquals compares action, data, type, class and categories but ignores extras.
        assertTrue(view.filterEquals(shadowOf(about).getNextStartedActivity()));
    }

    @Test
    public void appStartsOnMainWhoseButtonOpensAbout() {
        Intent launch = main.getPackageManager().getLaunchIntentForPackage(main.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        main.findViewById(R.id.about_us).performClick();
        assertEquals(AboutUsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private String status(String action, String key, Parcelable state) {
        main.sendBroadcast(new Intent(action).putExtra(key, state));
        // Broadcast delivery runs on the main looper, so without idling it the receiver has not
        // run yet and the old text would be read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) main.findViewById(R.id.wifi_status)).getText().toString();
    }

    private String network(NetworkInfo.State state) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(null, 1, 0, true, state);
        // The fields are set directly so the info reports a WIFI type and the requested state.
        ReflectionHelpers.setField(info, "mTypeName", "WIFI");
        ReflectionHelpers.setField(info, "mState", state);
        return status(NETWORK_STATE_CHANGED_ACTION, EXTRA_NETWORK_INFO, info);
    }

    @Test
    public void mainShowsSsidWhenWifiConnects() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("home");
        shadowOf(main.getApplication().getSystemService(WifiManager.class)).setConnectionInfo(info);
        // A Wi-Fi status of ASSOCIATED leaves the view empty. Only COMPLETED makes it show the
        // quoted SSID.
        assertEquals("", status(SUPPLICANT_STATE_CHANGED_ACTION, EXTRA_NEW_STATE, SupplicantState.ASSOCIATED));
        assertEquals("\"home\"", status(SUPPLICANT_STATE_CHANGED_ACTION, EXTRA_NEW_STATE, SupplicantState.COMPLETED));
        shadowOf(info).setSSID("cafe");
        // Changing the SSID shows nothing new until a CONNECTED network broadcast arrives;
        // DISCONNECTED keeps "home" on screen.
        assertEquals("\"home\"", network(NetworkInfo.State.DISCONNECTED));
        assertEquals("\"cafe\"", network(NetworkInfo.State.CONNECTED));
    }
}
