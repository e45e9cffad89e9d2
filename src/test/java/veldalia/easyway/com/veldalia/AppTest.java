package veldalia.easyway.com.veldalia;

import static android.content.Intent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowResolveInfo;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final AboutUsActivity about = Robolectric.setupActivity(AboutUsActivity.class);

    @Test
    public void aboutShowsTextAndBackFinishes() {
        assertTrue(((TextView) about.findViewById(R.id.about_us_text)).getText().toString().startsWith("Wi-Fi Status shows"));
        Toolbar toolbar = (Toolbar) about.findViewById(R.id.toolbar);
        assertEquals("About Us", toolbar.getTitle());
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
        assertTrue(send.getStringExtra(EXTRA_TEXT).endsWith("?id=veldalia.easyway.com.veldalia"));
    }

    @Test
    public void aboutOpensTheStorePageOnlyWhenAStoreHandlesIt() {
        about.findViewById(R.id.get_app).performClick();
        assertNull(shadowOf(about).getNextStartedActivity());
        Intent view = new Intent(ACTION_VIEW, Uri.parse("market://details?id=com.easyway.freewifi"));
        shadowOf(about.getPackageManager()).addResolveInfoForIntent(view, ShadowResolveInfo.newResolveInfo("Store", "store", "store.Store"));
        about.findViewById(R.id.get_app).performClick();
        assertTrue(view.filterEquals(shadowOf(about).getNextStartedActivity()));
    }
}
