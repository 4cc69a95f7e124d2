/*
 * Shows one surah as a vertical list of verses with their English translation. onCreate reads the
 * English and Arabic surah names from the launching intent, sets the title, scrolls to a saved
 * reading position if one exists, and calls loadSurah with the English name. loadSurah stores that
 * name and picks the XML asset files for it through a large string switch. It hands the streams to
 * parseArabicVerses and parseEnglishVerses, which fill the two verse lists that a
 * TranslationAdapter then displays. The surahName field must be set before either parse method
 * runs, because both read it to decide whether to prepend the Bismillah.
 */
package com.renteren.main.quran;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.parityzone.findqibladirection.R;

import app.quran.adapters.TranslationAdapter;
import app.text.TextHolder;

import base.BaseActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import data.QuranXmlReader;
import data.SurahAssetLocator;

/**
 * All view references and verse lists are public fields filled during onCreate and loadSurah
 * rather than in a constructor, so they stay null until those methods have run.
 */
public class SurahEnglishTranslationDetailActivity extends BaseActivity {

  
    /**
     * Vertical list of verses; its layout manager is attached in onCreate, and its adapter is set
     * only at the end of loadSurah.
     */
    public RecyclerView verseList;
    /**
     * Raw extras from the launching intent. The English name is used for the title, the
     * preferences file and the asset lookup, while the Arabic name is only forwarded to the Urdu
     * screen.
     */
    public String surahEnglishName, surahArabicName;
    /**
     * titleView shows the English surah name; urduTranslationButton opens the Urdu translation
     * screen for the same surah.
     */
    public TextView titleView, urduTranslationButton;
    /**
     * Set at the start of loadSurah. Both parse methods compare it against At-Tawba, so calling
     * them before loadSurah would dereference a null name.
     */
    public String surahName;
    /**
     * Arabic verse texts, filled by parseArabicVerses and passed to the adapter alongside
     * englishVerses. Index 0 holds the Bismillah whenever one is prepended.
     */
    public ArrayList < TextHolder > arabicVerses ;
    /**
     * English translation texts, filled by parseEnglishVerses. It gets the same leading Bismillah
     * rule as arabicVerses, so both lists carry the same one-entry offset.
     */
    public ArrayList < TextHolder > englishVerses;

    /**
     * Builds a fresh pull parser over the given stream, lets QuranXmlReader turn it into a list of
     * TextHolder verses, and closes the stream. It then prepends the Arabic Bismillah unless the
     * surah is At-Tawba. Parse and I/O errors are caught and printed, so callers see no exception.
     * If the failure happens before the assignment, arabicVerses keeps whatever value it held
     * before.
     */
    public final void parseArabicVerses(InputStream fileInputStream) {
        try {
            XmlPullParser myParser = XmlPullParserFactory.newInstance().newPullParser();
            // Namespace processing is off, so prefixed tag names reach QuranXmlReader as plain
            // strings.
            myParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // A null encoding lets the parser detect the encoding from the XML declaration or byte
            // order mark.
            myParser.setInput(fileInputStream, null);
            // parseVerses supplies a whole new list, so anything added earlier is discarded. The
            // Bismillah insertion below must therefore come after this assignment.
            arabicVerses = QuranXmlReader.getInstance().parseVerses(myParser);
            // The stream is closed by the method that received it, so callers must not reuse it
            // afterwards.
            fileInputStream.close();
            // Logs the count before the Bismillah is added, so for every surah except At-Tawba it
            // is one less than the size the adapter sees.
            Log.d ("aArray list is ", "" + arabicVerses.size());

            // Every surah except At-Tawba starts with the Bismillah
            if (!surahName.equalsIgnoreCase ("At-Tawba") ) {
                // Example: a seven-verse file yields a list of size 7. After this insertion it has
                // size 8, with the Bismillah at index 0 and the first parsed verse shifted to
                // index 1. The name check ignores case, so at-tawba also skips it.
                TextHolder verse = new TextHolder();
                 // The Bismillah text comes from string resources, not from the XML asset.
                 verse.text = getString (R.string.bismallah_arabic);
                arabicVerses.add(0, verse);
             }

        } catch (XmlPullParserException e) {
            // Errors are only printed and the method returns normally. The Bismillah step is
            // skipped as well, because it sits inside the try block.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as parseArabicVerses, but it fills englishVerses and prepends the English
     * Bismillah text. This keeps the same one-entry offset, so the two lists stay index-aligned
     * when both are loaded.
     */
    public final void parseEnglishVerses (InputStream fileInputStream) {
        try {
            XmlPullParser myParser = XmlPullParserFactory.newInstance().newPullParser();
            myParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            myParser.setInput(fileInputStream, null);
            englishVerses = QuranXmlReader.getInstance().parseVerses(myParser);
            fileInputStream.close();
            // Uses the same At-Tawba rule as the Arabic list. If the two rules ever differed, the
            // lists would be shifted against each other by one entry.
            if (!surahName.equalsIgnoreCase ("At-Tawba") ) {
                TextHolder verse = new TextHolder();
                verse.text = getString (R.string.bismallah_english_trans);
                englishVerses.add(0, verse);
            }

        } catch (XmlPullParserException e) {
            // As in the Arabic parser, failures are printed and swallowed, so loadSurah still goes
            // on to build the adapter.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Back runs the default back handling, which finishes this screen, then brings back
     * SurahEnglishActivity (the one below, or a new one).
     */
    @Override
    public void onBackPressed () {
        super.onBackPressed ();
        // CLEAR_TOP finishes any activities above an existing SurahEnglishActivity in the task.
        // SINGLE_TOP makes that existing instance receive the intent in onNewIntent instead of
        // being recreated.
        Intent intent = new Intent(this, SurahEnglishActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_surah_english_translation_detail);

        // These IDs must exist in activity_surah_english_translation_detail; otherwise
        // findViewById returns null and the setter calls below throw.
        verseList = findViewById(R.id.recyclerView_surah_english_trans);
        titleView = findViewById(R.id.tv_surah_title_english_trans);
        urduTranslationButton = findViewById(R.id.Urdu_Translation);
        // Kept as a local so the saved position can be applied to it directly below.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);


        verseList.setLayoutManager(layoutManager);
        // Declares that adapter changes do not alter the RecyclerView's own size, letting it skip
        // re-measuring itself when items change.
        verseList.setHasFixedSize(true);

        Intent intent = getIntent();
        // If this extra is missing the name is null, and loadSurah's string switch would then
        // throw a NullPointerException that the IOException catch below does not handle.
        surahEnglishName = intent.getStringExtra("English_surah_name");
        surahArabicName = intent.getStringExtra("Arabic_surah_name");
        Log.d("Surah name", "here" + surahEnglishName);
        titleView.setText(surahEnglishName);
        // Resume at the last read position if one was saved
        SharedPreferences preferences = getSharedPreferences(surahEnglishName, Context.MODE_PRIVATE);
        // -1 is the default when nothing has been saved.
        int i = preferences.getInt("position", -1);
        // Only positions above 0 trigger the scroll and the toast, since 0 is already the top of
        // the list. Example: a stored 12 scrolls to item 12 and shows the toast, while a stored 0
        // or a missing key does neither.
        if (i > 0) {
            Log.d ("i am hereeee", "");
            // The adapter is not attached yet. LinearLayoutManager keeps this as a pending scroll
            // position and applies it at the next layout pass, after loadSurah has set the
            // adapter.
            layoutManager.scrollToPosition(i);
            Toast.makeText(this, "This is your Last Read Position", Toast.LENGTH_SHORT).show();
        }
        // Loads the verses and attaches the adapter. If opening an asset throws an IOException, it
        // is printed here and the list is left without an adapter.
        try {
            Log.d ("not hereeeee", "");
            loadSurah(surahEnglishName);
        } catch (IOException e) {
            e.printStackTrace();
        }


        // Starts the Urdu screen on top of this one, passing both names under the same extra keys
        // this screen read.
        urduTranslationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This local intent shadows the getIntent result from onCreate; only the new one
                // is started.
                Intent intent = new Intent(SurahEnglishTranslationDetailActivity.this, SurahUrduTranslationDetailActivity.class);
                intent.putExtra("Arabic_surah_name", surahArabicName);
                intent.putExtra("English_surah_name", surahEnglishName);
                startActivity(intent);
            }
        });
    }

    /**
     * Records the name for the parse methods, then maps the exact English surah name to its asset
     * files and parses them. The string switch compares with equals, so spelling, case, spaces and
     * apostrophes must match a label exactly; an unknown name matches no case. An IOException from
     * opening an asset propagates to the caller and skips the adapter step.
     */
    public final void loadSurah(String surahName) throws IOException {
        // Assigned before any parse call. If it were assigned later, the At-Tawba check would use
        // the previous surah's name.
        this.surahName = surahName;

        // Only assigned in the branches that go through SurahAssetLocator; Al-Fatiha uses the
        // activity's own assets instead.
        AssetManager assetManager;
        switch (surahName) {
            case "Al-Fatiha":
                Log.d ("checkking hereeee", "");
                // Al-Fatiha is the only branch that parses an Arabic file, and it opens both files
                // directly from getAssets().
                parseArabicVerses(getAssets().open("fatiha" + ".xml"));
                parseEnglishVerses(getAssets().open("fatiha_english" + ".xml"));
                break;
            case "Al-Baqara":
                // From here on, each branch passes the surah's base file name to
                // SurahAssetLocator.locate to get an AssetManager. It then opens the base name
                // with _english appended from that manager, and only that English file is parsed.
                assetManager = SurahAssetLocator.locate(this, "Baqara" + ".xml");
                parseEnglishVerses(assetManager.open("Baqara_english" + ".xml"));
                break;
            // The label is Al Imran with a space, not a hyphen, so an incoming Al-Imran matches no
            // case.
            case "Al Imran":
                assetManager = SurahAssetLocator.locate(this, "imran" + ".xml");
                parseEnglishVerses(assetManager.open("imran_english" + ".xml"));
                break;
            // Labels with apostrophes, such as An-Nisa', need the apostrophe in the incoming name
            // too.
            case "An-Nisa'":
                assetManager = SurahAssetLocator.locate(this, "nisa" + ".xml");
                parseEnglishVerses(assetManager.open("nisa_english" + ".xml"));
                break;
            case "Al-Ma'ida":
                assetManager = SurahAssetLocator.locate(this, "Maida" + ".xml");
                parseEnglishVerses(assetManager.open("Maida_english" + ".xml"));
                break;
            case "Al-An'am":
                assetManager = SurahAssetLocator.locate(this, "anam" + ".xml");
                parseEnglishVerses(assetManager.open("anam_english" + ".xml"));
                break;
            case "Al-A'raf":
                assetManager = SurahAssetLocator.locate(this, "araf" + ".xml");
                parseEnglishVerses(assetManager.open("araf_english" + ".xml"));
                break;
            case "Al-Anfal":
                assetManager = SurahAssetLocator.locate(this, "anfal" + ".xml");
                parseEnglishVerses(assetManager.open("anfal_english" + ".xml"));
                break;
            // At-Tawba is loaded like the others. Its Bismillah is withheld by the name check
            // inside the parse methods, not here.
            case "At-Tawba":
                assetManager = SurahAssetLocator.locate(this, "tawba" + ".xml");
                parseEnglishVerses(assetManager.open("tawba_english" + ".xml"));
                break;
            case "Yunus":
                assetManager = SurahAssetLocator.locate(this, "Yunus" + ".xml");
                parseEnglishVerses(assetManager.open("Yunus_english" + ".xml"));
                break;
            case "Hud":
                assetManager = SurahAssetLocator.locate(this, "hud" + ".xml");
                parseEnglishVerses(assetManager.open("hud_english"  + ".xml"));
                break;
            case "Yusuf":
                assetManager = SurahAssetLocator.locate(this, "yusuf" + ".xml");
                parseEnglishVerses(assetManager.open("yusuf_english" + ".xml"));
                break;
            // Base file names do not always follow the surah name; Ar-Ra'd uses Arra, for example.
            // When an asset is renamed, the locate name and the _english name must change
            // together.
            case "Ar-Ra'd":
                assetManager = SurahAssetLocator.locate(this, "Arra" + ".xml");
                parseEnglishVerses(assetManager.open("Arra_english" + ".xml"));
                break;
            case "Ibrahim":
                assetManager = SurahAssetLocator.locate(this, "ibrahim" + ".xml");
                parseEnglishVerses(assetManager.open("ibrahim_english" + ".xml"));
                break;
            case "Al-Hijr":
                assetManager = SurahAssetLocator.locate(this, "hijr" + ".xml");
                parseEnglishVerses(assetManager.open("hijr_english" + ".xml"));
                break;
            case "An-Nahl":
                assetManager = SurahAssetLocator.locate(this, "nahl" + ".xml");
                parseEnglishVerses(assetManager.open("nahl_english" + ".xml"));
                break;
            case "Al-Isra'":
                assetManager = SurahAssetLocator.locate(this, "isra" + ".xml");
                parseEnglishVerses(assetManager.open("isra_english" + ".xml"));
                break;
            case "Al-Kahf":
                assetManager = SurahAssetLocator.locate(this, "kahf" + ".xml");
                parseEnglishVerses(assetManager.open("kahf_english" + ".xml"));
                break;
            case "Maryam":
                assetManager = SurahAssetLocator.locate(this, "maryam" + ".xml");
                parseEnglishVerses(assetManager.open("maryam_english" + ".xml"));
                break;
            case "Ta-Ha":
                assetManager = SurahAssetLocator.locate(this, "taha" + ".xml");
                parseEnglishVerses(assetManager.open("taha_english" + ".xml"));
                break;
            case "Al-Anbiya'":
                assetManager = SurahAssetLocator.locate(this, "anbiya" + ".xml");
                parseEnglishVerses(assetManager.open("anbiya_english" + ".xml"));
                break;
            case "Al-Hajj":
                assetManager = SurahAssetLocator.locate(this, "hajj" + ".xml");
                parseEnglishVerses(assetManager.open("hajj_english" + ".xml"));
                break;
            case "Al-Mu'minoon":
                assetManager = SurahAssetLocator.locate(this, "muminoon" + ".xml");
                parseEnglishVerses(assetManager.open("muminoon_english" + ".xml"));
                break;
            case "An-Nur":
                assetManager = SurahAssetLocator.locate(this, "nur" + ".xml");
                parseEnglishVerses(assetManager.open("nur_english" + ".xml"));
                break;
            case "Al-Furqan":
                assetManager = SurahAssetLocator.locate(this, "furqan" + ".xml");
                parseEnglishVerses(assetManager.open("furqan_english" + ".xml"));
                break;
            case "Ash-Shu'ara":
                assetManager = SurahAssetLocator.locate(this, "ashshu" + ".xml");
                parseEnglishVerses(assetManager.open("ashshu_english" + ".xml"));
                break;
            case "An-Naml":
                assetManager = SurahAssetLocator.locate(this, "naml" + ".xml");
                parseEnglishVerses(assetManager.open("naml_english" + ".xml"));
                break;
            case "Al-Qasas":
                assetManager = SurahAssetLocator.locate(this, "qasas" + ".xml");
                parseEnglishVerses(assetManager.open("qasas_english" + ".xml"));
                break;
            case "Al-Ankabut":
                assetManager = SurahAssetLocator.locate(this, "ankabut" + ".xml");
                parseEnglishVerses(assetManager.open("ankabut_english" + ".xml"));
                break;
            case "Ar-Rum":
                assetManager = SurahAssetLocator.locate(this, "arrum" + ".xml");
                parseEnglishVerses(assetManager.open("arrum_english" + ".xml"));
                break;
            case "Luqman":
                assetManager = SurahAssetLocator.locate(this, "luqman" + ".xml");
                parseEnglishVerses(assetManager.open("luqman_english" + ".xml"));
                break;
            case "As-Sajda":
                assetManager = SurahAssetLocator.locate(this, "sajda" + ".xml");
                parseEnglishVerses(assetManager.open("sajda_english" + ".xml"));
                break;
            case "Al-Ahzab":
                assetManager = SurahAssetLocator.locate(this, "ahzab" + ".xml");
                parseEnglishVerses(assetManager.open("ahzab_english" + ".xml"));
                break;
            case "Saba'":
                assetManager = SurahAssetLocator.locate(this, "saba" + ".xml");
                parseEnglishVerses(assetManager.open("saba_english" + ".xml"));
                break;
            case "Fatir":
                assetManager = SurahAssetLocator.locate(this, "fatir" + ".xml");
                parseEnglishVerses(assetManager.open("fatir_english" + ".xml"));
                break;
            // Ya Seen has a space rather than a hyphen and must arrive spelled that way.
            case "Ya Seen":
                assetManager = SurahAssetLocator.locate(this, "yaseen" + ".xml");
                parseEnglishVerses(assetManager.open("yaseen_english" + ".xml"));
                break;
            case "As-Saffat":
                assetManager = SurahAssetLocator.locate(this, "saffat" + ".xml");
                parseEnglishVerses(assetManager.open("saffat_english" + ".xml"));
                break;
            case "Sad":
                assetManager = SurahAssetLocator.locate(this, "sad" + ".xml");
                parseEnglishVerses(assetManager.open("sad_english" + ".xml"));
                break;
            case "Az-Zumar":
                assetManager = SurahAssetLocator.locate(this, "azzumar" + ".xml");
                parseEnglishVerses(assetManager.open("azzumar_english" + ".xml"));
                break;
            case "Ghafir":
                assetManager = SurahAssetLocator.locate(this, "ghafir" + ".xml");
                parseEnglishVerses(assetManager.open("ghafir_english" + ".xml"));
                break;
            case "Fussilat":
                assetManager = SurahAssetLocator.locate(this, "fussilat" + ".xml");
                parseEnglishVerses(assetManager.open("fussilat_english" + ".xml"));
                break;
            case "Ash-Shura":
                assetManager = SurahAssetLocator.locate(this, "ashshura" + ".xml");
                parseEnglishVerses(assetManager.open("ashshura_english" + ".xml"));
                break;
            case "Az-Zukhruf":
                assetManager = SurahAssetLocator.locate(this, "zukhruf" + ".xml");
                parseEnglishVerses(assetManager.open("zukhruf_english" + ".xml"));
                break;
            case "Ad-Dukhan":
                assetManager = SurahAssetLocator.locate(this, "dukhan" + ".xml");
                parseEnglishVerses(assetManager.open("dukhan_english" + ".xml"));
                break;
            case "Al-Jathiya":
                assetManager = SurahAssetLocator.locate(this, "jathiya" + ".xml");
                parseEnglishVerses(assetManager.open("jathiya_english" + ".xml"));
                break;
            case "Al-Ahqaf":
                assetManager = SurahAssetLocator.locate(this, "ahqaf" + ".xml");
                parseEnglishVerses(assetManager.open("ahqaf_english" + ".xml"));
                break;
            case "Muhammad":
                assetManager = SurahAssetLocator.locate(this, "muhammad" + ".xml");
                parseEnglishVerses(assetManager.open("muhammad_english" + ".xml"));
                break;
            case "Al-Fath":
                assetManager = SurahAssetLocator.locate(this, "fath" + ".xml");
                parseEnglishVerses(assetManager.open("fath_english" + ".xml"));
                break;
            case "Al-Hujurat":
                assetManager = SurahAssetLocator.locate(this, "hujurat" + ".xml");
                parseEnglishVerses(assetManager.open("hujurat_english" + ".xml"));
                break;
            case "Qaf":
                assetManager = SurahAssetLocator.locate(this, "qaf" + ".xml");
                parseEnglishVerses(assetManager.open("qaf_english" + ".xml"));
                break;
            case "Adh-Dhariyat":
                assetManager = SurahAssetLocator.locate(this, "adhdhariyat" + ".xml");
                parseEnglishVerses(assetManager.open("adhdhariyat_english" + ".xml"));
                break;
            case "At-Tur":
                assetManager = SurahAssetLocator.locate(this, "attur" + ".xml");
                parseEnglishVerses(assetManager.open("attur_english" + ".xml"));
                break;
            // Some base names start with a capital letter (Annajm, Baqara, Maida, Yunus). Asset
            // names are case-sensitive, so these spellings must be kept as they are.
            case "An-Najm":
                assetManager = SurahAssetLocator.locate(this, "Annajm" + ".xml");
                parseEnglishVerses(assetManager.open("Annajm_english" + ".xml"));
                break;
            case "Al-Qamar":
                assetManager = SurahAssetLocator.locate(this, "qamar" + ".xml");
                parseEnglishVerses(assetManager.open("qamar_english" + ".xml"));
                break;
            case "Ar-Rahman":
                assetManager = SurahAssetLocator.locate(this, "rahman" + ".xml");
                parseEnglishVerses(assetManager.open("rahman_english" + ".xml"));
                break;
            case "Al-Waqi'a":
                assetManager = SurahAssetLocator.locate(this, "waqi" + ".xml");
                parseEnglishVerses(assetManager.open("waqi_english" + ".xml"));
                break;
            case "Al-Hadid":
                assetManager = SurahAssetLocator.locate(this, "hadid" + ".xml");
                parseEnglishVerses(assetManager.open("hadid_english" + ".xml"));
                break;
            case "Al-Mujadila":
                assetManager = SurahAssetLocator.locate(this, "mujadila" + ".xml");
                parseEnglishVerses(assetManager.open("mujadila_english" + ".xml"));
                break;
            case "Al-Hashr":
                assetManager = SurahAssetLocator.locate(this, "hashr" + ".xml");
                parseEnglishVerses(assetManager.open("hashr_english" + ".xml"));
                break;
            case "Al-Mumtahina":
                assetManager = SurahAssetLocator.locate(this, "mumtahina" + ".xml");
                parseEnglishVerses(assetManager.open("mumtahina_english" + ".xml"));
                break;
            case "As-Saff":
                assetManager = SurahAssetLocator.locate(this, "saff" + ".xml");
                parseEnglishVerses(assetManager.open("saff_english" + ".xml"));
                break;
            case "Al-Jumu'a":
                assetManager = SurahAssetLocator.locate(this, "aljumu" + ".xml");
                parseEnglishVerses(assetManager.open("aljumu_english" + ".xml"));
                break;
            case "Al-Munafiqun":
                assetManager = SurahAssetLocator.locate(this, "munafiqun" + ".xml");
                parseEnglishVerses(assetManager.open("munafiqun_english" + ".xml"));
                break;
            case "At-Taghabun":
                assetManager = SurahAssetLocator.locate(this, "taghabun" + ".xml");
                parseEnglishVerses(assetManager.open("taghabun_english" + ".xml"));
                break;
            case "At-Talaq":
                assetManager = SurahAssetLocator.locate(this, "talaq" + ".xml");
                parseEnglishVerses(assetManager.open("talaq_english" + ".xml"));
                break;
            case "At-Tahrim":
                assetManager = SurahAssetLocator.locate(this, "tahrim" + ".xml");
                parseEnglishVerses(assetManager.open("tahrim_english" + ".xml"));
                break;
            case "Al-Mulk":
                assetManager = SurahAssetLocator.locate(this, "mulk" + ".xml");
                parseEnglishVerses(assetManager.open("mulk_english" + ".xml"));
                break;
            case "Al-Qalam":
                assetManager = SurahAssetLocator.locate(this, "qalam" + ".xml");
                parseEnglishVerses(assetManager.open("qalam_english" + ".xml"));
                break;
            case "Al-Haqqa":
                assetManager = SurahAssetLocator.locate(this, "haqqa" + ".xml");
                parseEnglishVerses(assetManager.open("haqqa_english" + ".xml"));
                break;
            case "Al-Ma'arij":
                assetManager = SurahAssetLocator.locate(this, "alma" + ".xml");
                parseEnglishVerses(assetManager.open("alma_english" + ".xml"));
                break;
            case "Nuh":
                assetManager = SurahAssetLocator.locate(this, "nuh" + ".xml");
                parseEnglishVerses(assetManager.open("nuh_english" + ".xml"));
                break;
            case "Al-Jinn":
                assetManager = SurahAssetLocator.locate(this, "jinn" + ".xml");
                parseEnglishVerses(assetManager.open("jinn_english" + ".xml"));
                break;
            case "Al-Muzzammil":
                assetManager = SurahAssetLocator.locate(this, "muzzammil" + ".xml");
                parseEnglishVerses(assetManager.open("muzzammil_english" + ".xml"));
                break;
            case "Al-Muddathir":
                assetManager = SurahAssetLocator.locate(this, "muddathir" + ".xml");
                parseEnglishVerses(assetManager.open("muddathir_english" + ".xml"));
                break;
            case "Al-Qiyama":
                assetManager = SurahAssetLocator.locate(this, "qiyama" + ".xml");
                parseEnglishVerses(assetManager.open("qiyama_english" + ".xml"));
                break;
            case "Al-Insan":
                assetManager = SurahAssetLocator.locate(this, "insan" + ".xml");
                parseEnglishVerses(assetManager.open("insan_english" + ".xml"));
                break;
            case "Al-Mursalat":
                assetManager = SurahAssetLocator.locate(this, "mursalat" + ".xml");
                parseEnglishVerses(assetManager.open("mursalat_english" + ".xml"));
                break;
            case "An-Naba'":
                assetManager = SurahAssetLocator.locate(this, "naba" + ".xml");
                parseEnglishVerses(assetManager.open("naba_english" + ".xml"));
                break;
            case "An-Nazi'at":
                assetManager = SurahAssetLocator.locate(this, "nazi" + ".xml");
                parseEnglishVerses(assetManager.open("nazi_english" + ".xml"));
                break;
            case "Abasa":
                assetManager = SurahAssetLocator.locate(this, "abasa" + ".xml");
                parseEnglishVerses(assetManager.open("abasa_english" + ".xml"));
                break;
            case "At-Takwir":
                assetManager = SurahAssetLocator.locate(this, "takwir" + ".xml");
                parseEnglishVerses(assetManager.open("takwir_english" + ".xml"));
                break;
            case "Al-Infitar":
                assetManager = SurahAssetLocator.locate(this, "infitar" + ".xml");
                parseEnglishVerses(assetManager.open("infitar_english" + ".xml"));
                break;
            case "Al-Mutaffifeen":
                assetManager = SurahAssetLocator.locate(this, "mutaffifeen" + ".xml");
                parseEnglishVerses(assetManager.open("mutaffifeen_english" + ".xml"));
                break;
            case "Al-Inshiqaq":
                assetManager = SurahAssetLocator.locate(this, "inshiqaq" + ".xml");
                parseEnglishVerses(assetManager.open("inshiqaq_english" + ".xml"));
                break;
            case "Al-Burooj":
                assetManager = SurahAssetLocator.locate(this, "burooj" + ".xml");
                parseEnglishVerses(assetManager.open("burooj_english" + ".xml"));
                break;
            case "At-Tariq":
                assetManager = SurahAssetLocator.locate(this, "tariq" + ".xml");
                parseEnglishVerses(assetManager.open("tariq_english" + ".xml"));
                break;
            case "Al-A'la":
                assetManager = SurahAssetLocator.locate(this, "alala" + ".xml");
                parseEnglishVerses(assetManager.open("alala_english" + ".xml"));
                break;
            case "Al-Ghashiya":
                assetManager = SurahAssetLocator.locate(this, "ghashiya" + ".xml");
                parseEnglishVerses(assetManager.open("ghashiya_english" + ".xml"));
                break;
            case "Al-Fajr":
                assetManager = SurahAssetLocator.locate(this, "fajr" + ".xml");
                parseEnglishVerses(assetManager.open("fajr_english" + ".xml"));
                break;
            case "Al-Balad":
                assetManager = SurahAssetLocator.locate(this, "balad" + ".xml");
                parseEnglishVerses(assetManager.open("balad_english" + ".xml"));
                break;
            case "Ash-Shams":
                assetManager = SurahAssetLocator.locate(this, "ashshams" + ".xml");
                parseEnglishVerses(assetManager.open("ashshams_english" + ".xml"));
                break;
            // Al-Lail maps to allai. Base names are written out per label, not derived from it by
            // any rule, so each must match its asset file exactly.
            case "Al-Lail":
                assetManager = SurahAssetLocator.locate(this, "allai" + ".xml");
                parseEnglishVerses(assetManager.open("allai_english" + ".xml"));
                break;
            case "Ad-Dhuha":
                assetManager = SurahAssetLocator.locate(this, "addhuha" + ".xml");
                parseEnglishVerses(assetManager.open("addhuha_english" + ".xml"));
                break;
            case "Ash-Sharh":
                assetManager = SurahAssetLocator.locate(this, "sharh" + ".xml");
                parseEnglishVerses(assetManager.open("sharh_english" + ".xml"));
                break;
            case "At-Teen":
                assetManager = SurahAssetLocator.locate(this, "atteen" + ".xml");
                parseEnglishVerses(assetManager.open("atteen_english" + ".xml"));
                break;
            case "Al-Alaq":
                assetManager = SurahAssetLocator.locate(this, "alaq" + ".xml");
                parseEnglishVerses(assetManager.open("alaq_english" + ".xml"));
                break;
            case "Al-Qadr":
                assetManager = SurahAssetLocator.locate(this, "qadr" + ".xml");
                parseEnglishVerses(assetManager.open("qadr_english" + ".xml"));
                break;
            case "Al-Bayyina":
                assetManager = SurahAssetLocator.locate(this, "bayyina" + ".xml");
                parseEnglishVerses(assetManager.open("bayyina_english" + ".xml"));
                break;
            case "Az-Zalzala":
                assetManager = SurahAssetLocator.locate(this, "zalzala" + ".xml");
                parseEnglishVerses(assetManager.open("zalzala_english" + ".xml"));
                break;
            // The apostrophe after the article, as in Al-'Adiyat and Al-'Asr, is part of the
            // label.
            case "Al-'Adiyat":
                assetManager = SurahAssetLocator.locate(this, "adiyat" + ".xml");
                parseEnglishVerses(assetManager.open("adiyat_english" + ".xml"));
                break;
            case "Al-Qari'a":
                assetManager = SurahAssetLocator.locate(this, "alqari" + ".xml");
                parseEnglishVerses(assetManager.open("alqari_english" + ".xml"));
                break;
            case "At-Takathur":
                assetManager = SurahAssetLocator.locate(this, "takathur" + ".xml");
                parseEnglishVerses(assetManager.open("takathur_english" + ".xml"));
                break;
            case "Al-'Asr":
                assetManager = SurahAssetLocator.locate(this, "asr" + ".xml");
                parseEnglishVerses(assetManager.open("asr_english" + ".xml"));
                break;
            case "Al-Humaza":
                assetManager = SurahAssetLocator.locate(this, "humaza" + ".xml");
                parseEnglishVerses(assetManager.open("humaza_english" + ".xml"));
                break;
            case "Al-Feel":
                assetManager = SurahAssetLocator.locate(this, "alfeel" + ".xml");
                parseEnglishVerses(assetManager.open("alfeel_english" + ".xml"));
                break;
            case "Quraysh":
                assetManager = SurahAssetLocator.locate(this, "quraysh" + ".xml");
                parseEnglishVerses(assetManager.open("quraysh_english" + ".xml"));
                break;
            case "Al-Ma'oon":
                assetManager = SurahAssetLocator.locate(this, "almaoon" + ".xml");
                parseEnglishVerses(assetManager.open("almaoon_english" + ".xml"));
                break;
            case "Al-Kawthar":
                assetManager = SurahAssetLocator.locate(this, "kawthar" + ".xml");
                parseEnglishVerses(assetManager.open("kawthar_english" + ".xml"));
                break;
            case "Al-Kafiroon":
                assetManager = SurahAssetLocator.locate(this, "kafiroon" + ".xml");
                parseEnglishVerses(assetManager.open("kafiroon_english" + ".xml"));
                break;
            case "An-Nasr":
                assetManager = SurahAssetLocator.locate(this, "nasr" + ".xml");
                parseEnglishVerses(assetManager.open("nasr_english" + ".xml"));
                break;
            case "Al-Masad":
                assetManager = SurahAssetLocator.locate(this, "masad" + ".xml");
                parseEnglishVerses(assetManager.open("masad_english" + ".xml"));
                break;
            case "Al-Ikhlas":
                assetManager = SurahAssetLocator.locate(this, "ikhlas" + ".xml");
                parseEnglishVerses(assetManager.open("ikhlas_english" + ".xml"));
                break;
            case "Al-Falaq":
                assetManager = SurahAssetLocator.locate(this, "falaq" + ".xml");
                parseEnglishVerses(assetManager.open("falaq_english" + ".xml"));
                break;
            // An-Nas is the last label. Any name not listed falls out of the switch with no
            // parsing, and the adapter below is still created.
            case "An-Nas":
                assetManager = SurahAssetLocator.locate(this, "nas" + ".xml");
                parseEnglishVerses(assetManager.open("nas_english" + ".xml"));
                break;
        }

        // The adapter receives the current arabicVerses and englishVerses fields together with the
        // surah name and the string english_translation. A new adapter is built on every call, so
        // each loadSurah replaces the previous one.
        TranslationAdapter translationAdapter = new TranslationAdapter(this, arabicVerses, englishVerses, surahName, "english_translation");
        // Setting the adapter leads to the layout pass in which any pending scroll position from
        // onCreate is applied.
        verseList.setAdapter(translationAdapter);
    }

}
