/*
 * Builds a vertical list of salah names and answers each tap with a dialog. The activity is handed
 * to SalahAdapter and implements its click listener, so the tapped position comes back to
 * onSalahClick.
 */
package com.renteren.main.salah;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.parityzone.findqibladirection.R;

import salah.ui.SalahAdapter;

/**
 * Lists the daily salahs. Tapping one shows its rakats, from the parallel salah_rakats array, in
 * a dialog titled with the salah's name.
 */
public class SalahhMain2Activity extends AppCompatActivity implements SalahAdapter.SalahClickListener {
    public RecyclerView recyclerView;
    public String[] salahNames;
    public String[] salahRakats;
    public AlertDialog rakatDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salahh_main2);
        // Both arrays are loaded before the adapter exists. onSalahClick indexes salahRakats with
        // a position from the names list, so a shorter rakat array would throw there.
        salahNames = getResources().getStringArray(R.array.salah_names);
        salahRakats = getResources().getStringArray(R.array.salah_rakats);
        recyclerView = findViewById(R.id.recyclerView_salah);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The RecyclerView's own size does not depend on adapter content, so it can skip
        // re-measuring when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(new SalahAdapter(this, salahNames));
    }

    @Override
    public void onSalahClick(int position, TextView nameText) {
        // A new dialog is built on every tap and replaces the earlier reference. The OK button's
        // null listener only dismisses it.
        rakatDialog = new AlertDialog.Builder(this)
                .setTitle(salahNames[position])
                .setMessage(salahRakats[position])
                .setPositiveButton(android.R.string.ok, null)
                .create();
        rakatDialog.show();
    }
}
