/*
 * Checks under Robolectric that the manifest launches MainActivity, that its list shows one row
 * per chapter class, and that tapping a row starts the matching chapter screen.
 */
package com.veltetro.answer.grade12.biology;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.veltetro.answer.grade12.biology.chapter.Chapter18;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void theLauncherListsTheChaptersAndTappingOneOpensIt() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // setContentView made the ListView the only child of the content frame, so child 0 is that
        // list.
        ListView list = (ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        // 34 is the length of MainActivity's CHAPTERS array.
        assertEquals(34, list.getCount());
        // Chapters 15 to 17 have no screen, so chapter 18 follows chapter 14.
        assertEquals("Chapter 18", list.getItemAtPosition(15));
        shadowOf(list).performItemClick(15);
        // Robolectric records started activities instead of running them, and this reads the
        // intent that the tap sent.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Chapter18.class.getName(), started.getComponent().getClassName());
    }
}
