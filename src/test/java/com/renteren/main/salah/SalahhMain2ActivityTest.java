/*
 * Test of the salah list screen. It builds the activity with a "name" extra and checks five rows,
 * including the fourth row's number and name. It then taps that row and checks the dialog, whose
 * title is the salah's name and whose message lists its rakats.
 */
package com.renteren.main.salah;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.parityzone.findqibladirection.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SalahhMain2ActivityTest {

    @Test
    public void tappingASalahShowsItsRakatsTitledWithItsName() {
        SalahhMain2Activity activity = Robolectric.buildActivity(SalahhMain2Activity.class, new Intent().putExtra("name", "kalmas")).setup().get();
        // Idling lets the list bind its rows before a view holder is looked up, and the lookup
        // returns null without it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, activity.recyclerView.getAdapter().getItemCount());
        View row = activity.recyclerView.findViewHolderForAdapterPosition(3).itemView;
        // The row at position 3 shows the number 4.
        assertEquals("4", ((TextView) row.findViewById(R.id.tv_salah_rakat_num)).getText().toString());
        assertEquals("Maghrib", ((TextView) row.findViewById(R.id.tv_salah_rakat_name)).getText().toString());
        row.performClick();
        // Runs the click's posted work so the dialog is showing before ShadowDialog is queried.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(true, dialog.isShowing());
        // The title sits in appcompat's alertTitle view, so the dialog is an appcompat
        // AlertDialog.
        assertEquals("Maghrib", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The total is the sum of the parts: 3 + 2 + 2 = 7 rakats.
        assertEquals("3 Fard, 2 Sunnah, 2 Nafl (7 rakats)", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
