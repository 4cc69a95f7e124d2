/*
 * Lists surah names, each stored as one "english,arabic" string, and shows a 1-based row number
 * with the two halves. Each row is wired to SurahNameClickListener, so a tap opens that surah.
 * updateNames swaps in a copy of a new list and redraws every row.
 */
package app.quran.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.parityzone.findqibladirection.R;

import java.util.ArrayList;

public class SurahNamesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<String> surahNames;

    public class SurahNameViewHolder extends RecyclerView.ViewHolder {

        public View view;
        public TextView rowNumber;
        public TextView arabicName;
        public TextView englishName;

        public SurahNameViewHolder(View view) {
            super(view);
            this.view = view;
            this.rowNumber = view.findViewById(R.id.tv_row_num);
            this.arabicName = view.findViewById(R.id.tv_single_surah_arabic_name);
            this.englishName = view.findViewById(R.id.tv_single_surah_english_name);
        }
    }

    public SurahNamesAdapter(Context context, ArrayList<String> arrayList) {
        this.context = context;
        this.surahNames = arrayList;
    }

    @Override
    public int getItemCount() {
        return this.surahNames.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
        SurahNameViewHolder holder = (SurahNameViewHolder) viewHolder;
        // Numbers are 1-based: index 0 shows "1".
        holder.rowNumber.setText(String.valueOf(i + 1));
        // Entries are stored as "english,arabic".
        String[] split = this.surahNames.get(i).split(",");
        // split has no limit here, so an entry without a comma yields one element and split[1]
        // throws. With a second comma, the text after it appears in neither name.
        holder.arabicName.setText(split[1]);
        holder.englishName.setText(split[0]);
        // A fresh listener is set on each bind because a reused holder now shows a different
        // surah.
        holder.view.setOnClickListener(new SurahNameClickListener(this, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SurahNameViewHolder(LayoutInflater.from(this.context).inflate(R.layout.single_row_surah_names, viewGroup, false));
    }

    public void updateNames(ArrayList<String> arrayList) {
        // The adapter keeps its own copy, so later edits to the caller's list do not show until
        // updateNames runs again.
        this.surahNames = new ArrayList<>();
        this.surahNames.clear();
        this.surahNames.addAll(arrayList);
        // No per-item change is reported, so every visible row is rebound.
        notifyDataSetChanged();
    }
}
