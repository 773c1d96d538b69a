package com.selrorio.godutch;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Dispatches lifecycle events to AppOpenManager; only ON_START is forwarded.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    final AppOpenManager mReceiver;

    AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.mReceiver = appOpenManager;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean z, MethodCallsLogger methodCallsLogger) {
        boolean z2 = methodCallsLogger != null;
        // When z is true nothing is called.
        if (z) {
            return;
        }
        // With a logger present, onStart is called only if the logger approves, which prevents a
        // second call for the same event.
        if (event != Lifecycle.Event.ON_START || (z2 && !methodCallsLogger.approveCall("onStart", 1))) {
            return;
        }
        this.mReceiver.onStart();
    }
}
