/*
 * Opens the surah detail screen for a tapped row of a SurahNamesAdapter list.
 */
package app.quran.adapters;

import android.content.Intent;
import android.view.View;

import com.renteren.main.quran.SurahActivityDetail;

public class SurahNameClickListener implements View.OnClickListener {

    public final SurahNamesAdapter adapter;
    public final SurahNamesAdapter.SurahNameViewHolder holder;

    public SurahNameClickListener(SurahNamesAdapter surahNamesAdapter, SurahNamesAdapter.SurahNameViewHolder surahNameViewHolder) {
        this.adapter = surahNamesAdapter;
        this.holder = surahNameViewHolder;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, SurahActivityDetail.class);
        // Joins the two shown names back into the "english,arabic" form the list entries came in,
        // the same form SurahContentAdapter's At-Tawba check compares against.
        intent.putExtra("surah_name", this.holder.englishName.getText().toString() + "," + this.holder.arabicName.getText().toString());
        this.adapter.context.startActivity(intent);
    }
}
