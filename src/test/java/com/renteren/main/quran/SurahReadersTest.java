/*
 * Tests of the three surah readers (Arabic, English-paired and Urdu-paired) and of the English and
 * Urdu lists, plus static helpers that QuranTest imports. open builds a screen through setup with
 * a given intent. row forces a fixed 480 by 200 layout on a RecyclerView so that view holders
 * exist. texts flattens a row's visible TextViews into one "|"-joined string for the assertions.
 * The tests check titles, row counts, bismillah rows, the last-read data saved to shared
 * preferences, intents between readers and back to the lists, empty lists for surahs with no text,
 * and the scroll to a saved position.
 */
package com.renteren.main.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.parityzone.findqibladirection.R;
import com.renteren.main.QiblaFinder.QiblaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SurahReadersTest {

    /**
     * The expected bismillah text, compared in rows of all three readers.
     */
    static final String BISMILLAH = "بِسْمِ اللَّهِ الرَّحْمَٰنِ الرَّحِيمِ";

    /**
     * setClass changes the passed intent itself. Callers can therefore hand in a fresh Intent or
     * one taken from getNextStartedActivity.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * The English and Urdu readers take the two names as separate extras, unlike the Arabic
     * reader's single comma-joined "surah_name".
     */
    static Intent names(String english, String arabic) {
        return new Intent().putExtra("English_surah_name", english).putExtra("Arabic_surah_name", arabic);
    }

    /** Lays the list out, 200 px high, and returns the row at position once scrolled into view. */
    static View row(RecyclerView list, int position) {
        // Scrolling before layout makes the layout pass bind the target row.
        // findViewHolderForAdapterPosition returns null for an unbound row, and itemView would
        // then throw.
        list.scrollToPosition(position);
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void layout(RecyclerView list) {
        // Exact specs fix the size at 480 by 200 px whatever the content, so the list binds only
        // the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 200);
    }

    /** Back finishes the screen and brings back the one below it (or a new one), with no second on top. */
    static void backTo(Activity from, Class<?> screen) {
        // Back must finish the screen and start the named one.
        from.onBackPressed();
        assertTrue(from.isFinishing());
        Intent back = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), back.getComponent().getClassName());
        int reuse = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        // Masking keeps only the two reuse flags, so the check passes even if the intent carries
        // other flags as well.
        assertEquals(reuse, back.getFlags() & reuse);
    }

    /** The visible texts of a row, joined by "|". */
    static String texts(View row) {
        StringBuilder out = new StringBuilder();
        // Only direct children are read, so TextViews nested deeper in the row are not joined.
        for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
            View child = ((ViewGroup) row).getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                // A separator goes only between texts. A row with number, Arabic and English gives
                // "2|Arabic|English".
                out.append(out.length() > 0 ? "|" : "").append(((TextView) child).getText());
            }
        }
        return out.toString();
    }

    @Test
    public void arabicReaderShowsBismillahThenVersesAndSavesThePosition() {
        SurahActivityDetail reader = open(SurahActivityDetail.class, new Intent().putExtra("surah_name", "Al-Fatiha,الفاتحة"));
        assertEquals("Al-Fatiha  الفاتحة", reader.titleView.getText().toString());
        // Eight rows: row 0 holds the bismillah, and rows 1 to 7 hold the verses by number.
        assertEquals(8, reader.verseList.getAdapter().getItemCount());
        assertEquals(BISMILLAH, texts(row(reader.verseList, 0)));
        assertEquals("2|الْحَمْدُ لِلَّهِ رَبِّ الْعَالَمِينَ", texts(row(reader.verseList, 2)));
        // Opening and laying out the reader writes the last-read data: the source name, the
        // comma-joined title and a position.
        SharedPreferences last = RuntimeEnvironment.getApplication().getSharedPreferences("quran_last_read", 0);
        assertEquals("quran", last.getString("pref_name", null));
        assertEquals("Al-Fatiha,الفاتحة", last.getString("surahTitle", null));
        // The position must be at least 2, because row 2 was brought into view.
        assertTrue(last.getInt("pref_position", 0) >= 2);
    }

    @Test
    public void englishReaderPairsVersesSwitchesToUrduAndGoesBackToTheList() {
        SurahEnglishActivity list = open(SurahEnglishActivity.class, new Intent());
        row(list.recyclerView, 0).performClick();
        SurahEnglishTranslationDetailActivity fatiha = open(SurahEnglishTranslationDetailActivity.class, shadowOf(list).getNextStartedActivity());
        // English rows hold the number, the Arabic verse and its translation.
        assertEquals("2|الْحَمْدُ لِلَّهِ رَبِّ الْعَالَمِينَ|Praise be to Allah, Lord of the Worlds,", texts(row(fatiha.verseList, 2)));
        row(list.recyclerView, 113).performClick();
        SurahEnglishTranslationDetailActivity reader = open(SurahEnglishTranslationDetailActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("An-Nas", reader.titleView.getText().toString());
        // Row 0 of An-Nas has no number, only the bismillah and its English string resource.
        assertEquals(BISMILLAH + "|" + RuntimeEnvironment.getApplication().getString(R.string.bismallah_english_trans), texts(row(reader.verseList, 0)));
        // Row 6 is verse 6, the last verse of An-Nas.
        assertEquals("6|مِنَ الْجِنَّةِ وَالنَّاسِ|Of the jinn and of mankind.", texts(row(reader.verseList, 6)));

        reader.urduTranslationButton.performClick();
        Intent urdu = shadowOf(reader).getNextStartedActivity();
        assertEquals(SurahUrduTranslationDetailActivity.class.getName(), urdu.getComponent().getClassName());
        assertEquals("الناس", urdu.getStringExtra("Arabic_surah_name"));
        // The English reader returns to the English list, and the list returns to the qibla
        // screen.
        backTo(reader, SurahEnglishActivity.class);
        backTo(list, QiblaActivity.class);
    }

    @Test
    public void urduReaderPairsVersesSwitchesToEnglishAndGoesBackToTheList() {
        SurahUrduActivity list = open(SurahUrduActivity.class, new Intent());
        row(list.recyclerView, 0).performClick();
        SurahUrduTranslationDetailActivity reader = open(SurahUrduTranslationDetailActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("الفاتحة", reader.surahTitleView.getText().toString());
        // In the Urdu reader, row 1 of Al-Fatiha is verse 1, numbered, with the bismillah text and
        // its Urdu translation.
        assertEquals("1|" + BISMILLAH + "|اللہ کے نام سے جو بڑا مہربان نہایت رحم والا ہے", texts(row(reader.surahRecycler, 1)));

        reader.englishTranslationButton.performClick();
        SurahEnglishTranslationDetailActivity english = open(SurahEnglishTranslationDetailActivity.class, shadowOf(reader).getNextStartedActivity());
        assertEquals("Al-Fatiha", english.titleView.getText().toString());
        // The English reader reached from Urdu has the same eight rows as the Arabic reader.
        assertEquals(8, english.verseList.getAdapter().getItemCount());
        backTo(reader, SurahUrduActivity.class);
        backTo(list, QiblaActivity.class);
    }

    @Test
    public void surahWithoutShippedTextOpensWithAnEmptyList() {
        // Al-Baqara has no shipped text in any of the three readers.
        RecyclerView[] lists = {
                open(SurahActivityDetail.class, new Intent().putExtra("surah_name", "Al-Baqara,البقرة")).verseList,
                open(SurahEnglishTranslationDetailActivity.class, names("Al-Baqara", "البقرة")).verseList,
                open(SurahUrduTranslationDetailActivity.class, names("Al-Baqara", "البقرة")).surahRecycler};
        for (RecyclerView list : lists) {
            layout(list);
            // getChildCount counts the views laid out, so 0 means no row was bound after a full
            // layout.
            assertEquals(0, list.getChildCount());
        }
    }

    /** A short window, so that not all rows fit and the scroll shows. */
    @Test
    @Config(qualifiers = "w320dp-h200dp")
    public void savedPositionAboveZeroScrollsToThatRowWithANote() {
        // Position 6 is written under the three names the readers are opened with. The English
        // reader's file is "An-Nas", as the last check shows.
        String[] files = {"An-Nas,الناس", "An-Nas", "الناس"};
        for (String file : files) {
            // commit() writes synchronously, so the value is stored before any reader is built.
            RuntimeEnvironment.getApplication().getSharedPreferences(file, 0).edit().putInt("position", 6).commit();
        }
        RecyclerView[] lists = {
                open(SurahActivityDetail.class, new Intent().putExtra("surah_name", files[0])).verseList,
                open(SurahEnglishTranslationDetailActivity.class, names("An-Nas", "الناس")).verseList,
                open(SurahUrduTranslationDetailActivity.class, names("An-Nas", "الناس")).surahRecycler};
        // Each reader shows one toast when it restores a saved position above zero.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("This is your Last Read Position", ShadowToast.getTextOfLatestToast());
        for (RecyclerView list : lists) {
            // Row 6 bound and row 0 unbound means the list scrolled down rather than staying at
            // the top.
            assertNotNull(list.findViewHolderForAdapterPosition(6));
            assertNull(list.findViewHolderForAdapterPosition(0));
        }
        // A saved position of 0 means no scroll and no toast, so the count stays at 3.
        RuntimeEnvironment.getApplication().getSharedPreferences("An-Nas", 0).edit().putInt("position", 0).commit();
        open(SurahEnglishTranslationDetailActivity.class, names("An-Nas", "الناس"));
        assertEquals(3, ShadowToast.shownToastCount());
    }
}
