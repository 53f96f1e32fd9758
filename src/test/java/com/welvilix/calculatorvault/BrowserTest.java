package com.welvilix.calculatorvault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.welvilix.calculatorvault.browser.BrowserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;

import app.ads.util.PreferenceHelper;

/** Job 10: the browser, opened by home's Browser tile. */
public class BrowserTest extends VaultTestBase {

    @Test
    public void typedAddressLoadsAndBackWalksTheHistory() throws Exception {
        HomeTest.storePin();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        nextStarted(home); // the permission request
        PreferenceManager.getDefaultSharedPreferences(home).edit().remove("pref_ads").commit();
        home.browserButton.performClick();
        BrowserActivity browser = launch(nextStarted(home));
        idle(100);
        // BrowserConfigListener ran: it stored the (empty) interstitial type and, with no remote
        // value, kept the AdMob banner frame, whose load failed.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(browser).contains("pref_ads"));
        assertEquals("", PreferenceHelper.getAdType(browser));
        assertEquals(View.VISIBLE, browser.adViewFrame.getVisibility());
        assertEquals(View.GONE, browser.bannerContainer.getVisibility());
        assertNull(browser.interstitialAd);

        ShadowWebView web = Shadows.shadowOf(browser.webView);
        browser.addressText.setText("");
        browser.findViewById(R.id.browser_go).performClick();
        assertNull(web.getLastLoadedUrl());
        browser.addressText.setText(" vault-test.example/page ");
        browser.findViewById(R.id.browser_go).performClick();
        assertEquals("http://vault-test.example/page", web.getLastLoadedUrl());
        File page = new File(browser.getFilesDir(), "page.html");
        Files.write(page.toPath(), "<html><body>hi</body></html>".getBytes());
        browser.addressText.setText("file://" + page.getAbsolutePath());
        browser.addressText.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("file://" + page.getAbsolutePath(), web.getLastLoadedUrl());

        web.setCanGoBack(true);
        browser.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(browser.isFinishing());
        web.setCanGoBack(false);
        browser.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertTrue(browser.isFinishing());
    }
}
