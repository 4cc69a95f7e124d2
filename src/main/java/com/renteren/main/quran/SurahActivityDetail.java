package com.renteren.main.quran;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.parityzone.findqibladirection.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import app.quran.adapters.SurahContentAdapter;
import app.text.TextHolder;
import base.BaseActivity;
import data.QuranXmlReader;

/**
 * Shows one surah's Arabic text. The extra "surah_name" is "English,Arabic" as in
 * quran_surah_names; its index there picks the Arabic asset from quran_surah_assets. The last read
 * position is restored from the preferences file named after surah_name.
 */
public class SurahActivityDetail extends BaseActivity {

    public RecyclerView verseList;
    public TextView titleView;
    public String surahName;
    /**
     * The Bismillah row at index 0 (except for At-Tawba), then one row per verse. Stays empty when
     * the surah ships no text.
     */
    public ArrayList<TextHolder> arabicVerses = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surah_detail);

        verseList = findViewById(R.id.recyclerView_surah_detail);
        titleView = findViewById(R.id.tv_surah_title_detail);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        verseList.setLayoutManager(layoutManager);

        surahName = getIntent().getStringExtra("surah_name");
        String[] names = surahName.split(",");
        titleView.setText(names[0] + "  " + names[1]);

        int index = Arrays.asList(getResources().getStringArray(R.array.quran_surah_names)).indexOf(surahName);
        if (index >= 0) {
            try (InputStream stream = getAssets().open(getResources().getStringArray(R.array.quran_surah_assets)[index])) {
                loadArabicVerses(stream);
            } catch (IOException e) {
                // The surah ships no text: the list stays empty.
                e.printStackTrace();
            }
        }
        // Read before any row binds, since binding overwrites "position".
        SharedPreferences preferences = getSharedPreferences(surahName, Context.MODE_PRIVATE);
        int position = preferences.getInt("position", -1);
        verseList.setAdapter(new SurahContentAdapter(this, arabicVerses, surahName));
        if (position > 0) {
            layoutManager.scrollToPosition(position);
            Toast.makeText(this, "This is your Last Read Position", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Parses the Arabic verses and, except for At-Tawba, puts the Bismillah row before them, as
     * SurahContentAdapter expects. A parse error leaves the list empty.
     */
    public final void loadArabicVerses(InputStream stream) throws IOException {
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(stream, null);
            ArrayList<TextHolder> verses = QuranXmlReader.getInstance().parseVerses(parser);
            if (!surahName.equalsIgnoreCase("At-Tawba,التوبة")) {
                verses.add(0, new TextHolder(getString(R.string.bismallah_arabic)));
            }
            arabicVerses = verses;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
    }
}
