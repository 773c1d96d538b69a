package com.selrorio.godutch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;

import java.util.List;
import java.util.Locale;

/**
 * Shows PRO status and starts the in-app purchase through the shared MainActivity.bp processor.
 */
public class BillingActivity extends AppCompatActivity {
    private static final String TAG = "enoolog";
    Button btnBuyPRO;
    Button btnPRO;
    Button btnYouArePRO;

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    protected void onCreate(Bundle bundle) {
        Util.initTheme();
        // The theme must be set before super.onCreate so it applies to the inflated views.
        setTheme(Integer.parseInt(Util.getPref(getApplicationContext(), "keyTheme", String.valueOf((int) R.style.AppTheme))));
        super.onCreate(bundle);
        setContentView(R.layout.activity_billing);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.btnPRO = (Button) findViewById(R.id.btnPRO);
        this.btnBuyPRO = (Button) findViewById(R.id.btnBuyPRO);
        this.btnYouArePRO = (Button) findViewById(R.id.btnYouArePRO);
        if (MainActivity.isProUser()) {
            this.btnYouArePRO.setVisibility(0);
            this.btnPRO.setVisibility(8);
            this.btnBuyPRO.setVisibility(8);
        } else {
            this.btnYouArePRO.setVisibility(8);
            this.btnPRO.setVisibility(0);
            this.btnBuyPRO.setVisibility(0);
        }
        // Initializes the shared billing processor only once; later visits reuse it.
        if (MainActivity.bp.isInitialized()) {
            return;
        }
        MainActivity.bp.initialize();
    }

    public void onClickBtnUpgradeApp(View view) {
        int id = view.getId();
        if (id == R.id.btnBuyPRO) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getString(R.string.pro_package_name))));
        } else if (id != R.id.btnPRO) {
            if (id != R.id.btnYouArePRO) {
                return;
            }
            // The owned-product text is empty when the PRO SKU is not among the owned products.
            showToast(this, getString(R.string.heartx100) + "\n" + getOwnedSkuDetails());
        } else {
            Log.d(TAG, "onClickBtnUpgradeApp Product: com.selrorio.godutch.p001");
            MainActivity.bp.purchase(this, Const.BILLING_PRO_SKU_ID);
        }
    }

    /**
     * Returns details for the PRO SKU only; other owned products are ignored.
     */
    public String getOwnedSkuDetails() {
        List<String> listOwnedProducts = MainActivity.bp.listOwnedProducts();
        for (String str : listOwnedProducts) {
            if (str.equals(Const.BILLING_PRO_SKU_ID)) {
                return toStringSkuDetails(MainActivity.bp.getPurchaseListingDetails(str));
            }
        }
        return "";
    }

    public String toStringSkuDetails(SkuDetails skuDetails) {
        // Assumes a transaction exists for the PRO SKU; getOwnedSkuDetails calls this only after
        // finding it owned.
        TransactionDetails purchaseTransactionDetails = MainActivity.bp.getPurchaseTransactionDetails(Const.BILLING_PRO_SKU_ID);
        Log.d(TAG, String.format("orderId=%s", purchaseTransactionDetails.purchaseInfo.purchaseData.orderId));
        return String.format(Locale.KOREA, "%s %s (%s)  %s", skuDetails.title, skuDetails.priceText, skuDetails.currency, purchaseTransactionDetails.purchaseInfo.purchaseData.orderId);
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    protected void onActivityResult(int i, int i2, Intent intent) {
        // Billing results are consumed by the processor; only unhandled results go to the
        // superclass.
        if (MainActivity.bp.handleActivityResult(i, i2, intent)) {
            return;
        }
        super.onActivityResult(i, i2, intent);
    }

    private void showToast(BillingActivity billingActivity, String str) {
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(this, str, 1).show();
    }
}
