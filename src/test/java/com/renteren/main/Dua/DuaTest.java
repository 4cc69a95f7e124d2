/*
 * Checks the dua list and reader screens. A list row must show its number and its two names, and a
 * tap must open SingleDuaDetailActivity on that dua. In the reader, the back and next buttons step
 * through the duas and stop at the first and the last. A second test checks back handling: the
 * first press closes an open drawer and the second finishes the list.
 */
package com.renteren.main.Dua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.parityzone.findqibladirection.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DuaTest {

    /**
     * Reads the text of the TextView with the given id; a missing view fails with a
     * NullPointerException and a view of another type with a ClassCastException.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void listRowOpensTheReaderWhichStepsAndStopsAtBothEnds() {
        DuainListActivity list = Robolectric.buildActivity(DuainListActivity.class, new Intent().putExtra("name", "kalmas")).setup().get();
        // The RecyclerView lays out its rows on the main looper, so the looper is idled before a
        // view holder is requested.
        shadowOf(Looper.getMainLooper()).idle();
        // Adapter position 1 is the second row, so it shows number 2.
        View row = list.recycler.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("2", ((TextView) row.findViewById(R.id.tv_duain_num)).getText().toString());
        assertEquals("Dua after eating", ((TextView) row.findViewById(R.id.tv_duain_english_name)).getText().toString());
        assertEquals("کھانے کے بعد کی دعا", ((TextView) row.findViewById(R.id.tv_duain_urdu_name)).getText().toString());
        row.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(SingleDuaDetailActivity.class.getName(), open.getComponent().getClassName());

        // The reader is built from the very intent the list started, so the extras the row put in
        // it are what load this dua.
        SingleDuaDetailActivity dua = Robolectric.buildActivity(SingleDuaDetailActivity.class, open).setup().get();
        assertEquals("Dua after eating", text(dua, R.id.tv_dua_title_english));
        assertEquals("کھانے کے بعد کی دعا", text(dua, R.id.tv_dua_title_urdu));
        assertEquals("اَلْحَمْدُ لِلّٰهِ الَّذِيْ أَطْعَمَنَا وَسَقَانَا وَجَعَلَنَا مُسْلِمِيْنَ", text(dua, R.id.tv_dua_text));
        assertEquals("All praise is for Allah, who fed us, gave us drink and made us Muslims.", text(dua, R.id.tv_dua_translation_english));
        assertTrue(text(dua, R.id.tv_dua_translation_urdu).startsWith("تمام تعریفیں اللہ کے لیے ہیں جس نے ہمیں کھلایا"));
        // Three back presses from the second dua go past the first; the title staying on the first
        // dua shows that back stops there.
        for (int i = 0; i < 3; i++) dua.findViewById(R.id.img_btn_back).performClick();
        assertEquals("Dua before eating", text(dua, R.id.tv_dua_title_english));
        // Eight next presses from the first dua are expected to reach the last dua and stay there
        // rather than run on.
        for (int i = 0; i < 8; i++) dua.findViewById(R.id.img_btn_next).performClick();
        // Idling runs anything the next clicks posted before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Dua for good in this world and the next", text(dua, R.id.tv_dua_title_english));
        assertEquals("رَبَّنَا آتِنَا فِي الدُّنْيَا حَسَنَةً وَفِي الْآخِرَةِ حَسَنَةً وَقِنَا عَذَابَ النَّارِ", text(dua, R.id.tv_dua_text));
    }

    @Test
    public void backClosesAnOpenDrawerFirstAndThenLeaves() {
        DuainListActivity list = Robolectric.buildActivity(DuainListActivity.class).setup().get();
        // Passing false opens the drawer without animation, so it is fully open at once.
        list.drawer.openDrawer(Gravity.START, false);
        list.onBackPressed();
        // Closing is animated, and a second of looper time lets the slide run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.drawer.computeScroll(); // the frame that ends the closing slide
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(list.drawer.isDrawerOpen(Gravity.START));
        // The first back only closed the drawer, so the activity must still be running.
        assertFalse(list.isFinishing());
        list.onBackPressed();
        assertTrue(list.isFinishing());
    }
}
