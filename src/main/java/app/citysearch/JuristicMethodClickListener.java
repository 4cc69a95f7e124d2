package app.citysearch;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.prayer.PrayerCalculator;

/**
 * Offers Shafii and Hanafi in a single-choice dialog. The choice is kept in index[0] (checked
 * when the dialog opens again), stored in PrayerTimeFragment.madhab and shown in the fragment's
 * juristic method label, and the times are calculated again.
 */
public class JuristicMethodClickListener implements View.OnClickListener {
    public final PrayerTimeFragment fragment;
    public final int[] index;
    public final PrayerCalculator calculator;

    public JuristicMethodClickListener(PrayerTimeFragment fragment, int[] index, PrayerCalculator calculator) {
        this.fragment = fragment;
        this.index = index;
        this.calculator = calculator;
    }

    @Override
    public void onClick(View view) {
        final String[] methods = {"Shafii", "Hanafi"};
        // index[0] is -1 until a choice is made, so no item is checked at first.
        new AlertDialog.Builder(fragment.getContext())
                .setTitle("Juristic method (Asr)")
                .setSingleChoiceItems(methods, index[0], new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        index[0] = which;
                        calculator.juristicMethod = which == 0 ? calculator.shafiiJuristic : calculator.hanafiAsr;
                        PrayerTimeFragment.madhab = methods[which];
                        fragment.juristicMethodNameView.setText(methods[which]);
                        dialog.dismiss();
                        fragment.calculatePrayerTimes();
                    }
                })
                .show();
    }
}
