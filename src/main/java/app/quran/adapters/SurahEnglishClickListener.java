/*
 * Opens the English translation screen for a tapped row of a SurahNamesLogAdapter list. It passes
 * the row's Arabic and English names as two separate extras.
 */
package app.quran.adapters;

import android.content.Intent;
import android.view.View;

import com.renteren.main.quran.SurahEnglishTranslationDetailActivity;

public class SurahEnglishClickListener implements View.OnClickListener {

    public final SurahNamesLogAdapter adapter;
    public final SurahNamesLogAdapter.SurahNamesLogViewHolder holder;

    public SurahEnglishClickListener(SurahNamesLogAdapter surahNamesLogAdapter, SurahNamesLogAdapter.SurahNamesLogViewHolder surahNamesLogViewHolder) {
        this.adapter = surahNamesLogAdapter;
        this.holder = surahNamesLogViewHolder;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, SurahEnglishTranslationDetailActivity.class);
        // The names are read from the holder's views when the tap happens, so they match whatever
        // surah the reused holder was last bound to.
        intent.putExtra("Arabic_surah_name", this.holder.arabicName.getText().toString());
        intent.putExtra("English_surah_name", this.holder.englishName.getText().toString());
        this.adapter.context.startActivity(intent);
    }
}
