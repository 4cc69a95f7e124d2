/*
 * Shows a surah as rows that pair an Arabic ayah with its translation at the same index, and
 * records the last bound row as a reading position. The row count comes from arabicAyahs alone, so
 * translations must hold at least as many entries. Each bind writes the index under "position" to
 * a preferences file named after surahName. Only when translationType is "english_translation" or
 * "urdu_translation" does it also save through PreferenceHelper under that type.
 */
package app.quran.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.parityzone.findqibladirection.R;

import java.util.ArrayList;

import app.citysearch.FontHelper;
import prefs.PreferenceHelper;
import app.text.TextHolder;

public class TranslationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<TextHolder> arabicAyahs;
    public ArrayList<TextHolder> translations;
    public Context context;
    public String surahName;
    public String translationType;
    public SharedPreferences.Editor editor;

    public class TranslationListViewHolder extends RecyclerView.ViewHolder {

        public TextView ayahNumber;
        public TextView arabicText;
        public TextView translationText;

        public TranslationListViewHolder(View view) {
            super(view);
            this.ayahNumber = view.findViewById(R.id.tv_ayat_number);
            this.arabicText = view.findViewById(R.id.tv_surah_translation_arabic_content);
            this.translationText = view.findViewById(R.id.tv_surah_translation);
        }
    }

    public TranslationListAdapter(Context context, ArrayList<TextHolder> arabicAyahs, ArrayList<TextHolder> translations, String surahName, String translationType) {
        this.arabicAyahs = arabicAyahs;
        this.translations = translations;
        this.context = context;
        this.surahName = surahName;
        this.translationType = translationType;
        this.editor = context.getSharedPreferences(surahName, Context.MODE_PRIVATE).edit();
    }

    @Override
    public int getItemCount() {
        return this.arabicAyahs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TranslationListViewHolder holder = (TranslationListViewHolder) viewHolder;
        // Outside At-Tawba the first row is shown without a number.
        if (!this.surahName.equalsIgnoreCase("التوبة")) {
            if (i == 0) {
                // Both branches set it because holders are reused.
                holder.ayahNumber.setVisibility(View.GONE);
            } else {
                holder.ayahNumber.setVisibility(View.VISIBLE);
                // A hidden first row means index 1 shows "1" and index 5 shows "5".
                holder.ayahNumber.setText(String.valueOf(i));
            }
        } else {
            holder.ayahNumber.setVisibility(View.VISIBLE);
            // In this branch numbering starts at the first row: index 0 shows "1".
            holder.ayahNumber.setText(String.valueOf(i + 1));
        }
        holder.arabicText.setText(this.arabicAyahs.get(i).text);
        // The translation is taken at the same index as the Arabic ayah, so the two lists must
        // line up one to one.
        holder.translationText.setText(this.translations.get(i).text);
        holder.ayahNumber.setTypeface(FontHelper.get(this.context).typeface);
        holder.arabicText.setTypeface(FontHelper.get(this.context).typeface);
        holder.translationText.setTypeface(FontHelper.get(this.context).typeface);
        // The key is fixed, so each bind overwrites the last value, and commit writes
        // synchronously.
        this.editor.putInt("position", i);
        this.editor.commit();
        // Any other type still saves to the per-surah file above but does not go through
        // PreferenceHelper.
        if (this.translationType.equals("english_translation") || this.translationType.equals("urdu_translation")) {
            PreferenceHelper.init(this.context);
            PreferenceHelper.savePosition(i, this.translationType, this.surahName);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TranslationListViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_row_translation, viewGroup, false));
    }
}
