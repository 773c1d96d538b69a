/*
 * Counts app launches in private preferences and shows a rating dialog once there have been at
 * least three launches and three days have passed since the first one. The choices in the dialog
 * can set a flag that stops all later counting and prompts.
 */
package com.selrorio.godutch;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

public class AppRater {
    private static final String APP_PNAME = "com.selrorio.godutch";
    private static final String APP_TITLE = "A형총무의 더치페이앱";
    private static final int DAYS_UNTIL_PROMPT = 3;
    private static final int LAUNCHES_UNTIL_PROMPT = 3;

    /**
     * Call on every launch; it reads and updates the counters and may show the dialog before
     * saving them.
     */
    public static void app_launched(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // Once the user has rated or declined, nothing is counted any more.
        if (sharedPreferences.getBoolean("dontshowagain", false)) {
            return;
        }
        SharedPreferences.Editor edit = sharedPreferences.edit();
        long launchCount = sharedPreferences.getLong("launch_count", 0L) + 1;
        edit.putLong("launch_count", launchCount);
        long dateFirstLaunch = sharedPreferences.getLong("date_firstlaunch", 0L);
        // Zero means no first launch has been recorded, so the current time becomes the start of
        // the waiting period.
        if (dateFirstLaunch == 0) {
            dateFirstLaunch = System.currentTimeMillis();
            edit.putLong("date_firstlaunch", dateFirstLaunch);
        }
        // The wait is 3*24*60*60*1000 = 259,200,000 ms, small enough for int arithmetic. Example:
        // a third launch 80 hours after the first passes both tests, but a third launch after 50
        // hours does not.
        if (launchCount >= LAUNCHES_UNTIL_PROMPT && System.currentTimeMillis() >= dateFirstLaunch + DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000) {
            showRateDialog(context, edit);
        }
        // Saves the new count and date even when the dialog is shown; the dialog's buttons commit
        // the same editor again later.
        edit.commit();
    }

    /**
     * The editor may be null, in which case neither button that would stop future prompts saves
     * anything.
     */
    public static void showRateDialog(final Context context, final SharedPreferences.Editor editor) {
        final Dialog dialog = new Dialog(context);
        dialog.setTitle("Rate " + APP_TITLE);
        View promptView = LayoutInflater.from(context).inflate(R.layout.prompt_rater, null);
        promptView.findViewById(R.id.btnRateIt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens this package's page in the store through a market URI.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PNAME)));
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                }
                dialog.dismiss();
            }
        });
        promptView.findViewById(R.id.btnRateLater).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        promptView.findViewById(R.id.btnRateDont).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editor != null) {
                    editor.putBoolean("dontshowagain", true);
                    editor.commit();
                }
                dialog.dismiss();
            }
        });
        dialog.setContentView(promptView);
        dialog.show();
    }
}
