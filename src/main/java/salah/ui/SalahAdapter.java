/*
 * Fills a RecyclerView with numbered salah names and applies FontHelper's typeface to both text
 * views on each bind. The constructor casts the context to SalahClickListener, so the hosting
 * screen must implement it. Each bound row gets a SalahItemClickListener holding its position and
 * holder, which sends taps on to onSalahClick.
 */
package salah.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.citysearch.FontHelper;

import com.parityzone.findqibladirection.R;

public class SalahAdapter extends RecyclerView.Adapter {

    public String[] salahNames;
    public Context context;
    public SalahClickListener listener;


    public SalahAdapter(Context context, String[] salahNames) {
        this.salahNames = salahNames;
        this.context = context;
        // A context that does not implement SalahClickListener throws ClassCastException here.
        this.listener = (SalahClickListener) context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.salah_list_single_row, viewGroup, false);
        return new SalahViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder salahViewHolder, @SuppressLint("RecyclerView") int position) {
        SalahViewHolder itemHolder = (SalahViewHolder) salahViewHolder;
        // Row numbers start at 1, so position 0 shows "1".
        itemHolder.numberText.setText(String.valueOf(position + 1));
        itemHolder.nameText.setText(salahNames[position]);
        // FontHelper.get(context) is called once per text view on every bind. Both views take the
        // typeface field from what it returns.
        itemHolder.numberText.setTypeface(FontHelper.get(context).typeface);
        itemHolder.nameText.setTypeface(FontHelper.get(context).typeface);
        // A new listener replaces the one on a recycled row, so a tap reports the row's current
        // position.
        itemHolder.rowView.setOnClickListener(new SalahItemClickListener(this, position, itemHolder));

    }


    @Override
    public int getItemCount() {
        // The row count is the length of the names array, so an empty array shows no rows.
        return salahNames.length;
    }


    public interface SalahClickListener {
        void onSalahClick(int position, TextView nameText);
    }


    public class SalahViewHolder extends RecyclerView.ViewHolder {
        public View rowView;
        public TextView nameText;
        public TextView numberText;

        public SalahViewHolder(View itemView) {
            super(itemView);
            this.rowView = itemView;
            this.nameText = itemView.findViewById(R.id.tv_salah_rakat_name);
            this.numberText = itemView.findViewById(R.id.tv_salah_rakat_num);

        }


    }
}
