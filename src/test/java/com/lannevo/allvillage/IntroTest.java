/*
 * Walks the two-page intro. Next on the first page opens the second page and finishes the first;
 * start on the second page opens the hub and stores "true" as the first-time value.
 */
package com.lannevo.allvillage;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {
    @Test
    public void nextThenStartEndsTheIntroAndOpensTheHub() {
        Screen1Activity first = Robolectric.setupActivity(Screen1Activity.class);
        first.findViewById(R.id.rlNext).performClick();
        // Read without a clock advance, because next launches at once.
        Intent next = shadowOf(getApplication()).getNextStartedActivity();
        assertEquals(Screen2Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(first.isFinishing());
        // Built from the captured intent, so the second page gets exactly what the first page
        // sent.
        Screen2Activity second = Robolectric.buildActivity(Screen2Activity.class, next).setup().get();
        second.findViewById(R.id.rlStart).performClick();
        assertEquals(SkipActivity.class.getName(), shadowOf(getApplication()).getNextStartedActivity().getComponent().getClassName());
        // A fresh AppPrefs reads the same preferences file, so it sees the value that start wrote.
        assertEquals("true", new AppPrefs(getApplication()).getisFirstTime());
    }
}
