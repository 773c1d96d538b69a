/*
 * Lets the user choose a color theme from a list and switch night mode on or off. It also shows a
 * banner ad to users without PRO. Turning night mode on or off saves the choice, clears the cached
 * night-screen map, applies the new default night mode and restarts the app so every screen picks
 * up the change.
 */
package com.selrorio.godutch;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrorio.godutch.comm.AdManager;
import com.google.android.gms.ads.AdView;

public class ColorActivity extends AppCompatActivity {
    /**
     * Points to the live screen so other code can reach it; onDestroy clears it only if a newer
     * instance has not replaced it.
     */
    public static ColorActivity activity;
    RecyclerView colors;
    private AdView mAdView;
    private String TAG = "enoolog";
    ToggleButton tbNightMode;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle bundle) {
        activity = this;
        Util.initTheme();
        // Applies the saved theme before super.onCreate, as the other screens do.
        setTheme(Integer.parseInt(Util.getPref(getApplicationContext(), "keyTheme", String.valueOf(R.style.AppTheme))));
        super.onCreate(bundle);
        setContentView(R.layout.activity_color);
        setSupportActionBar(findViewById(R.id.topAppBarColor));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(R.string.theme);
        this.colors = findViewById(R.id.colors);
        this.colors.setAdapter(new ThemeRecyclerAdapter(this));
        this.mAdView = findViewById(R.id.adView);
        this.tbNightMode = findViewById(R.id.tbNightMode);
        // The saved night-mode value is the text "true" or "false", and it defaults to off.
        this.tbNightMode.setChecked(Boolean.parseBoolean(Util.getPref(getString(R.string.night_mode), "false")));
        // mutate gives this button its own copy of the drawable, so the tint is not shared with
        // other users of the same resource.
        Drawable nightModeDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.night_mode_state, null).mutate();
        int grey = Color.parseColor("#757575");
        nightModeDrawable.setColorFilter(grey, PorterDuff.Mode.SRC_IN);
        // Uses the grey tint and the tinted drawable together to build the toggle's checked and
        // unchecked background.
        Drawable checkDrawable = Util.getCheckDrawable(grey, nightModeDrawable);
        this.tbNightMode.setBackgroundDrawable(checkDrawable);
        loadBannerAdView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets go of this screen, unless a newer one has already taken its place.
        if (activity == this) activity = null;
    }

    /**
     * PRO users get no ad and the view is hidden; everyone else gets a visible banner loaded with
     * a fresh request.
     */
    private void loadBannerAdView() {
        if (MainActivity.isProUser()) {
            this.mAdView.setVisibility(View.GONE);
            return;
        }
        this.mAdView.setVisibility(View.VISIBLE);
        this.mAdView.loadAd(AdManager.Companion.getAdRequest(this));
    }

    /**
     * Saves the toggle's new state, then clears the night-screen cache so values from the old mode
     * are not reused.
     */
    public void onClickDayNight(View view) {
        Util.setPref(getString(R.string.night_mode), String.valueOf(this.tbNightMode.isChecked()));
        Const.mapNightScreen.clear();
        AppCompatDelegate.setDefaultNightMode(Util.getNightModePref());
        Log.d(this.TAG, "Util.getNightModePref()=" + Util.getNightModePref());
        Log.d(this.TAG, "AppCompatDelegate.NightMode()=" + AppCompatDelegate.getDefaultNightMode());
        Log.d(this.TAG, "Const.mapNightScreen.size=" + Const.mapNightScreen.size());
        // A restart is needed so that screens already open are recreated in the new mode.
        Util.restart(this);
    }
}
