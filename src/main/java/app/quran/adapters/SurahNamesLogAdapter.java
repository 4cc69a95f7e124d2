/*
 * Lists surah names stored as "english,arabic" strings, showing a 1-based row number with the two
 * halves. A tap on a row goes to SurahEnglishClickListener, which opens that surah's English
 * translation. updateNames swaps in a copy of a new list and redraws every row.
 */
package app.quran.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.parityzone.findqibladirection.R;

import java.util.ArrayList;

public class SurahNamesLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<String> surahNames;

    public class SurahNamesLogViewHolder extends RecyclerView.ViewHolder {

        public View view;
        public TextView rowNumber;
        public TextView arabicName;
        public TextView englishName;

        public SurahNamesLogViewHolder(View view) {
            super(view);
            this.view = view;
            this.rowNumber = view.findViewById(R.id.tv_row_num);
            this.arabicName = view.findViewById(R.id.tv_single_surah_arabic_name);
            this.englishName = view.findViewById(R.id.tv_single_surah_english_name);
        }
    }

    public SurahNamesLogAdapter(Context context, ArrayList<String> arrayList) {
        this.context = context;
        this.surahNames = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.surahNames.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SurahNamesLogViewHolder holder = (SurahNamesLogViewHolder) viewHolder;
        // Numbers are 1-based: index 0 shows "1".
        holder.rowNumber.setText(String.valueOf(i + 1));
        String str = this.surahNames.get(i);
        // Entries are stored as "english,arabic".
        String[] split = str.split(",");
        // The raw entry is logged before split[1] is read, so an entry without a comma shows up in
        // the log just before the bind throws.
        Log.d("quranapp", "surah Name: " + str);
        // The Arabic half is index 1 and the English half is index 0. Text after a second comma
        // appears in neither.
        holder.arabicName.setText(split[1]);
        holder.englishName.setText(split[0]);
        // The listener is replaced on each bind because a reused holder now stands for a different
        // surah.
        holder.view.setOnClickListener(new SurahEnglishClickListener(this, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SurahNamesLogViewHolder(LayoutInflater.from(this.context).inflate(R.layout.single_row_surah_names, viewGroup, false));
    }

    public void updateNames(ArrayList<String> arrayList) {
        // The adapter keeps its own copy, so later edits to the caller's list do not show until
        // updateNames runs again.
        this.surahNames = new ArrayList<>();
        this.surahNames.clear();
        this.surahNames.addAll(arrayList);
        notifyDataSetChanged();
    }
}
