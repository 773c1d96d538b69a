/*
 * Forwards lifecycle events to AppOpenManager, calling its onStart for ON_START events and
 * ignoring every other event.
 */
package com.selrorio.godutch;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    final AppOpenManager mReceiver;

    AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.mReceiver = appOpenManager;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // AppOpenManager has no ON_ANY method, so the ON_ANY pass calls nothing.
        if (onAny) {
            return;
        }
        // When a logger is given, approveCall can refuse the call, which keeps onStart from
        // running twice for one event.
        if (event != Lifecycle.Event.ON_START || (hasLogger && !logger.approveCall("onStart", 1))) {
            return;
        }
        this.mReceiver.onStart();
    }
}
