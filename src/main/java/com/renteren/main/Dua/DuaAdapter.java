/*
 * Fills a RecyclerView with numbered rows that each show an English name and an Urdu name taken
 * from two parallel arrays. The constructor casts the context to DuaClickListener, so the hosting
 * screen must implement it. Each bound row gets a DuaItemClickListener that holds its position and
 * holder and sends taps on to that listener.
 */
package com.renteren.main.Dua;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.parityzone.findqibladirection.R;

public class DuaAdapter extends RecyclerView.Adapter {
    public String[] englishNames;
    public String[] urduNames;
    public Context context;
    public DuaClickListener listener;

    public DuaAdapter(Context context, String[] englishNames, String[] urduNames) {
        this.englishNames = englishNames;
        this.urduNames = urduNames;
        this.context = context;
        this.listener = (DuaClickListener) context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.duain_list_single_row, viewGroup, false);
        return new DuaViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder duaViewHolder, int position) {
        DuaViewHolder itemHolder = (DuaViewHolder) duaViewHolder;
        // Row numbers start at 1, so position 0 shows "1".
        itemHolder.numberText.setText(String.valueOf(position + 1));
        itemHolder.englishText.setText(englishNames[position]);
        // The row count comes from englishNames alone. A shorter urduNames array throws
        // ArrayIndexOutOfBoundsException here.
        itemHolder.urduText.setText(urduNames[position]);
        // A new listener is set on every bind, replacing the one on a recycled row, so a tap
        // reports the row's current position.
        itemHolder.rowView.setOnClickListener(new DuaItemClickListener(this, position, itemHolder));

    }


    @Override
    public int getItemCount() {
        return englishNames.length;
    }

    public interface DuaClickListener {
        void onDuaClick(int position, TextView englishText, TextView urduText);
    }

    /**
     * The holder keeps the row's root view and its three text views, so they are looked up once
     * per inflated row rather than on every bind.
     */
    public class DuaViewHolder extends RecyclerView.ViewHolder {
        public View rowView;
        public TextView englishText;
        public TextView urduText;
        public TextView numberText;

        public DuaViewHolder(View itemView) {
            super(itemView);
            this.rowView = itemView;
            this.englishText = itemView.findViewById(R.id.tv_duain_english_name);
            this.urduText = itemView.findViewById(R.id.tv_duain_urdu_name);
            this.numberText = itemView.findViewById(R.id.tv_duain_num);
        }
    }
}
