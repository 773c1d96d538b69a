/*
 * Shows the upgrade screen and sends its buttons to the shared billing processor MainActivity.bp.
 * Users who already have PRO see only a thank-you button, and everyone else sees the purchase
 * buttons. Purchase results come back through onActivityResult and go to the billing processor
 * first.
 */
package com.selrorio.godutch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;

import java.util.List;
import java.util.Locale;

public class BillingActivity extends AppCompatActivity {
    private static final String TAG = "enoolog";
    Button btnBuyPRO;
    Button btnPRO;
    Button btnYouArePRO;

    @Override
    protected void onCreate(Bundle bundle) {
        // The theme must be set before super.onCreate so that the inflated views use it; the saved
        // value is a style resource id stored as text.
        Util.initTheme();
        setTheme(Integer.parseInt(Util.getPref(getApplicationContext(), "keyTheme", String.valueOf(R.style.AppTheme))));
        super.onCreate(bundle);
        setContentView(R.layout.activity_billing);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.btnPRO = findViewById(R.id.btnPRO);
        this.btnBuyPRO = findViewById(R.id.btnBuyPRO);
        this.btnYouArePRO = findViewById(R.id.btnYouArePRO);
        // Exactly one set of buttons is visible: the owned-state button or the two purchase
        // buttons.
        if (MainActivity.isProUser()) {
            this.btnYouArePRO.setVisibility(View.VISIBLE);
            this.btnPRO.setVisibility(View.GONE);
            this.btnBuyPRO.setVisibility(View.GONE);
        } else {
            this.btnYouArePRO.setVisibility(View.GONE);
            this.btnPRO.setVisibility(View.VISIBLE);
            this.btnBuyPRO.setVisibility(View.VISIBLE);
        }
        // Initializes the shared processor only if no earlier screen has done so.
        if (MainActivity.bp.isInitialized()) {
            return;
        }
        MainActivity.bp.initialize();
    }

    /**
     * One click handler covers all three buttons and picks the action by view id; any other id
     * does nothing.
     */
    public void onClickBtnUpgradeApp(View view) {
        int id = view.getId();
        // Opens the store page of the separate PRO package instead of starting an in-app purchase.
        if (id == R.id.btnBuyPRO) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getString(R.string.pro_package_name))));
        } else if (id != R.id.btnPRO) {
            if (id != R.id.btnYouArePRO) {
                return;
            }
            // Tapping the owned-state button shows the thank-you text followed by the purchase
            // summary.
            showToast(this, getString(R.string.heartx100) + "\n" + getOwnedSkuDetails());
        } else {
            Log.d(TAG, "onClickBtnUpgradeApp Product: " + Const.BILLING_PRO_SKU_ID);
            // Starts the in-app purchase for the PRO SKU; the result arrives in onActivityResult.
            MainActivity.bp.purchase(this, Const.BILLING_PRO_SKU_ID);
        }
    }

    /**
     * Returns an empty string when the PRO SKU is not among the owned products.
     */
    public String getOwnedSkuDetails() {
        List<String> listOwnedProducts = MainActivity.bp.listOwnedProducts();
        for (String productId : listOwnedProducts) {
            if (productId.equals(Const.BILLING_PRO_SKU_ID)) {
                return toStringSkuDetails(MainActivity.bp.getPurchaseListingDetails(productId));
            }
        }
        return "";
    }

    public String toStringSkuDetails(SkuDetails skuDetails) {
        // Reads the order id from the saved purchase of the PRO SKU, whatever SKU was passed in.
        TransactionDetails purchaseTransactionDetails = MainActivity.bp.getPurchaseTransactionDetails(Const.BILLING_PRO_SKU_ID);
        Log.d(TAG, String.format("orderId=%s", purchaseTransactionDetails.purchaseInfo.purchaseData.orderId));
        // Produces title, price text, currency in parentheses and then the order id.
        return String.format(Locale.KOREA, "%s %s (%s)  %s", skuDetails.title, skuDetails.priceText, skuDetails.currency, purchaseTransactionDetails.purchaseInfo.purchaseData.orderId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // If the billing processor handles the result, the default handling is skipped.
        if (MainActivity.bp.handleActivityResult(requestCode, resultCode, intent)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    private void showToast(BillingActivity billingActivity, String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
