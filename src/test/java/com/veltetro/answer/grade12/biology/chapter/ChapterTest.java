/*
 * Checks every chapter screen under Robolectric. It checks chapter 13's list row by row, then, for
 * each chapter in CHAPTERS, the row count and which rows are ads, using the same formulas as
 * AdmobNativeAdAdapter. A second test takes the network away and checks that the chapter opens a
 * dialog whose OK button finishes the chapter.
 */
package com.veltetro.answer.grade12.biology.chapter;

import static com.veltetro.answer.grade12.biology.chapter.AppHost.AD_ROW;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.veltetro.answer.grade12.biology.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChapterTest {

    @Before
    public void setUp() throws Exception {
        // Resets Picasso so each test starts with a fresh singleton.
        AppHost.start();
    }

    /** Each chapter class with the number of pages it adds and its ad interval. */
    private static final Object[][] CHAPTERS = {
            {Chapter0.class, 6, 2}, {Chapter1.class, 10, 2}, {Chapter2.class, 10, 2},
            {Chapter3.class, 10, 2}, {Chapter4.class, 14, 2}, {Chapter5.class, 12, 2},
            {Chapter6.class, 12, 2}, {Chapter7.class, 12, 2}, {Chapter8.class, 15, 2},
            {Chapter9.class, 12, 2}, {Chapter10.class, 12, 2}, {Chapter11.class, 9, 2},
            {Chapter12.class, 10, 2}, {Chapter13.class, 23, 3}, {Chapter14.class, 9, 2},
            {Chapter18.class, 13, 2}, {Chapter19.class, 13, 2}, {Chapter20.class, 13, 2},
            {Chapter21.class, 14, 2}, {Chapter22.class, 11, 2}, {Chapter23.class, 22, 3},
            {Chapter24.class, 10, 2}, {Chapter25.class, 10, 2}, {Chapter26.class, 9, 2},
            {Chapter27.class, 9, 2}, {Chapter28.class, 20, 3}, {Chapter29.class, 9, 2},
            {Chapter30.class, 9, 2}, {Chapter31.class, 10, 2}, {Chapter32.class, 14, 2},
            {Chapter33.class, 9, 2}, {Chapter34.class, 9, 2}, {Chapter35.class, 9, 2},
            {Chapter36.class, 15, 2},
    };

    @Test
    public void eachChapterListsItsPagesInOrderWithAdRowsAtItsInterval() throws Exception {
        Activity chapter13 = Robolectric.buildActivity(Chapter13.class).setup().get();
        AppHost.idle();
        // 23 pages with interval 3 give 23 + 23 / 3 = 30 rows. An ad follows every third page, so
        // ads sit at rows 3, 7, …, 27 and the list ends on two pages.
        List<String> expected = Arrays.asList(
                "53Aca", "54Aca", "55Aca", AD_ROW, "56Aca", "57Aca", "58Aca", AD_ROW,
                "59Aca", "60Aca", "61Aca", AD_ROW, "62Aca", "63Aca", "64Aca", AD_ROW,
                "65Aca", "66Aca", "67Aca", AD_ROW, "68Aca", "69Aca", "blank", AD_ROW,
                "blank", "blank", "blank", AD_ROW, "blank", "blank");
        // Page names are read through the chapter's itemsAdapter field, so this also checks the
        // order of the pages.
        assertEquals(expected, AppHost.rows(chapter13));

        for (Object[] row : CHAPTERS) {
            Class<? extends Activity> type = (Class<? extends Activity>) row[0];
            int pages = (int) row[1];
            int interval = (int) row[2];
            Activity chapter = Robolectric.buildActivity(type).setup().get();
            AppHost.idle();
            List<String> rows = AppHost.rows(chapter);
            // This is the same count as the wrapper's getItemCount: for example, 14 pages at
            // interval 2 give 14 + 7 = 21 rows.
            assertEquals(type.getSimpleName(), pages + pages / interval, rows.size());
            for (int i = 0; i < rows.size(); i++) {
                // Ad rows must fall exactly where (i + 1) % (interval + 1) == 0, and nowhere else.
                assertEquals(type.getSimpleName() + " row " + i,
                        (i + 1) % (interval + 1) == 0, rows.get(i).equals(AD_ROW));
            }
        }
    }

    @Test
    public void offlineShowsTheDialogAndOkClosesTheChapter() {
        AppHost.goOffline();
        // With no active network, the dialog is already up once setup has run, with no idle
        // needed.
        Activity chapter = Robolectric.buildActivity(Chapter13.class).setup().get();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(chapter.getString(R.string.text),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // OK is the positive button. The idle after it lets the click's work run before finishing
        // is checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertTrue(chapter.isFinishing());
    }
}
