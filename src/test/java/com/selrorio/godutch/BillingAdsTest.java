package com.selrorio.godutch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.selrorio.godutch.comm.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillingAdsTest {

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
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Billing failed. Code=101", ShadowToast.getTextOfLatestToast());
        assertFalse(MainActivity.isProUser());

        billing.findViewById(R.id.btnBuyPRO).performClick();
        Intent store = shadowOf(billing).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.selrorio.godutchpro", store.getDataString());
    }

    @Test
    public void proUserSeesNoOffersAndNoAds() {
        MainActivity main = App.start().get();
        Util.setPref(main.getString(R.string.pro_sku_id), Const.BILLING_PRO_SKU_ID);
        assertTrue(MainActivity.isProUser());
        BillingActivity billing = Robolectric.buildActivity(BillingActivity.class).setup().get();
        assertTrue(!shown(billing, R.id.btnPRO) && !shown(billing, R.id.btnBuyPRO) && shown(billing, R.id.btnYouArePRO));
        ColorActivity color = Robolectric.buildActivity(ColorActivity.class).setup().get();
        assertEquals(View.GONE, color.findViewById(R.id.adView).getVisibility());
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void settingsOpensThroughInterstitialWhileNoneIsLoaded() {
        MainActivity main = App.start().get();
        assertNotNull(AdManager.Companion.getAd());
        assertFalse(AdManager.Companion.getAd().isLoaded());
        shadowOf(main).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appComingToForegroundReachesAppOpenManager() {
        App.start();
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        ShadowLog.clear();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertTrue(ShadowLog.getLogsForTag("enoolog").stream().anyMatch(l -> l.msg.equals("AppOpenManager.onStart")));
    }
}
