/*
 * Shows one surah's verses with an Urdu translation in a vertical list, and restores a saved
 * scroll position for that surah. onCreate reads the Arabic and English surah names from the
 * starting intent, sets the title, and calls loadSurah with the Arabic name. loadSurah maps that
 * name through a switch to a pair of asset names and asks SurahAssetLocator for an AssetManager.
 * It then parses the Urdu asset through loadUrduVerses and binds a TranslationListAdapter built
 * from arabicVerses and urduVerses. Both loaders read the surahName field, so loadSurah must set
 * it before either runs; a button opens the English translation screen with the same two names.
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

import data.SurahAssetLocator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.parityzone.findqibladirection.R;

import base.BaseActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import data.QuranXmlReader;

import app.quran.adapters.TranslationListAdapter;

import app.text.TextHolder;

/**
 * Holds the views, the two surah names from the intent, and the parsed verse lists, all as public
 * mutable fields that onCreate and loadSurah fill in.
 */
public class SurahUrduTranslationDetailActivity extends BaseActivity {

    /**
     * Vertical list that receives the TranslationListAdapter at the end of loadSurah; until then
     * it has a layout manager but no adapter.
     */
    public RecyclerView surahRecycler;
    public TextView surahTitleView;
    public TextView englishTranslationButton;
    /**
     * Arabic surah name from the intent extra "Arabic_surah_name". It serves as the title text,
     * the SharedPreferences file name, the switch key in loadSurah, and an extra for the English
     * screen.
     */
    public String arabicSurahName;
    /**
     * Read from the intent only so the click handler can forward it to the English translation
     * screen; nothing else in this class uses it.
     */
    public String englishSurahName;
    /**
     * Set by loadSurah before any parsing, and read by loadArabicVerses and loadUrduVerses to
     * decide whether to insert a leading resource string at index 0.
     */
    public String surahName;

    /**
     * Verse lists produced by QuranXmlReader.parseVerses. Each loader inserts its extra entry at
     * index 0 under the same surahName test, so the two lists stay index-aligned row for row.
     */
    public ArrayList<TextHolder> arabicVerses, urduVerses;


    /**
     * Wires the views, restores the last read position for this surah, loads the verses, and sets
     * the button that switches to the English translation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surah_urdu_translation_detail);
        surahRecycler =  findViewById(R.id.recyclerView_surah_urdu_trans);
        surahTitleView = findViewById(R.id.tv_surah_title_urdu_trans);
        englishTranslationButton = findViewById(R.id.Translation);
        // Overrides whatever text the layout gives this view, so the same view id reads as a link
        // to the English screen here.
        englishTranslationButton.setText("English Transaltion");
        // Vertical and not reversed, so item 0 (the inserted leading entry, when present) sits at
        // the top.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        surahRecycler.setLayoutManager(layoutManager);
        // Tells RecyclerView that its own size does not depend on the adapter's contents, so item
        // changes skip a full relayout of the list.
        surahRecycler.setHasFixedSize(true);

        // Both extras may be absent, in which case getStringExtra returns null. A null
        // arabicSurahName later reaches the String switch in loadSurah, which throws
        // NullPointerException in Java.
        arabicSurahName = getIntent().getStringExtra("Arabic_surah_name");
        englishSurahName = getIntent().getStringExtra("English_surah_name");
        // Concatenating with "" turns a null name into the text "null" instead of failing inside
        // Log.d.
        Log.d("Surah Name", "" + arabicSurahName);
        surahTitleView.setText(arabicSurahName);

        // Each surah gets its own preferences file, named after its Arabic name, so a saved
        // "position" applies only to the surah it was stored for.
        SharedPreferences sp = getSharedPreferences(arabicSurahName, Context.MODE_PRIVATE);
        // A missing key yields -1. Only a value above 0 triggers the scroll and the toast, so both
        // 0 and -1 mean "start at the top": a stored 12 scrolls to row 12, a stored 0 does
        // nothing.
        int lastPosition = sp.getInt("position", -1);
        if(lastPosition>0) {
            surahRecycler.scrollToPosition(lastPosition);
            Toast.makeText(this, "This is your Last Read Position", Toast.LENGTH_SHORT).show();
        }

        // An IOException here comes from manager.open in loadSurah. It stops loadSurah before
        // setAdapter, so the list is left without an adapter and only the stack trace is printed.
        try {
            loadSurah(arabicSurahName);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The extra keys match the ones read at the top of onCreate, so the English screen
        // receives the names under the same keys this screen uses.
        englishTranslationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(SurahUrduTranslationDetailActivity.this,SurahEnglishTranslationDetailActivity.class);
                intent.putExtra("English_surah_name",englishSurahName);
                intent.putExtra("Arabic_surah_name",arabicSurahName);
                // Starts the English screen without finishing this one, so this screen remains
                // beneath it in the back stack.
                startActivity(intent);
            }
        });
    }

    /**
     * Resolves the asset pair for the given Arabic name, parses the Urdu file, and replaces the
     * list's adapter. It throws IOException only from opening the Urdu asset.
     */
    public final void loadSurah(String surah) throws IOException {
        // Both stay null when no case matches. The null urduFile then skips the open below, so
        // manager is never dereferenced in that case.
        AssetManager manager = null;
        String urduFile = null;
        // Must be assigned before the loaders run, because they compare it to decide whether to
        // prepend the leading entry.
        surahName = surah;
        // each case hands the Arabic asset to SurahAssetLocator and picks the matching Urdu asset
        switch (surah) {
            // String switch cases use exact equals on the name, so any variation in characters or
            // spacing from the intent's value matches no case.
            case "\u0627\u0644\u0641\u0627\u062a\u062d\u0629":
                manager = SurahAssetLocator.locate(this, "fatiha.xml");
                urduFile = "faitha_urdu.xml";
                break;
            // Only urduFile is opened in this method. The Arabic asset name is passed to
            // SurahAssetLocator.locate, and only the AssetManager it returns is used here.
            case "\u0627\u0644\u0628\u0642\u0631\u0629":
                manager = SurahAssetLocator.locate(this, "Baqara.xml");
                urduFile = "Baqara_urdu.xml";
                break;
            case "\u0627\u0644\u062a\u0648\u0628\u0629":
                manager = SurahAssetLocator.locate(this, "tawba.xml");
                urduFile = "tawba_urdu.xml";
                break;
            // This key contains a space, so the intent value must carry the same single space to
            // match.
            case "\u0622\u0644 \u0639\u0645\u0631\u0627\u0646":
                manager = SurahAssetLocator.locate(this, "imran.xml");
                urduFile = "imran_urdu.xml";
                break;
            case "\u0627\u0644\u0646\u0633\u0627\u0621":
                manager = SurahAssetLocator.locate(this, "nisa.xml");
                urduFile = "nisa_urdu.xml";
                break;
            case "\u0627\u0644\u0645\u0627\u0626\u062f\u0629":
                manager = SurahAssetLocator.locate(this, "Maida.xml");
                urduFile = "Maida_urdu.xml";
                break;
            case "\u0627\u0644\u0623\u0646\u0639\u0627\u0645":
                manager = SurahAssetLocator.locate(this, "anam.xml");
                urduFile = "anam_urdu.xml";
                break;
            case "\u0627\u0644\u0623\u0639\u0631\u0627\u0641":
                manager = SurahAssetLocator.locate(this, "araf.xml");
                urduFile = "araf_urdu.xml";
                break;
            case "\u0627\u0644\u0623\u0646\u0641\u0627\u0644":
                manager = SurahAssetLocator.locate(this, "anfal.xml");
                urduFile = "anfal_urdu.xml";
                break;
            // Each case sets both variables and then breaks, so at most one pair is ever chosen
            // per call.
            case "\u064a\u0648\u0646\u0633":
                manager = SurahAssetLocator.locate(this, "Yunus.xml");
                urduFile = "Yunus_urdu.xml";
                break;
            case "\u0647\u0648\u062f":
                manager = SurahAssetLocator.locate(this, "hud.xml");
                urduFile = "hud_urdu.xml";
                break;
            case "\u064a\u0648\u0633\u0641":
                manager = SurahAssetLocator.locate(this, "yusuf.xml");
                urduFile = "yusuf_urdu.xml";
                break;
            case "\u0627\u0644\u0631\u0639\u062f":
                manager = SurahAssetLocator.locate(this, "Arra.xml");
                urduFile = "Arra_urdu.xml";
                break;
            case "\u0625\u0628\u0631\u0627\u0647\u064a\u0645":
                manager = SurahAssetLocator.locate(this, "ibrahim.xml");
                urduFile = "ibrahim_urdu.xml";
                break;
            case "\u0627\u0644\u062d\u062c\u0631":
                manager = SurahAssetLocator.locate(this, "hijr.xml");
                urduFile = "hijr_urdu.xml";
                break;
            case "\u0627\u0644\u0646\u062d\u0644":
                manager = SurahAssetLocator.locate(this, "nahl.xml");
                urduFile = "nahl_urdu.xml";
                break;
            case "\u0627\u0644\u0625\u0633\u0631\u0627\u0621":
                manager = SurahAssetLocator.locate(this, "isra.xml");
                urduFile = "isra_urdu.xml";
                break;
            case "\u0627\u0644\u0643\u0647\u0641":
                manager = SurahAssetLocator.locate(this, "kahf.xml");
                urduFile = "kahf_urdu.xml";
                break;
            case "\u0645\u0631\u064a\u0645":
                manager = SurahAssetLocator.locate(this, "maryam.xml");
                urduFile = "maryam_urdu.xml";
                break;
            case "\u0637\u0647":
                manager = SurahAssetLocator.locate(this, "taha.xml");
                urduFile = "taha_urdu.xml";
                break;
            case "\u0627\u0644\u0623\u0646\u0628\u064a\u0627\u0621":
                manager = SurahAssetLocator.locate(this, "anbiya.xml");
                urduFile = "anbiya_urdu.xml";
                break;
            case "\u0627\u0644\u062d\u062c":
                manager = SurahAssetLocator.locate(this, "hajj.xml");
                urduFile = "hajj_urdu.xml";
                break;
            case "\u0627\u0644\u0645\u0624\u0645\u0646\u0648\u0646":
                manager = SurahAssetLocator.locate(this, "muminoon.xml");
                urduFile = "muminoon_urdu.xml";
                break;
            case "\u0627\u0644\u0646\u0648\u0631":
                manager = SurahAssetLocator.locate(this, "nur.xml");
                urduFile = "nur_urdu.xml";
                break;
            case "\u0627\u0644\u0641\u0631\u0642\u0627\u0646":
                manager = SurahAssetLocator.locate(this, "furqan.xml");
                urduFile = "furqan_urdu.xml";
                break;
            case "\u0627\u0644\u0634\u0639\u0631\u0627\u0621":
                manager = SurahAssetLocator.locate(this, "ashshu.xml");
                urduFile = "ashshu_urdu.xml";
                break;
            case "\u0627\u0644\u0646\u0645\u0644":
                manager = SurahAssetLocator.locate(this, "naml.xml");
                urduFile = "naml_urdu.xml";
                break;
            case "\u0627\u0644\u0642\u0635\u0635":
                manager = SurahAssetLocator.locate(this, "qasas.xml");
                urduFile = "qasas_urdu.xml";
                break;
            case "\u0627\u0644\u0639\u0646\u0643\u0628\u0648\u062a":
                manager = SurahAssetLocator.locate(this, "ankabut.xml");
                urduFile = "ankabut_urdu.xml";
                break;
            case "\u0627\u0644\u0631\u0648\u0645":
                manager = SurahAssetLocator.locate(this, "arrum.xml");
                urduFile = "arrum_urdu.xml";
                break;
            case "\u0644\u0642\u0645\u0627\u0646":
                manager = SurahAssetLocator.locate(this, "luqman.xml");
                urduFile = "luqman_urdu.xml";
                break;
            case "\u0627\u0644\u0633\u062c\u062f\u0629":
                manager = SurahAssetLocator.locate(this, "sajda.xml");
                urduFile = "sajda_urdu.xml";
                break;
            case "\u0627\u0644\u0623\u062d\u0632\u0627\u0628":
                manager = SurahAssetLocator.locate(this, "ahzab.xml");
                urduFile = "ahzab_urdu.xml";
                break;
            case "\u0633\u0628\u0623":
                manager = SurahAssetLocator.locate(this, "saba.xml");
                urduFile = "saba_urdu.xml";
                break;
            case "\u0641\u0627\u0637\u0631":
                manager = SurahAssetLocator.locate(this, "fatir.xml");
                urduFile = "fatir_urdu.xml";
                break;
            case "\u064a\u0633":
                manager = SurahAssetLocator.locate(this, "yaseen.xml");
                urduFile = "yaseen_urdu.xml";
                break;
            case "\u0627\u0644\u0635\u0627\u0641\u0627\u062a":
                manager = SurahAssetLocator.locate(this, "saffat.xml");
                urduFile = "saffat_urdu.xml";
                break;
            // Single-character keys like this one match only an extra of exactly that one
            // character.
            case "\u0635":
                manager = SurahAssetLocator.locate(this, "sad.xml");
                urduFile = "sad_urdu.xml";
                break;
            case "\u0627\u0644\u0632\u0645\u0631":
                manager = SurahAssetLocator.locate(this, "azzumar.xml");
                urduFile = "azzumar_urdu.xml";
                break;
            case "\u063a\u0627\u0641\u0631":
                manager = SurahAssetLocator.locate(this, "ghafir.xml");
                urduFile = "ghafir_urdu.xml";
                break;
            case "\u0641\u0635\u0644\u062a":
                manager = SurahAssetLocator.locate(this, "fussilat.xml");
                urduFile = "fussilat_urdu.xml";
                break;
            case "\u0627\u0644\u0634\u0648\u0631\u0649":
                manager = SurahAssetLocator.locate(this, "ashshura.xml");
                urduFile = "ashshura_urdu.xml";
                break;
            case "\u0627\u0644\u0632\u062e\u0631\u0641":
                manager = SurahAssetLocator.locate(this, "zukhruf.xml");
                urduFile = "zukhruf_urdu.xml";
                break;
            case "\u0627\u0644\u062f\u062e\u0627\u0646":
                manager = SurahAssetLocator.locate(this, "dukhan.xml");
                urduFile = "dukhan_urdu.xml";
                break;
            case "\u0627\u0644\u062c\u0627\u062b\u064a\u0629":
                manager = SurahAssetLocator.locate(this, "jathiya.xml");
                urduFile = "jathiya_urdu.xml";
                break;
            case "\u0627\u0644\u0623\u062d\u0642\u0627\u0641":
                manager = SurahAssetLocator.locate(this, "ahqaf.xml");
                urduFile = "ahqaf_urdu.xml";
                break;
            case "\u0645\u062d\u0645\u062f":
                manager = SurahAssetLocator.locate(this, "muhammad.xml");
                urduFile = "muhammad_urdu.xml";
                break;
            case "\u0627\u0644\u0641\u062a\u062d":
                manager = SurahAssetLocator.locate(this, "fath.xml");
                urduFile = "fath_urdu.xml";
                break;
            case "\u0627\u0644\u062d\u062c\u0631\u0627\u062a":
                manager = SurahAssetLocator.locate(this, "hujurat.xml");
                urduFile = "hujurat_urdu.xml";
                break;
            case "\u0642":
                manager = SurahAssetLocator.locate(this, "qaf.xml");
                urduFile = "qaf_urdu.xml";
                break;
            case "\u0627\u0644\u0630\u0627\u0631\u064a\u0627\u062a":
                manager = SurahAssetLocator.locate(this, "adhdhariyat.xml");
                urduFile = "adhdhariyat_urdu.xml";
                break;
            case "\u0627\u0644\u0637\u0648\u0631":
                manager = SurahAssetLocator.locate(this, "attur.xml");
                urduFile = "attur_urdu.xml";
                break;
            case "\u0627\u0644\u0646\u062c\u0645":
                manager = SurahAssetLocator.locate(this, "Annajm.xml");
                urduFile = "Annajm_urdu.xml";
                break;
            case "\u0627\u0644\u0642\u0645\u0631":
                manager = SurahAssetLocator.locate(this, "qamar.xml");
                urduFile = "qamar_urdu.xml";
                break;
            case "\u0627\u0644\u0631\u062d\u0645\u0646":
                manager = SurahAssetLocator.locate(this, "rahman.xml");
                urduFile = "rahman_urdu.xml";
                break;
            case "\u0627\u0644\u0648\u0627\u0642\u0639\u0629":
                manager = SurahAssetLocator.locate(this, "waqi.xml");
                urduFile = "waqi_urdu.xml";
                break;
            case "\u0627\u0644\u062d\u062f\u064a\u062f":
                manager = SurahAssetLocator.locate(this, "hadid.xml");
                urduFile = "hadid_urdu.xml";
                break;
            case "\u0627\u0644\u0645\u062c\u0627\u062f\u0644\u0629":
                manager = SurahAssetLocator.locate(this, "mujadila.xml");
                urduFile = "mujadila_urdu.xml";
                break;
            case "\u0627\u0644\u062d\u0634\u0631":
                manager = SurahAssetLocator.locate(this, "hashr.xml");
                urduFile = "hashr_urdu.xml";
                break;
            case "\u0627\u0644\u0645\u0645\u062a\u062d\u0646\u0629":
                manager = SurahAssetLocator.locate(this, "mumtahina.xml");
                urduFile = "mumtahina_urdu.xml";
                break;
            case "\u0627\u0644\u0635\u0641":
                manager = SurahAssetLocator.locate(this, "saff.xml");
                urduFile = "saff_urdu.xml";
                break;
            case "\u0627\u0644\u062c\u0645\u0639\u0629":
                manager = SurahAssetLocator.locate(this, "aljumu.xml");
                urduFile = "aljumu_urdu.xml";
                break;
            case "\u0627\u0644\u0645\u0646\u0627\u0641\u0642\u0648\u0646":
                manager = SurahAssetLocator.locate(this, "munafiqun.xml");
                urduFile = "munafiqun_urdu.xml";
                break;
            case "\u0627\u0644\u062a\u063a\u0627\u0628\u0646":
                manager = SurahAssetLocator.locate(this, "taghabun.xml");
                urduFile = "taghabun_urdu.xml";
                break;
            case "\u0627\u0644\u0637\u0644\u0627\u0642":
                manager = SurahAssetLocator.locate(this, "talaq.xml");
                urduFile = "talaq_urdu.xml";
                break;
            case "\u0627\u0644\u062a\u062d\u0631\u064a\u0645":
                manager = SurahAssetLocator.locate(this, "tahrim.xml");
                urduFile = "tahrim_urdu.xml";
                break;
            case "\u0627\u0644\u0645\u0644\u0643":
                manager = SurahAssetLocator.locate(this, "mulk.xml");
                urduFile = "mulk_urdu.xml";
                break;
            case "\u0627\u0644\u0642\u0644\u0645":
                manager = SurahAssetLocator.locate(this, "qalam.xml");
                urduFile = "qalam_urdu.xml";
                break;
            case "\u0627\u0644\u062d\u0627\u0642\u0629":
                manager = SurahAssetLocator.locate(this, "haqqa.xml");
                urduFile = "haqqa_urdu.xml";
                break;
            case "\u0627\u0644\u0645\u0639\u0627\u0631\u062c":
                manager = SurahAssetLocator.locate(this, "alma.xml");
                urduFile = "alma_urdu.xml";
                break;
            case "\u0646\u0648\u062d":
                manager = SurahAssetLocator.locate(this, "nuh.xml");
                urduFile = "nuh_urdu.xml";
                break;
            case "\u0627\u0644\u062c\u0646":
                manager = SurahAssetLocator.locate(this, "jinn.xml");
                urduFile = "jinn_urdu.xml";
                break;
            case "\u0627\u0644\u0645\u0632\u0645\u0644":
                manager = SurahAssetLocator.locate(this, "muzzammil.xml");
                urduFile = "muzzammil_urdu.xml";
                break;
            case "\u0627\u0644\u0645\u062f\u062b\u0631":
                manager = SurahAssetLocator.locate(this, "muddathir.xml");
                urduFile = "muddathir_urdu.xml";
                break;
            case "\u0627\u0644\u0642\u064a\u0627\u0645\u0629":
                manager = SurahAssetLocator.locate(this, "qiyama.xml");
                urduFile = "qiyama_urdu.xml";
                break;
            case "\u0627\u0644\u0625\u0646\u0633\u0627\u0646":
                manager = SurahAssetLocator.locate(this, "insan.xml");
                urduFile = "insan_urdu.xml";
                break;
            case "\u0627\u0644\u0645\u0631\u0633\u0644\u0627\u062a":
                manager = SurahAssetLocator.locate(this, "mursalat.xml");
                urduFile = "mursalat_urdu.xml";
                break;
            case "\u0627\u0644\u0646\u0628\u0623":
                manager = SurahAssetLocator.locate(this, "naba.xml");
                urduFile = "naba_urdu.xml";
                break;
            case "\u0627\u0644\u0646\u0627\u0632\u0639\u0627\u062a":
                manager = SurahAssetLocator.locate(this, "nazi.xml");
                urduFile = "nazi_urdu.xml";
                break;
            case "\u0639\u0628\u0633":
                manager = SurahAssetLocator.locate(this, "abasa.xml");
                urduFile = "abasa_urdu.xml";
                break;
            case "\u0627\u0644\u062a\u0643\u0648\u064a\u0631":
                manager = SurahAssetLocator.locate(this, "takwir.xml");
                urduFile = "takwir_urdu.xml";
                break;
            case "\u0627\u0644\u0625\u0646\u0641\u0637\u0627\u0631":
                manager = SurahAssetLocator.locate(this, "infitar.xml");
                urduFile = "infitar_urdu.xml";
                break;
            case "\u0627\u0644\u0645\u0637\u0641\u0641\u064a\u0646":
                manager = SurahAssetLocator.locate(this, "mutaffifeen.xml");
                urduFile = "mutaffifeen_urdu.xml";
                break;
            case "\u0627\u0644\u0625\u0646\u0634\u0642\u0627\u0642":
                manager = SurahAssetLocator.locate(this, "inshiqaq.xml");
                urduFile = "inshiqaq_urdu.xml";
                break;
            case "\u0627\u0644\u0628\u0631\u0648\u062c":
                manager = SurahAssetLocator.locate(this, "burooj.xml");
                urduFile = "burooj_urdu.xml";
                break;
            case "\u0627\u0644\u0637\u0627\u0631\u0642":
                manager = SurahAssetLocator.locate(this, "tariq.xml");
                urduFile = "tariq_urdu.xml";
                break;
            case "\u0627\u0644\u0623\u0639\u0644\u0649":
                manager = SurahAssetLocator.locate(this, "alala.xml");
                urduFile = "alala_urdu.xml";
                break;
            case "\u0627\u0644\u063a\u0627\u0634\u064a\u0629":
                manager = SurahAssetLocator.locate(this, "ghashiya.xml");
                urduFile = "ghashiya_urdu.xml";
                break;
            case "\u0627\u0644\u0641\u062c\u0631":
                manager = SurahAssetLocator.locate(this, "fajr.xml");
                urduFile = "fajr_urdu.xml";
                break;
            case "\u0627\u0644\u0628\u0644\u062f":
                manager = SurahAssetLocator.locate(this, "balad.xml");
                urduFile = "balad_urdu.xml";
                break;
            case "\u0627\u0644\u0634\u0645\u0633":
                manager = SurahAssetLocator.locate(this, "ashshams.xml");
                urduFile = "ashshams_urdu.xml";
                break;
            case "\u0627\u0644\u0644\u064a\u0644":
                manager = SurahAssetLocator.locate(this, "allai.xml");
                urduFile = "allai_urdu.xml";
                break;
            case "\u0627\u0644\u0636\u062d\u0649":
                manager = SurahAssetLocator.locate(this, "addhuha.xml");
                urduFile = "addhuha_urdu.xml";
                break;
            case "\u0627\u0644\u0634\u0631\u062d":
                manager = SurahAssetLocator.locate(this, "sharh.xml");
                urduFile = "sharh_urdu.xml";
                break;
            case "\u0627\u0644\u062a\u064a\u0646":
                manager = SurahAssetLocator.locate(this, "atteen.xml");
                urduFile = "atteen_urdu.xml";
                break;
            case "\u0627\u0644\u0639\u0644\u0642":
                manager = SurahAssetLocator.locate(this, "alaq.xml");
                urduFile = "alaq_urdu.xml";
                break;
            case "\u0627\u0644\u0642\u062f\u0631":
                manager = SurahAssetLocator.locate(this, "qadr.xml");
                urduFile = "qadr_urdu.xml";
                break;
            case "\u0627\u0644\u0628\u064a\u0646\u0629":
                manager = SurahAssetLocator.locate(this, "bayyina.xml");
                urduFile = "bayyina_urdu.xml";
                break;
            case "\u0627\u0644\u0632\u0644\u0632\u0644\u0629":
                manager = SurahAssetLocator.locate(this, "zalzala.xml");
                urduFile = "zalzala_urdu.xml";
                break;
            case "\u0627\u0644\u0639\u0627\u062f\u064a\u0627\u062a":
                manager = SurahAssetLocator.locate(this, "adiyat.xml");
                urduFile = "adiyat_urdu.xml";
                break;
            case "\u0627\u0644\u0642\u0627\u0631\u0639\u0629":
                manager = SurahAssetLocator.locate(this, "alqari.xml");
                urduFile = "alqari_urdu.xml";
                break;
            case "\u0627\u0644\u062a\u0643\u0627\u062b\u0631":
                manager = SurahAssetLocator.locate(this, "takathur.xml");
                urduFile = "takathur_urdu.xml";
                break;
            case "\u0627\u0644\u0639\u0635\u0631":
                manager = SurahAssetLocator.locate(this, "asr.xml");
                urduFile = "asr_urdu.xml";
                break;
            case "\u0627\u0644\u0647\u0645\u0632\u0629":
                manager = SurahAssetLocator.locate(this, "humaza.xml");
                urduFile = "humaza_urdu.xml";
                break;
            case "\u0627\u0644\u0641\u064a\u0644":
                manager = SurahAssetLocator.locate(this, "alfeel.xml");
                urduFile = "alfeel_urdu.xml";
                break;
            case "\u0642\u0631\u064a\u0634":
                manager = SurahAssetLocator.locate(this, "quraysh.xml");
                urduFile = "quraysh_urdu.xml";
                break;
            case "\u0627\u0644\u0645\u0627\u0639\u0648\u0646":
                manager = SurahAssetLocator.locate(this, "almaoon.xml");
                urduFile = "almaoon_urdu.xml";
                break;
            case "\u0627\u0644\u0643\u0648\u062b\u0631":
                manager = SurahAssetLocator.locate(this, "kawthar.xml");
                urduFile = "kawthar_urdu.xml";
                break;
            case "\u0627\u0644\u0643\u0627\u0641\u0631\u0648\u0646":
                manager = SurahAssetLocator.locate(this, "kafiroon.xml");
                urduFile = "kafiroon_urdu.xml";
                break;
            case "\u0627\u0644\u0646\u0635\u0631":
                manager = SurahAssetLocator.locate(this, "nasr.xml");
                urduFile = "nasr_urdu.xml";
                break;
            case "\u0627\u0644\u0645\u0633\u062f":
                manager = SurahAssetLocator.locate(this, "masad.xml");
                urduFile = "masad_urdu.xml";
                break;
            case "\u0627\u0644\u0625\u062e\u0644\u0627\u0635":
                manager = SurahAssetLocator.locate(this, "ikhlas.xml");
                urduFile = "ikhlas_urdu.xml";
                break;
            case "\u0627\u0644\u0641\u0644\u0642":
                manager = SurahAssetLocator.locate(this, "falaq.xml");
                urduFile = "falaq_urdu.xml";
                break;
            case "\u0627\u0644\u0646\u0627\u0633":
                manager = SurahAssetLocator.locate(this, "nas.xml");
                // The last case; there is no default branch, so an unmatched name falls through
                // with manager and urduFile still null.
                urduFile = "nas_urdu.xml";
                break;
        }
        // Opens the Urdu asset through the located AssetManager and hands the stream to
        // loadUrduVerses, which parses it and sets urduVerses.
        if (urduFile != null) {
            loadUrduVerses(manager.open(urduFile));
        }

        // A new adapter is built on every call and replaces any previous one. It receives the
        // current arabicVerses and urduVerses references, the surah name, and the
        // "urdu_translation" mode string.
        TranslationListAdapter adapter = new TranslationListAdapter(this, arabicVerses, urduVerses, surah, "urdu_translation");
        surahRecycler.setAdapter(adapter);
    }

    /**
     * Parses an Arabic verse asset into arabicVerses, then prepends the R.string.bismallah_arabic
     * entry unless surahName equals the literal in the check.
     */
    public final void loadArabicVerses(InputStream stream) {
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            // With namespace processing off, the parser reports tag names with any prefix intact,
            // as plain names.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // A null encoding lets the parser detect the encoding from the XML declaration or byte
            // order mark.
            parser.setInput(stream, null);
            arabicVerses = QuranXmlReader.getInstance().parseVerses(parser);
            // Arabic letters have no case, so equalsIgnoreCase behaves like equals here. The check
            // reads surahName, so loadSurah must have set it first, or a null surahName throws
            // NullPointerException.
            if (!surahName.equalsIgnoreCase("التوبة")) {
                TextHolder verseObj = new TextHolder();
                verseObj.text = getString(R.string.bismallah_arabic);
                // Inserting at 0 shifts every parsed verse up by one: a file with 7 verses yields
                // 8 entries, with the first verse at index 1.
                arabicVerses.add(0, verseObj);
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the Urdu asset into urduVerses, closes the stream, and prepends the
     * R.string.bismallah_urdu_trans entry under the same test the Arabic loader uses.
     */
    public final void loadUrduVerses(InputStream stream) {
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(stream, null);
            // Replaces any earlier list, so a repeated loadSurah call does not append to old
            // verses.
            urduVerses = QuranXmlReader.getInstance().parseVerses(parser);
            // The stream is closed here only after parseVerses returns normally; loadSurah does
            // not close it itself.
            stream.close();
            // Uses the same condition as loadArabicVerses so both lists gain or skip the leading
            // entry together. That keeps row n of each list referring to the same verse.
            if (!surahName.equalsIgnoreCase("التوبة")) {
                TextHolder verseObj = new TextHolder();
                verseObj.text = getString(R.string.bismallah_urdu_trans);
                // As in the Arabic loader, a 7-verse file becomes 8 entries with the resource
                // string at index 0.
                urduVerses.add(0, verseObj);
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Back runs the default back handling, which finishes this screen, then opens the Urdu surah
     * list screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This returns to the list below when there is one, and starts a new one otherwise.
        startActivity(new Intent(this, SurahUrduActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
