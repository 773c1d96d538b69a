/*
 * Robolectric tests that open SettingsActivity either from MainActivity's menu or straight onto
 * one preference fragment. They check its header list, where each header leads, and how stored
 * preferences and imported data reach MainActivity once it is paused and resumed. The helpers
 * build on each other: open starts settings from a menu click, fragment finds its
 * PreferenceFragment after pending fragment work runs, and openList and pick drive a preference's
 * list dialog. Tests share static state with the app (MainActivity.mainActivity, appData and
 * version) and read results back through Util.getPref, so App.start has to run before a screen is
 * opened.
 */
package com.selrorio.godutch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Clicks the menu item on main, takes the intent that click started, and builds
     * SettingsActivity from it with setup, which runs create, start and resume; the returned
     * controller lets a test pause and resume it later.
     */
    private static ActivityController<SettingsActivity> open(MainActivity main, int menuItem) {
        shadowOf(main).clickMenuItem(menuItem);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup();
    }

    private static PreferenceFragment fragment(SettingsActivity settings) {
        // Runs queued main-looper work first so fragment transactions committed during setup have
        // taken effect; without it the fragment list can still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : settings.getFragmentManager().getFragments()) {
            if (f instanceof PreferenceFragment) {
                return (PreferenceFragment) f;
            }
        }
        throw new AssertionError("no preference fragment");
    }

    private static PreferenceFragment openFragment(Class<?> fragment) {
        // The intent needs MainActivity.mainActivity as its context, so App.start must have run;
        // EXTRA_SHOW_FRAGMENT names the fragment class, which opens it without the header list.
        Intent intent = new Intent(MainActivity.mainActivity, SettingsActivity.class)
                .putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, fragment.getName());
        return fragment(Robolectric.buildActivity(SettingsActivity.class, intent).setup().get());
    }

    /** Clicks a preference's row and returns the list dialog that it opens. */
    private static AlertDialog openList(PreferenceFragment fragment, String key) {
        ListView list = fragment.getView().findViewById(android.R.id.list);
        Preference preference = fragment.findPreference(key);
        // The preference's order is used as its row position, so this finds the right row only
        // while rows are listed one per preference in that order.
        shadowOf(list).performItemClick(preference.getOrder());
        shadowOf(Looper.getMainLooper()).idle();
        // The list dialog exists only after the looper runs; the latest dialog Robolectric has
        // seen is taken as the one this click opened.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** Picks an entry in a preference's list dialog. */
    private static void pick(PreferenceFragment fragment, String key, int entry) {
        // entry indexes the dialog's list; the looper is idled afterwards so work the click posts
        // has run before the caller checks.
        shadowOf(openList(fragment, key)).clickOnItem(entry);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensOnFirstTryWithHeadersAndTheirTargets() {
        MainActivity main = App.start().get();
        ActivityController<SettingsActivity> controller = open(main, R.id.action_settings);
        SettingsActivity settings = controller.get();
        assertFalse(settings.isFinishing());

        List<String> titles = new ArrayList<>();
        String removeAdSummary = null;
        // Headers are read from the list adapter in shown order; the remove-ad summary is picked
        // out by header id, not by position.
        for (int i = 0; i < settings.getListAdapter().getCount(); i++) {
            PreferenceActivity.Header header = (PreferenceActivity.Header) settings.getListAdapter().getItem(i);
            titles.add(header.getTitle(settings.getResources()).toString());
            if (header.id == R.id.header_remove_ad) {
                removeAdSummary = header.getSummary(settings.getResources()).toString();
            }
        }
        assertEquals(Arrays.asList("Group settings", "Import/Export", "Theme", "Remove ad / PRO", "App info",
                "Privacy policy", "Open-source licences"), titles);
        assertEquals("Remove the ads: get PRO", removeAdSummary);

        ListView headers = settings.getListView();
        // Header 0 opens its fragment inside this activity, so the toolbar title changes, and back
        // restores the header list's title.
        shadowOf(headers).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Group settings", settings.toolbar.getTitle());
        settings.onBackPressed();
        assertEquals("Settings", settings.toolbar.getTitle());
        // Headers 2 and 3 start other activities rather than fragments; each click is checked by
        // the class of the next started intent.
        shadowOf(headers).performItemClick(2);
        assertEquals(ColorActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        shadowOf(headers).performItemClick(3);
        assertEquals(BillingActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Headers 5 and 6 add fragments tagged with the header title; the looper must run before
        // the transaction shows in the fragment manager.
        shadowOf(headers).performItemClick(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.getFragmentManager().findFragmentByTag("Privacy policy") instanceof SettingsActivity.PrivacyPolicyFragment);
        shadowOf(headers).performItemClick(6);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.getFragmentManager().findFragmentByTag("Open-source licences") instanceof SettingsActivity.LicenseFragment);

        // Shown again, it stays.
        controller.pause().resume();
        assertFalse(settings.isFinishing());
    }

    @Test
    public void closesWhenStaleAfterNightModeChange() {
        MainActivity main = App.start().get();
        ActivityController<SettingsActivity> controller = open(main, R.id.action_settings);
        // Settings is paused while ColorActivity toggles night mode, so on resume it was built
        // under the old mode and finishes itself.
        controller.pause();
        ColorActivity color = Robolectric.buildActivity(ColorActivity.class).setup().get();
        color.findViewById(R.id.tbNightMode).performClick();
        controller.resume();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void currencyPickShowsOnMainScreen() {
        App.store(App.sample());
        ActivityController<MainActivity> mainController = App.start();
        // Entry 16 of the currency list stores "€" under keyCurrency; main shows the new sign only
        // after pause and resume, here on the second line of the sample's list.
        pick(openFragment(SettingsActivity.GroupPreferenceFragment.class), "keyCurrency", 16);
        assertEquals("€", Util.getPref("keyCurrency", ""));
        mainController.pause().resume();
        assertEquals("11-20 1차 Grill Park 90,000€ (Kim,Lee,Park(결제))", App.lines(mainController.get()).get(1));
    }

    @Test
    public void exportThenImportAnotherFile() throws Exception {
        App.store(App.sample());
        ActivityController<MainActivity> mainController = App.start();
        PreferenceFragment impExp = fragment(open(mainController.get(), R.id.action_imp_exp).get());
        ListPreference importList = (ListPreference) impExp.findPreference("keyImportList");
        // Before any export the import list is disabled; exporting enables it and lists the new
        // file first.
        assertFalse(importList.isEnabled());

        ListView list = impExp.getView().findViewById(android.R.id.list);
        shadowOf(list).performItemClick(impExp.findPreference("keyExport").getOrder());
        assertTrue(importList.isEnabled());
        String exported = importList.getEntries()[0].toString();
        assertTrue(exported.endsWith(".json"));
        // The export lands under AGoDutch in the Documents external files directory and holds
        // exactly the data's JSON as UTF-8.
        File dir = new File(mainController.get().getExternalFilesDir("Documents"), "AGoDutch");
        assertEquals(App.sample().getJson(), new String(Files.readAllBytes(new File(dir, exported).toPath()), StandardCharsets.UTF_8));

        Map<String, GroupData> groups = new HashMap<>();
        groups.put("Picnic", new GroupData("Picnic", new ArrayList<>(), new ArrayList<>(), new ArrayList<>(),
                new ArrayList<>(), "원", 0, true, 0, false, false));
        // Writes a second file holding one group named Picnic; the reopened list shows it ahead of
        // the export, so picking entry 0 imports it.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "29991231.000000000+0000.json"))) {
            out.write(new AppData(groups, MainActivity.APP_DATA_NAME, 0f, 0f).getJson().getBytes(StandardCharsets.UTF_8));
        }
        PreferenceFragment again = fragment(open(mainController.get(), R.id.action_imp_exp).get());
        assertEquals(Arrays.asList("29991231.000000000+0000.json", exported),
                Arrays.asList(((ListPreference) again.findPreference("keyImportList")).getEntryValues()));
        pick(again, "keyImportList", 0);

        // After the import, main reloads on resume and lists only the imported group, and
        // keyImportList is cleared back to empty.
        mainController.pause().resume();
        assertEquals(Arrays.asList("Picnic"), App.lines(mainController.get()));
        assertEquals("", Util.getPref("keyImportList", ""));

        // The data changes; a later visit that opens the import list and cancels it keeps it.
        MainActivity.appData = App.sample();
        // Cancelling the dialog stores no entry, so nothing is imported and the sample's first
        // group remains.
        openList(fragment(open(mainController.get(), R.id.action_imp_exp).get()), "keyImportList").cancel();
        mainController.pause().resume();
        assertEquals("Dinner", App.lines(mainController.get()).get(0));
    }

    @Test
    public void appInfoShowsVersionLines() {
        App.start();
        PreferenceFragment info = openFragment(SettingsActivity.AppInfoFragment.class);
        assertEquals("Splits group expenses (go Dutch) among members", info.findPreference("app_name").getSummary());
        assertEquals("selrorio", info.findPreference("dev_info").getSummary());
        Preference version = info.findPreference("app_version");
        assertEquals("Version 2.5.8", version.getTitle());
        // The summary joins the current and latest version numbers with a status line.
        assertEquals("Current version=258, Latest version=258(2020-11-20)\nThis is the latest version.", version.getSummary());
        assertNotNull(info.findPreference("app_share").getOnPreferenceClickListener());

        // With no version data read, the screen still opens, and still shares the app.
        MainActivity.version = null;
        info = openFragment(SettingsActivity.AppInfoFragment.class);
        assertNull(info.findPreference("dev_info").getSummary());
        assertNotNull(info.findPreference("app_share").getOnPreferenceClickListener());
    }
}
