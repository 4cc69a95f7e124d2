/*
 * Opens the Urdu translation screen for a tapped row of a SurahUrduNamesAdapter list. It passes
 * the row's Arabic and English names as two separate extras.
 */
package app.quran.adapters;

import android.content.Intent;
import android.view.View;

import com.renteren.main.quran.SurahUrduTranslationDetailActivity;

public class SurahUrduClickListener implements View.OnClickListener {

    public final SurahUrduNamesAdapter adapter;
    public final SurahUrduNamesAdapter.SurahUrduNameViewHolder holder;

    public SurahUrduClickListener(SurahUrduNamesAdapter surahUrduNamesAdapter, SurahUrduNamesAdapter.SurahUrduNameViewHolder surahUrduNameViewHolder) {
        this.adapter = surahUrduNamesAdapter;
        this.holder = surahUrduNameViewHolder;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, SurahUrduTranslationDetailActivity.class);
        // The names are read from the holder's views when the tap happens, so they match whatever
        // surah the reused holder was last bound to.
        intent.putExtra("Arabic_surah_name", this.holder.arabicName.getText().toString());
        intent.putExtra("English_surah_name", this.holder.englishName.getText().toString());
        this.adapter.context.startActivity(intent);
    }
}
