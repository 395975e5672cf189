/*
 * Opens chapter 13 under Robolectric and checks its first ad row for both outcomes of an ad load.
 * With no ad served, the row collapses; with an ad served, it shows that ad's headline and body.
 */
package com.veltetro.answer.grade12.biology.chapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.veltetro.answer.grade12.biology.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ad rows of a chapter; chapter 13 has its first ad row at row 3. */
@RunWith(RobolectricTestRunner.class)
public class AdRowTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    @After
    public void tearDown() {
        // The served ad is static, so it is reset here to keep later tests on the no-fill path.
        AdLoader.serveForTests(null);
    }

    private static View firstAdRow() {
        Activity chapter = Robolectric.buildActivity(Chapter13.class).setup().get();
        AppHost.idle(); // the SDK starts and the list binds its rows
        AppHost.idle(); // the ad loads end and the list lays out again
        // With interval 3, row 3 is the first where (row + 1) % 4 == 0.
        return AppHost.list(chapter).findViewHolderForAdapterPosition(3).itemView;
    }

    @Test
    public void anAdRowWithNoFillTakesNoRoom() {
        View row = firstAdRow();
        assertEquals(View.GONE, row.getVisibility());
        // A failed load sets the row's height to 0 and its visibility to GONE, so it is laid out
        // with no size.
        assertEquals(0, row.getHeight());
    }

    @Test
    public void anAdRowShowsTheHeadlineAndBodyOfTheAdItGets() {
        // This must be set before firstAdRow binds the rows, since each load takes whatever ad is
        // served at the moment it is asked.
        AdLoader.serveForTests(new NativeAd() {
            @Override
            public String getHeadline() {
                return "Microscopes for schools";
            }

            @Override
            public String getBody() {
                return "Forty times to a thousand times.";
            }
        });
        View row = firstAdRow();
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals("Microscopes for schools", ((TextView) row.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Forty times to a thousand times.", ((TextView) row.findViewById(R.id.ad_body)).getText().toString());
    }
}
