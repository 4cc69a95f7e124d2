/*
 * Handles a click on one dua row by passing the row's bound position and its English and Urdu
 * title views to the adapter's DuaClickListener.
 */
package com.renteren.main.Dua;

import android.view.View;

public class DuaItemClickListener implements View.OnClickListener {
    public final DuaAdapter adapter;
    public final int position;
    public final DuaAdapter.DuaViewHolder holder;

    public DuaItemClickListener(DuaAdapter adapter, int position, DuaAdapter.DuaViewHolder duaViewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = duaViewHolder;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onDuaClick(position, holder.englishText, holder.urduText);
    }
}
