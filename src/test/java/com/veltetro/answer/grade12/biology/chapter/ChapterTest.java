package com.veltetro.answer.grade12.biology.chapter;

import static com.veltetro.answer.grade12.biology.chapter.AppHost.AD_ROW;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChapterTest {

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    @Test
    public void listsItsPagesInOrderWithAnAdRowAfterEveryThree() throws Exception {
        Activity chapter = Robolectric.buildActivity(Chapter13.class).setup().get();
        AppHost.idle();

        List<String> expected = Arrays.asList(
                "53Aca", "54Aca", "55Aca", AD_ROW, "56Aca", "57Aca", "58Aca", AD_ROW,
                "59Aca", "60Aca", "61Aca", AD_ROW, "62Aca", "63Aca", "64Aca", AD_ROW,
                "65Aca", "66Aca", "67Aca", AD_ROW, "68Aca", "69Aca", "blank", AD_ROW,
                "blank", "blank", "blank", AD_ROW, "blank", "blank");
        assertEquals(expected, AppHost.rows(chapter));
    }
}
