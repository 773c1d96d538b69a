package com.selrorio.godutch;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.selrorio.godutch.comm.AdManager;

/**
 * Shows the shared interstitial when the app comes to the foreground; MainActivity registers it on
 * the process lifecycle, which reaches it through AppOpenManager_LifecycleAdapter.
 */
public class AppOpenManager implements LifecycleObserver {
    private static final String TAG = "enoolog";

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.d(TAG, "AppOpenManager.onStart");
        // The latest MainActivity shows the ad. Process ON_START comes once each time the app
        // returns to the foreground, not once per activity.
        AdManager.Companion.openInterstial(MainActivity.mainActivity);
    }
}
