/*
 * Test of the wudu step screen. It walks the steps with next and back, and after each move checks
 * the step counter, the title, the start of the content, that the content carries at least one
 * StyleSpan, and the image resource. Back on the first step and extra nexts on the last leave the
 * step unchanged.
 */
package com.renteren.main.wudu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.parityzone.findqibladirection.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WuduStepActivityTest {

    /**
     * Set by the test before assertStep reads views from it.
     */
    WuduStepActivity activity;

    void assertStep(String step, String title, String textStart, int image) {
        // Runs main-looper tasks due within 300 ms, so updates delayed after a click have run
        // before the views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(step, ((TextView) activity.findViewById(R.id.tv_wudu_step)).getText().toString());
        assertEquals(title, ((TextView) activity.findViewById(R.id.tv_wudu_procedure_title)).getText().toString());
        CharSequence text = ((TextView) activity.findViewById(R.id.tV_wudu_procedure_content)).getText();
        assertTrue(text.toString(), text.toString().startsWith(textStart));
        // The content must be Spanned text with a StyleSpan. A plain String would fail the cast.
        assertTrue(((Spanned) text).getSpans(0, text.length(), StyleSpan.class).length > 0);
        assertEquals(image, shadowOf(((ImageView) activity.findViewById(R.id.img_wudu_procedure)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void stepsThroughTheNineStepsAndStopsAtBothEnds() {
        activity = Robolectric.buildActivity(WuduStepActivity.class, new Intent().putExtra("name", "kalmas")).setup().get();
        assertStep("Step: 1/9", "Intention", "Make the intention (niyyah)", R.drawable.washing_hands_intenion);
        // Back on step 1 stays on step 1.
        activity.findViewById(R.id.img_btn_back).performClick();
        assertStep("Step: 1/9", "Intention", "Make the intention (niyyah)", R.drawable.washing_hands_intenion);
        activity.findViewById(R.id.img_btn_next).performClick();
        assertStep("Step: 2/9", "Washing the hands", "Wash both hands", R.drawable.washing_hands);
        // Nine nexts from step 2 would reach 11, but the screen stops at 9 of 9.
        for (int i = 0; i < 9; i++) activity.findViewById(R.id.img_btn_next).performClick();
        assertStep("Step: 9/9", "Washing the feet", "Wash the right foot", R.drawable.washing_feet);
        // One back from the last step gives step 8.
        activity.findViewById(R.id.img_btn_back).performClick();
        assertStep("Step: 8/9", "Wiping the ears", "With the same wet hands", R.drawable.ear_masah);
    }
}
