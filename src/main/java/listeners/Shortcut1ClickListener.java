/*
 * Starts the quran screen from the compass screen each time the bound view is tapped.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.renteren.main.compass_noads.CompassQiblaActivity;
import com.renteren.main.quran.quran;

/**
 * Opens the Quran from the compass screen.
 */
public class Shortcut1ClickListener implements View.OnClickListener {
    private final CompassQiblaActivity activity;

    public Shortcut1ClickListener(CompassQiblaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The intent has no extras or flags, so the launched screen receives nothing from the
        // compass.
        activity.startActivity(new Intent(activity, quran.class));
    }
}
