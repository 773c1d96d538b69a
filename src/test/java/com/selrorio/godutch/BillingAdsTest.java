/*
 * Checks how the pro state, taken from the package name or a stored purchase, switches the banner,
 * the offer buttons and the interstitial path to other screens. Under Robolectric the billing call
 * fails with an error code, and the interstitial never loads, so screens open at once. With the
 * shadow below marking the interstitial loaded, a screen opens only when the ad closes. The last
 * test drives the process lifecycle to show that AppOpenManager is reached.
 */
package com.selrorio.godutch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.selrorio.godutch.comm.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillingAdsTest {

    /**
     * True only for VISIBLE; INVISIBLE and GONE both count as hidden.
     */
    private static boolean shown(BillingActivity billing, int id) {
        return billing.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void unpaidUserCanBuyButStoreAnswersUnpaid() {
        MainActivity main = App.start().get();
        assertFalse(MainActivity.isProUser());
        assertEquals(View.VISIBLE, main.findViewById(R.id.adView).getVisibility());
        BillingActivity billing = Robolectric.buildActivity(BillingActivity.class).setup().get();
        assertTrue(shown(billing, R.id.btnPRO) && shown(billing, R.id.btnBuyPRO) && !shown(billing, R.id.btnYouArePRO));

        billing.findViewById(R.id.btnPRO).performClick();
        // Runs the queued billing callbacks so the failure toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Billing failed. Code=101", ShadowToast.getTextOfLatestToast());
        assertFalse(MainActivity.isProUser());

        // The buy button opens the pro package's store page rather than starting billing.
        billing.findViewById(R.id.btnBuyPRO).performClick();
        Intent store = shadowOf(billing).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.selrorio.godutchpro", store.getDataString());
    }

    @Test
    public void proUserSeesNoOffersAndNoAds() {
        MainActivity main = App.start().get();
        // Storing the SKU under the pro_sku_id key is what isProUser reads as a purchase, so no
        // billing round trip is needed.
        Util.setPref(main.getString(R.string.pro_sku_id), Const.BILLING_PRO_SKU_ID);
        assertTrue(MainActivity.isProUser());
        BillingActivity billing = Robolectric.buildActivity(BillingActivity.class).setup().get();
        assertTrue(!shown(billing, R.id.btnPRO) && !shown(billing, R.id.btnBuyPRO) && shown(billing, R.id.btnYouArePRO));
        ColorActivity color = Robolectric.buildActivity(ColorActivity.class).setup().get();
        assertEquals(View.GONE, color.findViewById(R.id.adView).getVisibility());
        // A fresh MainActivity reads the pro state in onCreate and hides its banner.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void settingsOpensThroughInterstitialWhileNoneIsLoaded() {
        MainActivity main = App.start().get();
        // The interstitial exists after start but is not loaded, which is why the settings screen
        // below starts at once.
        assertNotNull(AdManager.Companion.getAd());
        assertFalse(AdManager.Companion.getAd().isLoaded());
        // Ad unit ids, not the on/off flags.
        assertEquals("ca-app-pub-3940256099942544/1033173712", AdManager.Companion.getAd().getAdUnitId());
        assertEquals("ca-app-pub-3940256099942544/6300978111", ((AdView) main.findViewById(R.id.adView)).getAdUnitId());
        shadowOf(main).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** An interstitial that the ad server has filled; showing it shows nothing here. */
    @Implements(InterstitialAd.class)
    public static class ShadowLoadedInterstitial {
        /**
         * Reports the interstitial as filled, so AdManager holds the screen until the ad closes.
         */
        @Implementation
        protected boolean isLoaded() {
            return true;
        }

        /**
         * show does nothing here, leaving the test to fire onAdClosed itself.
         */
        @Implementation
        protected void show() {
        }
    }

    @Test
    @Config(shadows = ShadowLoadedInterstitial.class, instrumentedPackages = "com.google.android.gms.ads")
    public void screenOpensWhenItsInterstitialClosesAndOnlyThen() {
        MainActivity main = App.start().get();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        // Nothing starts while the ad is up; closing it is the trigger.
        assertNull(shadowOf(main).getNextStartedActivity());
        AdManager.Companion.getAd().getAdListener().onAdClosed();
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Shown again when the app comes back, and closed: no screen opens.
        AdManager.Companion.openInterstial(main);
        AdManager.Companion.getAd().getAdListener().onAdClosed();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void appComingToForegroundReachesAppOpenManager() {
        App.start();
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // After setup the process lifecycle is already started, so it is moved to ON_STOP first;
        // ON_START is then dispatched again rather than being a move within the started states.
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        // Clears the start-up logs so only the replayed ON_START can match.
        ShadowLog.clear();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertTrue(ShadowLog.getLogsForTag("enoolog").stream().anyMatch(l -> l.msg.equals("AppOpenManager.onStart")));
    }
}
