package com.selrorio.godutch;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts the app as a device does: the device's ANDROID_ID and the process lifecycle provider (the
 * host's part), then the launcher SplashActivity and the MainActivity it opens.
 */
final class App {
    private App() {
    }

    /**
     * Stores the app data where MainActivity keeps it, before the start.
     */
    static void store(AppData data) {
        // Mode 0 is MODE_PRIVATE, and "go_dutch" must match MainActivity's store. commit makes the
        // write happen before start reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("go_dutch", 0).edit()
                .putString(MainActivity.APP_DATA_NAME, data.getJson()).commit();
    }

    /**
     * Two groups: "Dinner" with two rounds of pays on one evening, a member on top and an account,
     * and "Trip" with one pay.
     */
    static AppData sample() {
        // Pub and Bar share a time, so their order falls to the round number, where 9 comes before
        // 10 even though "10" sorts first as text.
        ArrayList<String> all = new ArrayList<>(Arrays.asList("Kim", "Lee", "Park"));
        ArrayList<Pay> pays = new ArrayList<>(Arrays.asList(
                new Pay("Lee", "10차 Bar", 30000, all, "2020-11-20 23:10"),
                new Pay("Kim", "9차 Pub", 12000.5, all, "2020-11-20 23:10"),
                new Pay("Park", "1차 Grill", 90000, all, "2020-11-20 19:05")));
        // Park is the top member, and Lee has larger totals than Kim, so the screen shows Park,
        // Lee, Kim.
        Member kim = new Member("Kim", 0, 12000.5, 0, false, false, false, 10);
        Member lee = new Member("Lee", 30000, 14000, 0, false, false, false, 10);
        Member park = new Member("Park", 0, 100, 0, true, false, false, 10);
        ArrayList<Acct> accts = new ArrayList<>(Collections.singletonList(
                new Acct("Kim", "KB", "123-456-789012", "Kim Minsu", null, true, false, false)));
        Map<String, GroupData> groups = new HashMap<>();
        groups.put("Dinner", new GroupData("Dinner", new ArrayList<>(Arrays.asList(kim, lee, park)), pays, accts,
                new ArrayList<>(), "원", 0, true, 0, false, false));
        groups.put("Trip", new GroupData("Trip", new ArrayList<>(), new ArrayList<>(Collections.singletonList(
                new Pay("Kim", "Taxi", 8000, new ArrayList<>(Arrays.asList("Kim")), "2020-11-21 08:00"))),
                new ArrayList<>(), new ArrayList<>(), "$", 0, true, 0, false, false));
        return new AppData(groups, MainActivity.APP_DATA_NAME, 0f, 0f);
    }

    static ActivityController<MainActivity> start() {
        // A new process starts unmasked, with no Settings screen recorded.
        MainActivity.mask = false;
        // Static maps outlive a test inside one JVM, so they are cleared here.
        Const.mapNightScreen.clear();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // Stands in for the manifest provider, so that ProcessLifecycleOwner receives the process
        // events.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.selrorio.godutch.lifecycle-process");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // MainActivity is built from the intent the splash started, as on a device.
        Intent main = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, main).setup();
    }

    /**
     * The lines the main screen shows.
     */
    static List<String> lines(MainActivity main) {
        LinearLayout groups = main.findViewById(R.id.llGroups);
        List<String> lines = new ArrayList<>();
        // draw adds only TextViews, so every child casts.
        for (int i = 0; i < groups.getChildCount(); i++) {
            lines.add(((TextView) groups.getChildAt(i)).getText().toString());
        }
        return lines;
    }
}
