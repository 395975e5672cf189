/*
 * Walks the app's start-up path by hand under Robolectric and prints what a chapter screen ends up
 * showing: any open dialog's title and message, then each list row as a page name or an ad row.
 * The chapter is found by its label in MainActivity's list and tapped. The activity named in the
 * resulting intent is then built with that intent.
 */
package com.veltetro.answer.grade12.biology.chapter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.veltetro.answer.grade12.biology.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Starts the app in its host here, as a user would: opens MainActivity, taps the chapter given
 * by -Dchapter (13 if none) and prints what that chapter's screen shows. -Doffline=true runs it
 * with no network. It asserts nothing, so the plain test run leaves it out:
 * mvn test -Dtest=AppStart -Dchapter=13
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppHost.start();
        if (Boolean.getBoolean("offline")) {
            AppHost.goOffline();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView chapters = (ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        // Builds the label that MainActivity gives, so -Dchapter=13 looks for "Chapter 13".
        String wanted = "Chapter " + System.getProperty("chapter", "13");
        int row = 0;
        while (row < chapters.getCount() && !wanted.equals(chapters.getItemAtPosition(row))) {
            row++;
        }
        // The search ran past the last row, so no label matched.
        if (row == chapters.getCount()) {
            System.out.println(wanted + ": no such chapter");
            return;
        }
        shadowOf(chapters).performItemClick(row);
        Intent started = shadowOf(main).getNextStartedActivity();
        // Robolectric does not start the tapped activity itself, so the class named in the intent
        // is loaded and built here.
        Activity chapter = Robolectric.buildActivity(
                Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started)
                .setup().get();
        AppHost.idle();
        AppHost.idle();

        System.out.println("Tapped " + wanted + ": " + chapter.getClass().getSimpleName());
        // getLatestDialog gives null when no dialog has been shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // An appcompat AlertDialog keeps its title under appcompat's alertTitle id, not the
            // platform's.
            TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
            TextView message = dialog.findViewById(android.R.id.message);
            System.out.println("Dialog: " + title.getText());
            System.out.println("        " + message.getText());
        }
        List<String> rows = AppHost.rows(chapter);
        for (int i = 0; i < rows.size(); i++) {
            System.out.println("row " + i + ": " + (rows.get(i).equals(AppHost.AD_ROW) ? "ad row" : "page " + rows.get(i)));
        }
    }
}
