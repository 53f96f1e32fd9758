package com.welvilix.calculatorvault.browser;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.welvilix.calculatorvault.R;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.FaceDownActivity;
import app.ads.util.AppUtils;
import app.ads.util.PreferenceHelper;
import browser.ads.BannerVisibilityListener;
import browser.ads.BrowserConfigListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Private browser: an address field and a WebView. Back goes through the page history before it
 * leaves the screen.
 */
public class BrowserActivity extends FaceDownActivity {
    public FirebaseRemoteConfig remoteConfig;
    public FrameLayout adViewFrame;
    public LinearLayout bannerContainer;
    public InterstitialAd interstitialAd;
    public com.facebook.ads.InterstitialAd fbInterstitialAd;
    public EditText addressText;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        AppUtils.setupToolbar(this, getString(R.string.browser));
        remoteConfig = AppUtils.getRemoteConfig();
        AudienceNetworkAds.initialize(this);
        bannerContainer = findViewById(R.id.banner_container);
        adViewFrame = findViewById(R.id.banner_admob);
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new BrowserConfigListener(this));
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new BannerVisibilityListener(this));

        webView = findViewById(R.id.browser_webview);
        // Links open inside this WebView rather than in another browser.
        webView.setWebViewClient(new WebViewClient());
        addressText = findViewById(R.id.browser_address);
        addressText.setOnEditorActionListener((v, actionId, event) -> {
            // An IME action comes without an event; the enter key comes as a down and an up event.
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                loadAddress();
            }
            return true;
        });
        Button goButton = findViewById(R.id.browser_go);
        goButton.setOnClickListener(v -> loadAddress());
    }

    /**
     * Loads the typed address, with http:// added when it has no scheme.
     */
    public void loadAddress() {
        String address = addressText.getText().toString().trim();
        if (address.isEmpty()) {
            return;
        }
        if (!address.contains("://")) {
            address = "http://" + address;
        }
        webView.loadUrl(address);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
        // "fb" shows the Audience Network interstitial; "admob" and any other value the AdMob
        // one, when it has been loaded.
        if (PreferenceHelper.getAdType(this).equals("fb")) {
            AppUtils.showFbInterstitial(fbInterstitialAd);
        } else if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
