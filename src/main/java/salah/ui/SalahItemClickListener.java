/*
 * Handles a click on one salah row by passing the row's bound position and its name view to the
 * adapter's SalahClickListener.
 */
package salah.ui;

import android.view.View;

public class SalahItemClickListener implements View.OnClickListener {
    public final SalahAdapter adapter;
    public final int position;
    public final SalahAdapter.SalahViewHolder holder;

    public SalahItemClickListener(SalahAdapter adapter, int position, SalahAdapter.SalahViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onSalahClick(position, holder.nameText);
    }
}
