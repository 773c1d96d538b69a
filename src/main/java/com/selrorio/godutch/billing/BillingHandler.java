/*
 * Handles callbacks from the in-app billing library: purchase, error and restore events show
 * toasts, and the purchase and restore paths scan the owned products of the static MainActivity.bp
 * processor. When that list holds "com.selrorio.godutch.p001", the id is stored under the
 * pro_sku_id preference and the static MainActivity.mainActivity is recreated.
 * onBillingInitialized marks readiness and asks the processor to load owned purchases, so both
 * static MainActivity fields must be set before any callback arrives.
 */
package com.selrorio.godutch.billing;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.selrorio.godutch.MainActivity;
import com.selrorio.godutch.R;
import com.selrorio.godutch.Util;

import java.util.Iterator;
import java.util.List;

public class BillingHandler implements BillingProcessor.IBillingHandler {

    private static final String TAG = "enoolog" ;

    Context context;
    /**
     * Starts false and becomes true only in onBillingInitialized; a purchase error does not reset
     * it.
     */
    boolean readyToPurchase = false;


    public BillingHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
        showToast(context.getString(R.string.purchased) +" - "+ context.getString(R.string.app_name) + context.getString(R.string.pro_postfix));

        List listOwnedProducts = MainActivity.bp.listOwnedProducts();
        for (Iterator iterator = listOwnedProducts.iterator();iterator.hasNext();) {
            String managedProduct = (String) iterator.next();
            Log.d(TAG, "Owned Managed Product: " + managedProduct);

            // The break stops at the first match, so the preference write and recreate happen at
            // most once per callback.
            if (managedProduct.equals("com.selrorio.godutch.p001")) {
                Util.setPref(context.getString(R.string.pro_sku_id), managedProduct);
                // Recreating the activity reruns its setup after the preference has been written.
                MainActivity.mainActivity.recreate();
                break;
            }
        }
    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {
        // The numeric error code is appended in decimal, e.g. "... Code=3".
        showToast(context.getString(R.string.billing_failed) +" Code="+ Integer.toString(errorCode));
    }

    @Override
    public void onBillingInitialized() {
        Log.d(TAG, "onBillingInitialized");
        this.readyToPurchase = true;
        // The boolean result is only logged; no state here depends on it.
        boolean loadOwnedPurchasesFromGoogle = MainActivity.bp.loadOwnedPurchasesFromGoogle();
        Log.d(TAG, "bp.loadOwnedPurchasesFromGoogle()=" + loadOwnedPurchasesFromGoogle);
    }

    @Override
    public void onPurchaseHistoryRestored() {
        List listOwnedProducts = MainActivity.bp.listOwnedProducts();
        for (Iterator iterator = listOwnedProducts.iterator();iterator.hasNext();) {
            String managedProduct = (String) iterator.next();
            Log.d(TAG, "Owned Managed Product: " + managedProduct);

            if (managedProduct.equals("com.selrorio.godutch.p001")) {
                showToast(context.getString(R.string.purchase_history_restored));
                Util.setPref(context.getString(R.string.pro_sku_id), managedProduct);
                MainActivity.mainActivity.recreate();
                break;
            }
        }

        // Subscriptions are only logged; unlike products, they change no preference.
        List listOwnedSubscriptions = MainActivity.bp.listOwnedSubscriptions();
        for (Iterator iterator2 = listOwnedSubscriptions.iterator();iterator2.hasNext();) {
            Log.d(TAG, "Owned Subscription: " + ((String) iterator2.next()));
        }
    }


    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

}
