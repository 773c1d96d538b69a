/*
 * Builds the main screen from the app data, which is kept as JSON in SharedPreferences. onCreate
 * loads that data and sets up billing, ads and the rating prompt. onResume applies a changed theme
 * or an imported file before draw renders every group as plain text rows. Many fields are static
 * so other screens and helpers can reach the current activity, preferences, billing processor and
 * data; most are set in onCreate, so helpers that use them depend on it having run. Export, the
 * file list and the import all share one documents folder.
 */
package com.selrorio.godutch;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.gson.Gson;
import com.selrorio.godutch.billing.BillingHandler;
import com.selrorio.godutch.comm.AdManager;
import com.selrorio.godutch.db.Config;
import com.selrorio.godutch.db.Version;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

/**
 * Main screen: the stored groups with their pays, members and accounts, and the menu to Settings,
 * Import/Export, the mask and the screenshot share.
 */
public class MainActivity extends AppCompatActivity {
    private static final String TAG = "enoolog";
    /**
     * The app data is kept as JSON in SP under the name that an empty AppData carries.
     */
    static final String APP_DATA_NAME = "GoDutchData";

    /**
     * Model getters read this flag and return starred names and account fields while it is true.
     * Only the mask menu item toggles it, and it is not saved, so a new process starts unmasked.
     */
    public static boolean mask = false;
    public static BillingProcessor bp;
    public static SharedPreferences SP;
    public static MainActivity mainActivity;
    public static Version version;
    public static Config config = new Config();
    public static CheckBox cbShowTime;
    public static Context appContext;
    static AppData appData;
    /**
     * Static so the process lifecycle gets a single observer, however often this screen is
     * recreated, for example after a theme change.
     */
    private static AppOpenManager appOpenManager;

    /**
     * The theme this instance was built with, captured in setTheme so onResume can compare it with
     * the stored choice.
     */
    private int themeId;
    LinearLayout llGroups;

    @Override
    public void setTheme(int resid) {
        super.setTheme(resid);
        themeId = resid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mainActivity = this;
        appContext = getApplicationContext();
        SP = getSharedPreferences("go_dutch", MODE_PRIVATE);
        Util.initTheme();
        // The theme must be set before super.onCreate and setContentView, or the views are built
        // with the manifest theme. The stored value is a style resource id kept as a string, with
        // AppTheme as the default.
        setTheme(Integer.parseInt(Util.getPref("keyTheme", String.valueOf(R.style.AppTheme))));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));
        llGroups = findViewById(R.id.llGroups);
        cbShowTime = findViewById(R.id.cbShowTime);
        // Toggling only redraws; the rows pick up the checkbox state when they are rebuilt.
        cbShowTime.setOnCheckedChangeListener((button, checked) -> draw());

        // A missing or unreadable asset is only logged, so version keeps its previous value, which
        // is null on a first start.
        try (InputStreamReader reader = new InputStreamReader(getAssets().open("version.json"), StandardCharsets.UTF_8)) {
            version = new Gson().fromJson(reader, Version.class);
        } catch (IOException e) {
            Log.e(TAG, "version.json", e);
        }
        // Each activity gets its own processor, which onDestroy releases; BillingHandler receives
        // this activity for its callbacks.
        bp = BillingProcessor.newBillingProcessor(this, Const.BILLING_LICENSE_KEY, new BillingHandler(this));
        bp.initialize();

        // A missing or empty entry starts a fresh AppData with no groups under the fixed name;
        // otherwise the JSON written by getJson is parsed back.
        String json = Util.getPref(APP_DATA_NAME, "");
        appData = Util.isEmpty(json) ? new AppData(new HashMap<>(), APP_DATA_NAME, 0f, 0f)
                : new Gson().fromJson(json, AppData.class);

        // Pro users get no banner, interstitial or app-open observer; the adView stays in the
        // layout but is set to GONE.
        if (isProUser()) {
            findViewById(R.id.adView).setVisibility(View.GONE);
        } else {
            AdManager.Companion.setUpBanner(this);
            AdManager.Companion.setUpInterstitialAd(this);
            // The static field survives recreation, so a second onCreate does not add another
            // observer.
            if (appOpenManager == null) {
                appOpenManager = new AppOpenManager();
                ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);
            }
        }
        AppRater.app_launched(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A theme picked on the theme screen applies when this screen is shown again.
        if (themeId != Integer.parseInt(Util.getPref("keyTheme", String.valueOf(R.style.AppTheme)))) {
            // recreate runs onCreate again, which reads the new theme; the return skips drawing
            // with the old one.
            recreate();
            return;
        }
        // A file picked in the import list becomes the app's data, once: the pick is cleared here
        // and in the list's own store, from which SettingsActivity copies it back.
        String imported = Util.getPref("keyImportList", "");
        if (!Util.isEmpty(imported)) {
            Util.setPref("keyImportList", "");
            PreferenceManager.getDefaultSharedPreferences(this).edit().remove("keyImportList").commit();
            try {
                // The picked name is resolved inside the export folder and read as UTF-8 JSON. The
                // result is also saved as the current data, so the next start loads it.
                String json = new String(Files.readAllBytes(new File(getDocumentsDir(), imported).toPath()), StandardCharsets.UTF_8);
                appData = new Gson().fromJson(json, AppData.class);
                Util.setPref(APP_DATA_NAME, appData.getJson());
            } catch (IOException e) {
                // A failed read leaves the current data in place. Because the pick was already
                // cleared, the import is not retried.
                Util.showToast(this, e.getMessage());
            }
        }
        draw();
    }

    @Override
    protected void onDestroy() {
        // Each MainActivity binds its own billing processor; unbind it with the screen.
        bp.release();
        super.onDestroy();
    }

    /**
     * Rebuilds the whole list from appData on every call. Each group produces its name, then its
     * pays in Pay order, its members in Member order and its accounts in stored order, one
     * TextView per row. Sorting copies leaves the stored lists untouched. With keyCurrency unset,
     * a 12000.5 pay in a group whose unit is 원 shows as 12,000.5원; a set keyCurrency replaces the
     * unit for every group.
     */
    void draw() {
        llGroups.removeAllViews();
        String currency = Util.getPref("keyCurrency", "");
        // Grouped thousands and up to two decimals with trailing zeros dropped: 90000 gives 90,000
        // and 12000.5 gives 12,000.5.
        DecimalFormat amountFormat = new DecimalFormat("#,##0.##");
        for (String key : appData.getLstGroup()) {
            GroupData group = appData.getMapGroup().get(key);
            String won = Util.isEmpty(currency) ? group.getWon() : currency;
            addText(group.getGroupName());

            ArrayList<Pay> pays = new ArrayList<>(group.getLstPay());
            Collections.sort(pays);
            for (Pay pay : pays) {
                addText(pay.getDatetimeSummary() + " " + pay.getPlace() + " " + pay.getName() + " "
                        + amountFormat.format(pay.getAmount()) + won + " (" + pay.getLstJoinNames() + ")");
            }
            ArrayList<Member> members = new ArrayList<>(group.getLstMember());
            Collections.sort(members);
            for (Member member : members) {
                addText(" - " + member.getName());
            }
            for (Acct acct : group.getLstAcct()) {
                // The link is appended after a space only when isToss is true.
                addText(acct.getName() + " " + acct.getAcctBank() + " " + acct.getAcctNum() + " "
                        + acct.getAcctOwner() + (acct.isToss() ? " " + acct.getTossLink() : ""));
            }
        }
    }

    private void addText(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        llGroups.addView(tv);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every handled item returns true; anything else goes to the superclass.
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            openScreen(new Intent(this, SettingsActivity.class));
        } else if (id == R.id.action_imp_exp) {
            // The action marks the import/export entry, and EXTRA_SHOW_FRAGMENT opens
            // SettingsActivity straight at that fragment.
            Intent intent = new Intent(this, SettingsActivity.class).setAction(SettingsActivity.ACTION_MENU_IMPEXP);
            intent.putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, SettingsActivity.ImpExpPreferenceFragment.class.getName());
            openScreen(intent);
        } else if (id == R.id.action_mask) {
            // This only flips the flag and redraws; the stars come from the model getters.
            mask = !mask;
            draw();
        } else if (id == R.id.action_share) {
            ArrayList<String> groups = appData.getLstGroup();
            // The screenshot file is named after the first listed group, or an empty name when
            // there are none. Only the group list view is captured.
            String name = groups.isEmpty() ? "" : groups.get(0);
            Util.shareImage(this, Util.store(Util.getScreenShot(llGroups), Util.getScreenShotFileName(name)));
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Non-pro users go through AdManager, which decides when the intent starts around its
     * interstitial; pro users open the screen at once.
     */
    private void openScreen(Intent intent) {
        if (isProUser()) {
            startActivity(intent);
        } else {
            AdManager.Companion.showIntentAds(intent, this);
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * PRO is the pro package itself, or the PRO purchase that BillingHandler stores.
     */
    public static boolean isProUser() {
        // appContext is set in onCreate, so this needs a MainActivity to have been created first.
        // A purchase counts when the preference keyed by the pro_sku_id string equals the pro SKU
        // constant.
        return appContext.getPackageName().equals(appContext.getString(R.string.pro_package_name))
                || Const.BILLING_PRO_SKU_ID.equals(Util.getPref(appContext.getString(R.string.pro_sku_id), ""));
    }

    private static File getDocumentsDir() {
        // The app-specific external Documents/AGoDutch folder, shared by export, getFileList and
        // the import in onResume.
        return new File(appContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "AGoDutch");
    }

    public static void export() {
        File dir = getDocumentsDir();
        // mkdirs does nothing when the folder already exists; if it cannot be made, the write
        // below fails with an IOException that is shown as a toast.
        dir.mkdirs();
        // The name comes from Util.getSdf; getFileList gets its newest-first order by sorting
        // these names in reverse.
        File file = new File(dir, Util.getSdf() + ".json");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(appData.getJson().getBytes(StandardCharsets.UTF_8));
            Util.showToast(appContext, appContext.getString(R.string.exported) + " " + file.getName());
        } catch (IOException e) {
            Util.showToast(appContext, e.getMessage());
        }
    }

    /**
     * The exported files' names, newest first.
     */
    public static ArrayList<String> getFileList() {
        // list returns null when the folder is missing or unreadable, which gives an empty list.
        // Only names ending in .json are kept.
        String[] names = getDocumentsDir().list((dir, name) -> name.endsWith(".json"));
        ArrayList<String> list = new ArrayList<>(Arrays.asList(names == null ? new String[0] : names));
        // Reverse string order, so for a.json and b.json, b.json comes first.
        Collections.sort(list, Collections.reverseOrder());
        return list;
    }
}
