/*
 * Shows one surah's text as a scrolling list, one TextHolder per row, and records each row it
 * binds as a reading position. The constructor opens an editor on a preferences file named after
 * surahName. onBindViewHolder numbers the row, applies the shared typeface and sets the text. It
 * then writes the index under "position" in that file, and also through PreferenceHelper under the
 * "quran" kind. Rows bind as they scroll into view, so the saved value is the last row bound,
 * which is not always the top visible row.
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

public class SurahContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<TextHolder> items;
    public Context context;
    public String surahName;
    public SharedPreferences.Editor editor;

    public class SurahContentViewHolder extends RecyclerView.ViewHolder {

        public TextView rowNumber;
        public TextView content;

        public SurahContentViewHolder(View view) {
            super(view);
            this.rowNumber = view.findViewById(R.id.tv_row_num_surah_detail);
            this.content = view.findViewById(R.id.tv_surah_detail_content);
        }
    }

    public SurahContentAdapter(Context context, ArrayList<TextHolder> items, String surahName) {
        this.items = items;
        this.context = context;
        this.surahName = surahName;
        // Each distinct surah name gets its own preferences file.
        this.editor = context.getSharedPreferences(surahName, Context.MODE_PRIVATE).edit();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SurahContentViewHolder holder = (SurahContentViewHolder) viewHolder;
        // Outside At-Tawba the first row is shown without a number.
        if (!this.surahName.equalsIgnoreCase("At-Tawba,التوبة")) {
            if (i == 0) {
                // Every branch sets visibility because holders are reused across rows.
                holder.rowNumber.setVisibility(View.GONE);
            } else {
                holder.rowNumber.setVisibility(View.VISIBLE);
                // Row i shows number i, so with a hidden first row index 1 shows "1" and index 5
                // shows "5".
                holder.rowNumber.setText(String.valueOf(i));
            }
        } else {
            holder.rowNumber.setVisibility(View.VISIBLE);
            // In this branch numbering starts at the first row: index 0 shows "1" and index 5
            // shows "6".
            holder.rowNumber.setText(String.valueOf(i + 1));
        }
        holder.rowNumber.setTypeface(FontHelper.get(this.context).typeface);
        holder.content.setTypeface(FontHelper.get(this.context).typeface);
        holder.content.setText(this.items.get(i).text);
        // The key is fixed, so each bind overwrites the previous value, and commit writes it to
        // disk synchronously on the binding thread.
        this.editor.putInt("position", i);
        this.editor.commit();
        // init is called with this adapter's context right before each save, on every bind.
        PreferenceHelper.init(this.context);
        PreferenceHelper.savePosition(i, "quran", this.surahName);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SurahContentViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_row_surah_content_detail, viewGroup, false));
    }
}
