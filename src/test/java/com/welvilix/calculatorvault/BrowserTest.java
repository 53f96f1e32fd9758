/*
 * With a PIN stored, builds home directly and opens the browser from its tile. It then checks, in
 * one pass, the ad setup the browser leaves behind and how typed text becomes a loaded URL. It
 * also checks that back walks the WebView history before it finishes the activity. ShadowWebView
 * records loads and goBack calls without fetching anything, so the test sets the history state
 * itself with setCanGoBack.
 */
package com.welvilix.calculatorvault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;

import com.welvilix.calculatorvault.browser.BrowserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import app.ads.util.PreferenceHelper;

/** The browser, opened by home's Browser tile. */
public class BrowserTest extends VaultTestBase {

    @Test
    public void typedAddressLoadsAndBackWalksTheHistory() {
        storePin(PIN, "blue");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        nextStarted(home); // the permission request
        // Removing pref_ads first means the contains check below can pass only if the browser
        // wrote the key itself.
        PreferenceManager.getDefaultSharedPreferences(home).edit().remove("pref_ads").commit();
        home.browserButton.performClick();
        BrowserActivity browser = launch(nextStarted(home));
        // Advances the clock so the listener work described below has run before the ad views are
        // inspected.
        idle(100);
        // BrowserConfigListener ran: it stored the (empty) interstitial type and, with no remote
        // value, kept the AdMob banner frame, whose load failed.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(browser).contains("pref_ads"));
        assertEquals("", PreferenceHelper.getAdType(browser));
        assertEquals(View.VISIBLE, browser.adViewFrame.getVisibility());
        assertEquals(View.GONE, browser.bannerContainer.getVisibility());

        ShadowWebView web = Shadows.shadowOf(browser.webView);
        browser.addressText.setText("");
        browser.findViewById(R.id.browser_go).performClick();
        // An empty address loads nothing, so the shadow still has no last URL.
        assertNull(web.getLastLoadedUrl());
        browser.addressText.setText(" vault-test.example/page ");
        browser.findViewById(R.id.browser_go).performClick();
        assertEquals("http://vault-test.example/page", web.getLastLoadedUrl());

        web.setCanGoBack(true);
        browser.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(browser.isFinishing());
        web.setCanGoBack(false);
        browser.onBackPressed();
        // Still 1: with no history left, back finishes the activity instead of calling goBack
        // again.
        assertEquals(1, web.getGoBackInvocations());
        assertTrue(browser.isFinishing());
    }
}
