/*
 * Binds each kalma title to a row showing a 1-based number beside the title. Tapping a row starts
 * the single-kalma screen for that position. The row count is the length of titles, so positions 0
 * to length-1 map straight onto titles.
 */
package kalma;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.parityzone.findqibladirection.R;
import com.renteren.main.sixKalmas.Single_kalma_activity;

/**
 * One row per kalma title, numbered from 1. Tapping row i opens Single_kalma_activity with the
 * int extra "index" = i.
 */
public class KalmaTitleAdapter extends RecyclerView.Adapter<KalmaTitleAdapter.KalmaViewHolder> {
    public Context context;
    public String[] titles;

    public KalmaTitleAdapter(Context context, String[] titles) {
        this.context = context;
        this.titles = titles;
    }

    @Override
    public KalmaViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.kalma_title_single_row, viewGroup, false);
        return new KalmaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(KalmaViewHolder holder, int position) {
        // Only the display is shifted: row 0 shows "1" and row 5 shows "6", while the extra below
        // keeps the 0-based position.
        holder.numberText.setText(String.valueOf(position + 1));
        holder.titleText.setText(titles[position]);
        // The listener is set again on every bind, so a recycled row opens the kalma it now shows,
        // not the one it showed before.
        holder.rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Single_kalma_activity.class);
                intent.putExtra("index", position);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty titles array gives an empty list.
        return titles.length;
    }

    public static class KalmaViewHolder extends RecyclerView.ViewHolder {
        public View rowView;
        public TextView numberText;
        public TextView titleText;

        /**
         * The whole item view is kept as rowView so that taps anywhere on the row open the kalma.
         */
        public KalmaViewHolder(View itemView) {
            super(itemView);
            this.rowView = itemView;
            this.numberText = itemView.findViewById(R.id.tv_kalma_row_num);
            this.titleText = itemView.findViewById(R.id.tv_kalma_row_title);
        }
    }
}
