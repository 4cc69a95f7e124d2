/*
 * Tests of the surah list and the last-read prompt, reusing the open, row and texts helpers from
 * SurahReadersTest. The first test checks that all 114 surahs are listed, that the search box
 * filters them, that an empty result shows a note, and which intent a tap starts. The second test
 * first opens a reader and brings a row into view so that a last-read surah is saved. It then
 * starts the list again with the dialog flag cleared and answers the prompt with yes or no.
 */
package com.renteren.main.quran;

import static com.renteren.main.quran.SurahReadersTest.open;
import static com.renteren.main.quran.SurahReadersTest.row;
import static com.renteren.main.quran.SurahReadersTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.parityzone.findqibladirection.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import prefs.LastSeenState;

@RunWith(RobolectricTestRunner.class)
public class QuranTest {

    @Test
    public void listShowsAllSurahsSearchFiltersAndTapOpensTheArabicReader() {
        quran list = open(quran.class, new Intent());
        assertEquals(114, list.recyclerView.getAdapter().getItemCount());
        // Each row joins its number, English name and Arabic name with "|".
        assertEquals("1|Al-Fatiha|الفاتحة", texts(row(list.recyclerView, 0)));
        assertEquals("114|An-Nas|الناس", texts(row(list.recyclerView, 113)));

        list.searchEdit.setText("nas");
        // "nas" leaves two rows, and An-Nas is the second of them, at index 1.
        assertEquals(2, list.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, list.recordText.getVisibility());
        row(list.recyclerView, 1).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(SurahActivityDetail.class.getName(), next.getComponent().getClassName());
        // The extra joins the English and Arabic names with a comma, the form the Arabic reader
        // takes.
        assertEquals("An-Nas,الناس", next.getStringExtra("surah_name"));

        list.searchEdit.setText("xyz");
        assertEquals(0, list.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.recordText.getVisibility());
        assertEquals("No surah found", list.recordText.getText().toString());
    }

    /** Starts the list as in a new process and taps the last-read dialog's button; returns what the list starts. */
    static Intent answer(int button) {
        // dialogShown is static, so it outlives single activities. Clearing it makes the list show
        // the prompt again, as it would after a process start.
        LastSeenState.dialogShown = false;
        quran list = open(quran.class, new Intent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The button must close the dialog. The return value is null when the button starts
        // nothing.
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void newProcessOffersTheLastReadSurahYesReopensItNoCloses() {
        // Bringing row 2 of Al-Fatiha into view makes the Arabic reader save it as the last read
        // surah.
        row(open(SurahActivityDetail.class, new Intent().putExtra("surah_name", "Al-Fatiha,الفاتحة")).verseList, 2);
        Intent next = answer(R.id.button_yes);
        assertEquals(SurahActivityDetail.class.getName(), next.getComponent().getClassName());
        assertEquals("Al-Fatiha,الفاتحة", next.getStringExtra("surah_name"));

        row(open(SurahEnglishTranslationDetailActivity.class, SurahReadersTest.names("An-Nas", "الناس")).verseList, 2);
        // No starts nothing. The flag is cleared on each answer() call, so the yes that follows
        // sees the prompt again.
        assertNull(answer(R.id.button_no));
        // open sets the reader class on the returned intent, so the reader must find An-Nas in its
        // extras.
        SurahEnglishTranslationDetailActivity reader = open(SurahEnglishTranslationDetailActivity.class, answer(R.id.button_yes));
        assertEquals("An-Nas", reader.titleView.getText().toString());
        reader.urduTranslationButton.performClick();
        // The Urdu reader opened from the English one gets the Arabic name as its title.
        SurahUrduTranslationDetailActivity urdu = open(SurahUrduTranslationDetailActivity.class, shadowOf(reader).getNextStartedActivity());
        assertEquals("الناس", urdu.surahTitleView.getText().toString());
    }
}
