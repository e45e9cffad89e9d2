/*
 * Shows an about screen whose text is rendered from an HTML string resource. Its toolbar's up
 * arrow acts as back. Two clickable text views open a store listing for another app and a share
 * chooser with a plain-text message. onCreate sets the layout before any view lookup and routes
 * each click to a private helper.
 */
package veldalia.easyway.com.veldalia;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

public class AboutUsActivity extends AppCompatActivity {

    private TextView aboutUsTextView;
    private TextView shareApp;
    private TextView getFreeWifApp;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us);
        aboutUsTextView = (TextView) findViewById(R.id.about_us_text);
        // Html.fromHtml turns the resource's markup into styled text, so tags in the string show
        // as formatting.
        aboutUsTextView.setText(Html.fromHtml(getResources().getString(R.string.about_us_text)));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setUpToolbar(toolbar);
        shareApp = (TextView) findViewById(R.id.share_hotspot);
        getFreeWifApp = (TextView) findViewById(R.id.get_app);
        getFreeWifApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFreeWifiApp();
            }
        });

        shareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });

    }

    private void getFreeWifiApp(){
        Intent sendIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+"com.easyway.freewifi"));
        // resolveActivity returns null when no installed app handles market: links, so the click
        // does nothing instead of throwing ActivityNotFoundException.
        if(sendIntent.resolveActivity(getPackageManager()) != null){
            startActivity(sendIntent);
        }
    }

    private void shareApp(){
        Intent intent=new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.share_app_subject));
        intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_app_text));
        // The chooser asks the user to pick a target on each share.
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_app_title)));
    }

    private void setUpToolbar(Toolbar toolbar){
        // setSupportActionBar must run first, or getSupportActionBar returns null below.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.about_us));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
