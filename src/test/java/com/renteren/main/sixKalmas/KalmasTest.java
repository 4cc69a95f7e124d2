/*
 * Tests of the kalma list and the single kalma screen. Helpers read a TextView's text, fetch the
 * fragment in the container after idling, and take the index from the app's last broadcast,
 * checking its action. The first test opens the fifth kalma from the list and steps past both ends
 * with next and back. It checks the titles, that the index clamps at 5 and 0, and that the same
 * fragment's text follows each broadcast. The second test switches tabs between the kalma and
 * translation fragments.
 */
package com.renteren.main.sixKalmas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.parityzone.findqibladirection.R;

import java.util.List;

import kalma.KalmaFragment;
import kalma.TranslationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KalmasTest {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Fragment shown(Single_kalma_activity a) {
        // Fragment transactions commit on the main looper, so idling is needed before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentById(R.id.fragment_containter);
    }

    static int lastBroadcastIndex() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast in the list is the most recent. An empty list throws here.
        Intent last = sent.get(sent.size() - 1);
        assertEquals("com.example.kalma.broadcast", last.getAction());
        // Returns -1 if the broadcast carries no index.
        return last.getIntExtra("index", -1);
    }

    @Test
    public void listOpensTheKalmaWhichStepsAndTellsTheFragments() {
        KalmasActivity list = Robolectric.buildActivity(KalmasActivity.class, new Intent().putExtra("name", "kalmas")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, list.recyclerView.getAdapter().getItemCount());
        View row = list.recyclerView.findViewHolderForAdapterPosition(4).itemView;
        assertEquals("Fifth Kalma: Astaghfar", ((TextView) row.findViewById(R.id.tv_kalma_row_title)).getText().toString());
        row.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        // Indices start at 0, so the fifth row passes 4.
        assertEquals(4, open.getIntExtra("index", -1));

        Single_kalma_activity kalma = Robolectric.buildActivity(Single_kalma_activity.class, open).setup().get();
        assertEquals("Fifth Kalma Astaghfar (Penitence)", text(kalma, R.id.tv_kalma_title));
        String[] arabic = kalma.getResources().getStringArray(R.array.kalma_real_name);
        String[] english = kalma.getResources().getStringArray(R.array.kalma_translation);
        assertEquals(arabic[4], text(kalma, R.id.tv_kalma_nm));
        assertEquals(english[4], text(kalma, R.id.tv_kalma_translation));
        // The fragment is kept and checked again after stepping, which shows the same instance
        // updates its text.
        KalmaFragment fragment = (KalmaFragment) shown(kalma);
        assertEquals(arabic[4], fragment.textView.getText().toString());

        // From index 4, the first next goes to 5 and the second stays at 5. The broadcast index
        // and the sixth title confirm the clamp.
        for (int i = 0; i < 2; i++) kalma.findViewById(R.id.img_btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, lastBroadcastIndex());
        assertEquals("Sixth Kalma Radd-e-Kufr (Rejecting disbelief)", text(kalma, R.id.tv_kalma_title));
        assertEquals(arabic[5], fragment.textView.getText().toString());
        // Seven back clicks from 5 stop at 0 rather than going negative.
        for (int i = 0; i < 7; i++) kalma.findViewById(R.id.img_btn_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, lastBroadcastIndex());
        assertEquals("First Kalma Tayyib (Purity)", text(kalma, R.id.tv_kalma_title));
        assertEquals(arabic[0], fragment.textView.getText().toString());
    }

    @Test
    public void tabsSwitchBetweenKalmaAndTranslationBothWays() {
        Single_kalma_activity kalma = Robolectric.buildActivity(Single_kalma_activity.class, new Intent().putExtra("index", 1)).setup().get();
        kalma.findViewById(R.id.layout_tab2).performClick();
        // The translation tab shows the same text as the screen's translation TextView.
        assertEquals(text(kalma, R.id.tv_kalma_translation), ((TranslationFragment) shown(kalma)).textView.getText().toString());
        kalma.findViewById(R.id.layout_tab1).performClick();
        // Tab 1 brings back a KalmaFragment.
        assertEquals(KalmaFragment.class, shown(kalma).getClass());
    }
}
