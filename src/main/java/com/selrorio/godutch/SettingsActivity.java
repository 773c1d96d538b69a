/*
 * Runs the app's header-based settings screen. onCreate applies the stored theme before the views
 * are built, registers the instance in Const.mapNightScreen, and inserts a toolbar above the
 * header list. Clicking a header opens the privacy or license dialog, which shows a bundled HTML
 * page, or starts the theme or billing activity. The nested fragments build the app-info,
 * import/export and currency pages. They all reach the live activity through the static
 * settingsActivity, so onCreate must run before any of them. onResume backs out when the stored
 * theme no longer matches the applied one or when the night-mode registration has been cleared.
 */
package com.selrorio.godutch;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.RingtonePreference;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends AppCompatPreferenceActivity {
    /**
     * Log tag for the onResume trace.
     */
    private static final String TAG = "enoolog";
    /**
     * Intent action that makes onCreate show the import/export title instead of the general
     * settings title.
     */
    static final String ACTION_MENU_IMPEXP="SettingsActivity.IMPEXP" ;

    /**
     * Style resource last passed to setTheme; onResume compares it with the stored theme
     * preference to detect a change made while this screen was in the background.
     */
    private int themeId ;
    Toolbar toolbar ;
    /**
     * Set in onCreate to the latest instance; the dialog fragments, preference fragments and the
     * result listener all act on this reference rather than on their own host.
     */
    static SettingsActivity settingsActivity ;

    /**
     * Every theme applied, whether here or by the framework, passes through this override, so
     * themeId always holds the theme actually in use.
     */
    @Override
    public void setTheme(int resid) {
        super.setTheme(resid);
        themeId = resid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so the views are inflated with it; the
        // preference stores a style resource id as text, and a non-numeric value would throw
        // NumberFormatException here.
        Util.initTheme() ;
        setTheme(Integer.parseInt(Util.getPref("keyTheme",
                String.valueOf(R.style.AppTheme)))) ;

        super.onCreate(savedInstanceState);
        // setDefaultNightMode applies to the whole process, not only to this activity.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        settingsActivity=this ;
        // Made after the last night-mode change, so not stale (ColorActivity clears the map).
        Const.mapNightScreen.put(this.getClass().getName(), this.getClass().getName());

        // Climbs three parents from the framework list to reach the LinearLayout that holds it; if
        // the framework layout nests differently, the cast throws ClassCastException.
        LinearLayout root = (LinearLayout) findViewById(android.R.id.list).getParent().getParent()
                .getParent();
        // Inflated against root so that root's layout params are used, but not attached, so that
        // addView can place it at index 0.
        toolbar =(Toolbar) LayoutInflater.from(this).inflate(R.layout.toolbar_setting, root, false);
        toolbar.setTitleTextColor(this.getResources().getColor(android.R.color.white));

        root.addView(toolbar, 0); // insert at top
        // Up is shown here and handled in onMenuItemSelected.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.setting) ;

        // Intents built only from a class, such as the one from the import/export page's home
        // button, carry no action, hence the null check.
        String action = getIntent().getAction() ;
        if ( action !=null && action.equals(ACTION_MENU_IMPEXP) ) {
            this.setTitle(R.string.imp_exp);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onHeaderClick(Header header, int position) {
        // super runs first and opens the header's own fragment or intent; the id checks then add a
        // dialog or activity for four specific headers, and other headers get only the default
        // behaviour.
        super.onHeaderClick(header, position);

        if ( header.id==R.id.header_privacy ) {
            // The platform DialogFragment needs the platform fragment manager; the title string
            // doubles as the fragment tag.
            PrivacyPolicyFragment.newInstance().show(this.getFragmentManager(), getString(R.string.privacy_link)) ;
        } else if ( header.id==R.id.header_license ) {
            LicenseFragment.newInstance().show(this.getFragmentManager(), getString(R.string.license_link)) ;
        } else if ( header.id==R.id.header_theme ) {
            startActivity(new Intent(this, ColorActivity.class));
        } else if ( header.id==R.id.header_remove_ad ) {
            startActivity(new Intent(this, BillingActivity.class));
        }
    }

    /**
     * Shows the bundled privacy page; closing it with OK or by cancelling also performs a back
     * step on the settings activity.
     */
    public static class PrivacyPolicyFragment extends DialogFragment {
        public static PrivacyPolicyFragment newInstance() {
            return new PrivacyPolicyFragment();
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Inflated without a parent because the dialog owns it as its content view; the
            // layout's root must be a WebView or the cast fails.
            WebView wv = (WebView) LayoutInflater.from(getActivity()).inflate(R.layout.pref_webview, null);
            wv.loadUrl("file:///android_asset/pref_policy.html");
            return new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert)
                    .setTitle(getString(R.string.privacy_link)).setView(wv).setPositiveButton(android.R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    settingsActivity.onBackPressed();
                                }
                            }).create();
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            settingsActivity.onBackPressed();
        }
    }

    /**
     * Same pattern as the privacy dialog, loading the open-source notices page instead.
     */
    public static class LicenseFragment extends DialogFragment {
        public static LicenseFragment newInstance() {
            return new LicenseFragment();
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            WebView wv = (WebView) LayoutInflater.from(getActivity()).inflate(R.layout.pref_webview, null);
            wv.loadUrl("file:///android_asset/pref_opensource.html");
            return new AlertDialog.Builder(getActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert)
                    .setTitle(getString(R.string.license_link)).setView(wv).setPositiveButton(android.R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    settingsActivity.onBackPressed();
                                }
                            }).create();
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            settingsActivity.onBackPressed();
        }
    }

    /**
     * Returns true in every branch, so each change is accepted. For a ListPreference it shows the
     * label that matches the value and saves the value to MainActivity.SP. Any other Preference
     * has its value treated as a ringtone URI.
     */
    private static Preference.OnPreferenceChangeListener sBindPreferenceSummaryToValueListener = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object value) {
            // A null value would throw here; bindPreferenceSummaryToValue passes an empty-string
            // default, so it never sends null.
            String stringValue = value.toString();

            if (preference instanceof ListPreference) {
                // For list preferences, look up the correct display value in
                // the preference's 'entries' list.
                ListPreference listPreference = (ListPreference) preference;
                // Example with the currency list: value "₩" is found at index 1, so the summary
                // becomes "₩ - WON SIGN"; a value not among the entry values gives -1, which
                // clears the summary and skips the save.
                int index = listPreference.findIndexOfValue(stringValue);

                preference.setSummary(index >= 0 ? listPreference.getEntries()[index] : null);
                if ( index>=0 ) {
                    SharedPreferences.Editor et = MainActivity.SP.edit();
                    Log.d(getClass().getName(), "preference.getKey()=" + preference.getKey()) ;
                    Log.d(getClass().getName(), "listPreference.stringValue=" + stringValue) ;
                    // commit writes synchronously; its success result is ignored.
                    et.putString(preference.getKey(), stringValue);
                    et.commit();
                }

            } else if (preference instanceof RingtonePreference) {
                // For ringtone preferences, look up the correct display value
                // using RingtoneManager.
                if (TextUtils.isEmpty(stringValue)) {
                    // Empty values leave the summary unchanged.

                } else {
                    Ringtone ringtone = RingtoneManager.getRingtone(
                            preference.getContext(), Uri.parse(stringValue));

                    if (ringtone == null) {
                        // Clear the summary if there was a lookup error.
                        preference.setSummary(null);
                    } else {
                        // Set the summary to reflect the new ringtone display
                        // name.
                        String name = ringtone.getTitle(preference.getContext());
                        preference.setSummary(name);
                    }
                }

            } else if (preference instanceof Preference) {
                // For all other preferences, look up a display value
                // using RingtoneManager.
                if (TextUtils.isEmpty(stringValue)) {
                    // Empty values leave the summary unchanged.

                } else {
                    Ringtone ringtone = RingtoneManager.getRingtone(
                            preference.getContext(), Uri.parse(stringValue));

                    if (ringtone == null) {
                        // Clear the summary if there was a lookup error.
                        preference.setSummary(null);
                    } else {
                        // Set the summary to reflect the new ringtone display
                        // name.
                        String name = ringtone.getTitle(preference.getContext());
                        preference.setSummary(name);
                    }
                }
            } else {
                // For all other preferences, set the summary to the value's
                // simple string representation.
                preference.setSummary(stringValue);
            }
            return true;
        }
    };

    /**
     * Masks the screen-size bits of screenLayout and compares them with XLARGE; for example, a
     * LARGE screen gives a smaller value and returns false.
     */
    private static boolean isXLargeTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    /**
     * Installs the shared listener and calls it at once with the value read from the default
     * SharedPreferences, or "" when unset. The summary therefore reflects the stored value
     * immediately, and a list value that matches an entry is written back to MainActivity.SP.
     */
    private static void bindPreferenceSummaryToValue(Preference preference) {
        preference.setOnPreferenceChangeListener(sBindPreferenceSummaryToValueListener);
        sBindPreferenceSummaryToValueListener.onPreferenceChange(preference,
                PreferenceManager.getDefaultSharedPreferences(preference.getContext())
                        .getString(preference.getKey(), ""));
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        int id = item.getItemId();
        // Up first goes to super; only if that does not handle it does NavUtils go to the parent
        // activity, which must be declared for this activity.
        if (id == android.R.id.home) {
            if (!super.onMenuItemSelected(featureId, item)) {
                NavUtils.navigateUpFromSameTask(this);
            }
            return true;
        }
        return super.onMenuItemSelected(featureId, item);
    }

    @Override
    public boolean onIsMultiPane() {
        // Headers and detail panes appear side by side only on extra-large screens.
        return isXLargeTablet(this);
    }

    @Override
    public void onBuildHeaders(List<Header> target) {
        // The running package name picks the header set: the pro package loads pref_headers_pro,
        // and any other package loads pref_headers.
        if ( ! this.getPackageName().equals(getString(R.string.pro_package_name)) ) {
            loadHeadersFromResource(R.xml.pref_headers, target);
        }
        else {
            loadHeadersFromResource(R.xml.pref_headers_pro, target);
        }

        // remove_ad
        for ( Header header : target ) {
            // The summary is changed only for the remove-ad header, and only once
            // MainActivity.version is loaded; otherwise the summary from XML stays.
            if ( header.id==R.id.header_remove_ad && MainActivity.version!=null ) {
                Log.d("onBuildHeaders", "header.summary=" + header.summary);
                String rm_ad_smmy = MainActivity.version.getRm_ad_smmy() ;
                if ( Util.isEmpty(rm_ad_smmy) ) {
                    // Fallback text for when the loaded version has no remove-ad summary.
                    rm_ad_smmy = "Buy the developer a can of beer" ;
                }
                Log.d("onBuildHeaders", "MainActivity.version.getRm_ad_smmy()=" + rm_ad_smmy);

                header.summary = rm_ad_smmy ;
                Log.d("onBuildHeaders", "header.summary(A)=" + header.summary);
            }


        }
    }

    @Override
    protected boolean isValidFragment(String fragmentName) {
        // PreferenceActivity asks this before creating a fragment named by a header; a name not in
        // this list is refused, so each new settings fragment must be added here.
        return PreferenceFragment.class.getName().equals(fragmentName)
                || ImpExpPreferenceFragment.class.getName().equals(fragmentName)
                || GroupPreferenceFragment.class.getName().equals(fragmentName)
                || PrivacyPolicyFragment.class.getName().equals(fragmentName)
                || LicenseFragment.class.getName().equals(fragmentName)
                || AppInfoFragment.class.getName().equals(fragmentName);
    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.d(TAG, "onResume...");
        // When the themeId changed.
        // The themeId may change when the value of _keyTheme has been changed.
        if (themeId != Integer.parseInt(Util.getPref(
                getString(R.string.key_theme), String.valueOf(R.style.AppTheme)))) {
            // Called on super, so any back handling of this class is bypassed.
            super.onBackPressed() ;
            return ;
        }

        // onCreate records the class name in Const.mapNightScreen; a night-mode change clears it,
        // so a screen made before that change is stale and goes back.
        if ( Const.mapNightScreen.get(this.getClass().getName())==null ) {
            Const.mapNightScreen.put(this.getClass().getName(), this.getClass().getName());
            super.onBackPressed();

        }
    }

    /**
     * Fills the app-info page with the title, developer info, version comparison and a share
     * action.
     */
    public static class AppInfoFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.addPreferencesFromResource(R.xml.pref_app_info);
            this.setHasOptionsMenu(true);
            // Retitles the shared activity, so the toolbar names this page while it is shown.
            settingsActivity.setTitle(R.string.app_info) ;

            /* Start - Common Settings */
            String finalStoreUrl = "https://play.google.com/store/apps/details?id=" + MainActivity.getAppContext().getPackageName() ;
            // findPreference returns null when the key is missing from pref_app_info, and the
            // setTitle calls below would then throw.
            Preference app_name = findPreference("app_name") ;
            // For pro users the name and summary come from resources; otherwise they come from
            // MainActivity.version, while it is loaded.
            if ( MainActivity.isProUser() ) {
                app_name.setTitle(getString(R.string.pro_app_name));
                app_name.setSummary(this.getString(R.string.this_app_is_upgraded));
            }
            else {
                app_name.setTitle(getString(R.string.app_name));
                if ( MainActivity.version!=null ) app_name.setSummary(MainActivity.version.getAppinfo()) ;
            }

            Preference dev_info = findPreference("dev_info") ;
            // Without a loaded version, the developer line keeps its summary from XML.
            if ( MainActivity.version!=null ) dev_info.setSummary(MainActivity.version.getDevinfo()) ;



            Preference app_version = findPreference("app_version") ;
            try {
                // A version code that is not numeric, or no version, throws and leaves the version
                // lines unset.
                int lastest_version_code = Integer.parseInt(MainActivity.version.getLastest_version_code());
                String lastest_version_name = MainActivity.version.getLastest_version_name();
                // The current version code is fixed at 258. For example, a latest code of "260"
                // gives 258 >= 260, which is false, so no message is added; a latest code of "258"
                // adds the up-to-date message.
                String ver_new_msg = 258>=lastest_version_code?this.getString(R.string.this_is_the_latest):"" ;

                app_version.setTitle("Version " + lastest_version_name);
                // For a latest code of 260 this yields "<current label>=258, <latest
                // label>=260(<update date>)" followed by a newline and the message, which is empty
                // here.
                String versionString = this.getString(R.string.curr_version_cod) + "=" + 258 + ", " +
                        this.getString(R.string.last_version_cod) + "=" + lastest_version_code + "(" + MainActivity.version.getUpdate_ymd() + ")\n" +
                        ver_new_msg;
                app_version.setSummary(versionString);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Share App
            Preference app_share = findPreference("app_share") ;
            // Sends the store link as plain text through a chooser; returning true marks the click
            // as handled.
            app_share.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, finalStoreUrl);
                    startActivity(Intent.createChooser(shareIntent,
                            getString(R.string.app_share)));
                    return true;
                }
            });
            /* End - Common Settings */
        }
    }

    /**
     * A preference value change listener that sets the given result code
     * on the settings activity.
     */
    private static class RefershActivityOnPreferenceChangeListener implements
            Preference.OnPreferenceChangeListener {
        /**
         * Result code handed to the settings activity on every change; the caller that started it
         * for a result receives the code when the activity finishes.
         */
        private final int resultCode;

        public RefershActivityOnPreferenceChangeListener(int resultCode) {
            this.resultCode = resultCode;
        }

        @Override
        public boolean onPreferenceChange(Preference preference, Object value) {
            settingsActivity.setResult(resultCode);
            return true;
        }
    }

    /**
     * Import/export page: lists files from MainActivity.getFileList for import and offers an
     * export action that refreshes that list.
     */
    public static class ImpExpPreferenceFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_imp_exp);
            setHasOptionsMenu(true);
            settingsActivity.setTitle(R.string.imp_exp) ;

            final ListPreference keyImportList = (ListPreference) findPreference("keyImportList");
            // Called before the click listener so that the list has entries, or is disabled, when
            // the page first shows.
            setListPreferenceData(keyImportList);
            // Returning false keeps the default click handling, so the selection dialog still
            // opens after the summary listener is bound.
            keyImportList.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Log.d(getClass().getName(), "keyImportList.getValue()=" + keyImportList.getValue());
                    bindPreferenceSummaryToValue(keyImportList);
                    return false;
                }
            });

            // Export, then refresh the import list
            Preference preference = findPreference("keyExport");
            preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    MainActivity.export();
                    // Refilling after export lets a newly written file appear in the import list
                    // without reopening the page.
                    setListPreferenceData(keyImportList);
                    return true;
                }
            });

        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            Log.d(getClass().getName(), "item=" + item.getItemId() + "," + item.getTitle()) ;
            int id = item.getItemId();
            // Home here starts a new settings activity with no action, so that copy shows the
            // general settings title.
            if (id == android.R.id.home) {
                startActivity(new Intent(getActivity(), SettingsActivity.class));
                return true;
            }
            return super.onOptionsItemSelected(item);
        }

        public void openFolder() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            // getExternalFilesDir returns null when shared storage is unavailable, and getPath
            // would then throw; the URI is the app's documents folder plus "/myFolder/".
            Uri myUri = Uri.parse(MainActivity.getAppContext().getExternalFilesDir(
                    Environment.DIRECTORY_DOCUMENTS).getPath() + "/myFolder/");
            intent.setDataAndType(myUri, "text/json");
            startActivity(Intent.createChooser(intent, "Open folder"));
        }

        public void sendMail() {

            // Attaches the contacts file from the app's documents folder as a file URI, with a
            // fixed recipient and subject.
            File file = new File(MainActivity.getAppContext().getExternalFilesDir(
                    Environment.DIRECTORY_DOCUMENTS).getAbsolutePath(),
                    "contacts_sid" + ".vcf");

            Uri uri = Uri.fromFile(file);

            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("vnd.android.cursor.dir/email");
            String to[] = {"someone@mail.example"};
            emailIntent.putExtra(Intent.EXTRA_EMAIL, to);

            // add attachment
            emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // Email subject
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");

            // Send Email
            startActivity(Intent.createChooser(emailIntent, "Send email..."));
        }

        /**
         * The file names serve as both labels and stored values. For example, ["a.json", "b.json"]
         * gives identical entry and value arrays with default "a.json". A null or empty list
         * disables the preference so it cannot open an empty dialog.
         */
        protected static void setListPreferenceData(ListPreference list_pref) {
            ArrayList<String> entries = MainActivity.getFileList();

            if ( entries!=null && entries.size()>0 ) {
                CharSequence[] mEntries = entries.toArray(new CharSequence[0]);
                CharSequence[] mEntryValues = entries.toArray(new CharSequence[0]);

                list_pref.setEntries(mEntries);
                list_pref.setEntryValues(mEntryValues);
                list_pref.setDefaultValue(mEntryValues[0]);
                list_pref.setEnabled(true) ;
            }
            else {
                list_pref.setEnabled(false) ;
            }
        }
    }

    /**
     * Currency page: a fixed list of currency symbols; the chosen symbol is stored under
     * keyCurrency.
     */
    public static class GroupPreferenceFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_group);
            this.setHasOptionsMenu(true);
            settingsActivity.setTitle(R.string.group_setting) ;

            /* Start - Common Settings */
            final ListPreference keyCurrency = (ListPreference) findPreference("keyCurrency");
            setListPreferenceData(keyCurrency);
            // Returning false lets the list dialog open after the summary listener is bound.
            keyCurrency.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Log.d(getClass().getName(), "keyCurrency.getValue()=" + keyCurrency.getValue());
                    bindPreferenceSummaryToValue(keyCurrency);
                    MainActivity.SP.getString("keyCurrency", keyCurrency.getValue());
                    return false;
                }
            });
			/* End - Common Settings */

        }
        /**
         * Builds two parallel lists: position i holds the label "symbol - NAME" in entries and the
         * bare symbol in entryValues. Adding or removing an item must keep both lists in step, or
         * findIndexOfValue in the summary listener would show the wrong label.
         */
        private void setListPreferenceData(ListPreference lp) {
            List<String> entries = new ArrayList<String>();
            List<String> entryValues = new ArrayList<String>();
            entries.add("원 - WON CHARACTER");
            entryValues.add("원");
            entries.add("₩ - WON SIGN");
            entryValues.add("₩");
            entries.add("￦ - WON SIGN   (FULLWIDTH)");
            entryValues.add("￦");
            entries.add("₳ - AUSTRAL SIGN");
            entryValues.add("₳");
            entries.add("৲ - BENGALI RUPEE MARK");
            entryValues.add("৲");
            entries.add("৳ - BENGALI RUPEE SIGN");
            entryValues.add("৳");
            entries.add("₵ - CEDI SIGN");
            entryValues.add("₵");
            entries.add("¢ - CENT SIGN");
            entryValues.add("¢");
            entries.add("￠ - CENT SIGN  (FULLWIDTH)");
            entryValues.add("￠");
            entries.add("₡ - COLON SIGN");
            entryValues.add("₡");
            entries.add("₢ - CRUZEIRO SIGN");
            entryValues.add("₢");
            entries.add("¤ - CURRENCY SIGN");
            entryValues.add("¤");
            entries.add("$ - DOLLAR SIGN");
            entryValues.add("$");
            entries.add("＄ - DOLLAR SIGN(FULLWIDTH)");
            entryValues.add("＄");
            entries.add("₫ - DONG SIGN");
            entryValues.add("₫");
            entries.add("₯ - DRACHMA SIGN");
            entryValues.add("₯");
            entries.add("€ - EURO SIGN");
            entryValues.add("€");
            entries.add("₠ - EURO-CURRENCY SIGN");
            entryValues.add("₠");
            entries.add("₣ - FRENCH FRANC SIGN");
            entryValues.add("₣");
            entries.add("₰ - GERMAN PENNY SYMBOL");
            entryValues.add("₰");
            entries.add("₲ - GUARANI SIGN");
            entryValues.add("₲");
            entries.add("૱ - GUJARATI RUPEE SIGN");
            entryValues.add("૱");
            entries.add("₴ - HRYVNIA SIGN");
            entryValues.add("₴");
            entries.add("₹ - INDIAN RUPEE SIGN");
            entryValues.add("₹");
            entries.add("៛ - KHMER CURRENCY SYMBOL RIEL");
            entryValues.add("៛");
            entries.add("₭ - KIP SIGN");
            entryValues.add("₭");
            entries.add("₤ - LIRA SIGN");
            entryValues.add("₤");
            entries.add("₶ - LIVRE TOURNOIS SIGN");
            entryValues.add("₶");
            entries.add("₼ - MANAT SIGN");
            entryValues.add("₼");
            entries.add("₥ - MILL SIGN");
            entryValues.add("₥");
            entries.add("₦ - NAIRA SIGN");
            entryValues.add("₦");
            entries.add("₪ - NEW SHEQEL SIGN");
            entryValues.add("₪");
            entries.add("₧ - PESETA SIGN");
            entryValues.add("₧");
            entries.add("₱ - PESO SIGN");
            entryValues.add("₱");
            entries.add("£ - POUND SIGN");
            entryValues.add("£");
            entries.add("￡ - POUND SIGN (FULLWIDTH)");
            entryValues.add("￡");
            entries.add("﷼ - RIAL SIGN");
            entryValues.add("﷼");
            entries.add("₽ - RUBLE SIGN");
            entryValues.add("₽");
            entries.add("₨ - RUPEE SIGN");
            entryValues.add("₨");
            entries.add("㍐ - SQUARE YUAN");
            entryValues.add("㍐");
            entries.add("௹ - TAMIL RUPEE SIGN");
            entryValues.add("௹");
            entries.add("₸ - TENGE SIGN");
            entryValues.add("₸");
            entries.add("฿ - THAI CURRENCY SYMBOL BAHT");
            entryValues.add("฿");
            entries.add("₮ - TUGRIK SIGN");
            entryValues.add("₮");
            entries.add("₺ - TURKISH LIRA SIGN");
            entryValues.add("₺");
            entries.add("円 - YEN CHARACTER");
            entryValues.add("円");
            entries.add("¥ - YEN SIGN");
            entryValues.add("¥");
            entries.add("￥ - YEN SIGN   (FULLWIDTH)");
            entryValues.add("￥");
            entries.add("圆 - YEN/YUAN CHARACTER VARIANT ONE");
            entryValues.add("圆");
            entries.add("圜 - YEN/YUAN CHARACTER VARIANT THREE");
            entryValues.add("圜");
            entries.add("圎 - YEN/YUAN CHARACTER VARIANT TWO");
            entryValues.add("圎");
            entries.add("元 - YUAN CHARACTER, IN CHINA");
            entryValues.add("元");
            entries.add("圓 - YUAN CHARACTER, IN HONG KONG AND TAIWAN");
            entryValues.add("圓");

            if (entries.size() > 0) {
                CharSequence[] csEntries = entries.toArray(new CharSequence[0]);
                CharSequence[] csEntryValues = entryValues.toArray(new CharSequence[0]);

                lp.setEntries(csEntries);
                lp.setEntryValues(csEntryValues);
                // The default is the first symbol, "원".
                lp.setDefaultValue(csEntryValues[0]);
                lp.setEnabled(true);
            } else {
                lp.setEnabled(false);
            }
        }
    }

}
