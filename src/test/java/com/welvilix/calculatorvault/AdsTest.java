/*
 * Robolectric tests of the ad screens with ad loads that fail. Each test checks that a failed or
 * missing ad still lets the app move on to the next screen, and that home shows the ad container
 * chosen by the remote config value. The @Before resets AppUtils.deviceAdminChecked so that home
 * shows its device-admin notice again. The @After clears the remoteConfig static so that a fake
 * config from one test does not reach the next.
 */
package com.welvilix.calculatorvault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.welvilix.calculatorvault.browser.BrowserActivity;
import com.welvilix.calculatorvault.calculator.activities.CalculatorActivity;
import com.google.android.gms.ads.AdError;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import app.ads.SplashFullScreenCallback;
import app.ads.util.AppUtils;
import app.ads.util.PreferenceHelper;
import calculator.ads.AdDismissCallback;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** The ads through the stand-ins, whose loads all fail with no fill. */
public class AdsTest extends VaultTestBase {

    @Before
    public void freshProcess() {
        AppUtils.deviceAdminChecked = false;
    }

    @After
    public void defaultRemoteConfig() {
        ReflectionHelpers.setStaticField(AppUtils.class, "remoteConfig", null);
    }

    /**
     * Reads the framework's private mActivityLifecycleCallbacks list of the application to find
     * the registered AppOpenManager. If none is registered it returns null, and the caller's
     * assertions then throw.
     */
    static AppOpenManager appOpenManager() {
        List<?> callbacks = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks");
        for (Object callback : callbacks) {
            if (callback instanceof AppOpenManager) {
                return (AppOpenManager) callback;
            }
        }
        return null;
    }

    @Test
    public void adsInMiddleShowsProgressThenHomeWhichLoadsNoAd() throws Exception {
        storePin(PIN, "blue");
        Application app = RuntimeEnvironment.getApplication();
        AdsInMiddleActivity middle = Robolectric.buildActivity(AdsInMiddleActivity.class).setup().get();
        // BaseApp's AppOpenManager heard the app start and asked for an ad.
        AppOpenManager manager = appOpenManager();
        assertNotNull(manager.loadCallback);
        assertSame(middle, manager.currentActivity);

        // Polls up to 300 rounds, each a 10 ms sleep plus an idle call, so the progress bar has
        // about 3 s of real time to move off 0.
        for (int i = 0; i < 300 && middle.progressBar.getProgress() == 0; i++) {
            Thread.sleep(10);
            idle(10);
        }
        assertTrue(middle.progressBar.getProgress() > 0);
        Intent next = nextStarted(middle);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(middle.isFinishing());

        MainActivity home = launch(next);
        idle(100);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing()); // the device-admin notice
        // No remote value: the AdMob square banner.
        assertEquals(View.VISIBLE, home.admobBannerContainer.getVisibility());
        assertEquals(View.GONE, home.fbNativeCard.getVisibility());
        assertEquals(View.GONE, home.admobNativeCard.getVisibility());
        assertEquals(View.GONE, home.fbBannerContainer.getVisibility());
        // With no remote value the stored ad type stays empty, unlike the "fb" stored in the next
        // test.
        assertEquals("", PreferenceHelper.getAdType(app));
    }

    @Test
    public void audienceNetworkChoiceFailsAndEveryScreenGoesOn() {
        // A subclass answers fb_native for home_square_ads and fb for every other key, so each ad
        // slot takes the fb path.
        ReflectionHelpers.setStaticField(AppUtils.class, "remoteConfig", new FirebaseRemoteConfig() {
            @Override
            public String getString(String key) {
                return key.equals("home_square_ads") ? "fb_native" : "fb";
            }
        });
        // Splash and calculator with "fb": their ads fail and the PIN still opens home.
        storePin(PIN, "blue");
        MainActivity home = unlock(PIN);
        assertEquals(View.VISIBLE, home.fbNativeCard.getVisibility());
        assertEquals(View.GONE, home.admobBannerContainer.getVisibility());
        assertEquals("fb", PreferenceHelper.getAdType(home));
        nextStarted(home); // the permission request
        home.onBackPressed();
        home.onBackPressed();
        // Two back presses on home must lead to the calculator even though its fb ads fail.
        assertEquals(CalculatorActivity.class.getName(), nextStarted(home).getComponent().getClassName());

        AdsInMiddleActivity middle = Robolectric.buildActivity(AdsInMiddleActivity.class).setup().get();
        idle(100);
        // The interstitial object exists even though its load fails, and the middle screen still
        // goes on to home.
        assertNotNull(middle.interstitialAd);
        assertEquals(MainActivity.class.getName(), nextStarted(middle).getComponent().getClassName());

        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        idle(100);
        assertEquals(View.VISIBLE, browser.bannerContainer.getVisibility());
        assertEquals(View.GONE, browser.adViewFrame.getVisibility());
        browser.onBackPressed();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void anInterstitialThatFailsToShowStillLeadsToTheNextScreen() {
        AdError error = new AdError(0, "not shown", "test");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Calls the failure-to-show method directly, as an ad that loaded but could not be shown
        // would. With no PIN stored yet, the splash screen goes on to ConfigurePasswordActivity.
        new SplashFullScreenCallback(new SplashActivity.SplashAdLoadCallback(splash)).onAdFailedToShowFullScreenContent(error);
        assertEquals(ConfigurePasswordActivity.class.getName(), nextStarted(splash).getComponent().getClassName());

        storePin(PIN, "blue");
        CalculatorActivity calculator = calculatorFromSplash();
        // Same check for the calculator's interstitial once a PIN is stored: a failed show still
        // opens home.
        new AdDismissCallback(new CalculatorActivity.AdHost(calculator)).onAdFailedToShowFullScreenContent(error);
        assertEquals(MainActivity.class.getName(), nextStarted(calculator).getComponent().getClassName());
    }
}
