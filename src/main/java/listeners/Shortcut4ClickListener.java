/*
 * Starts SalahhMain2Activity on each click of its view; the CompassQiblaActivity given to the
 * constructor is both the intent's context and the activity that starts it, and no extras are
 * sent.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.renteren.main.compass_noads.CompassQiblaActivity;
import com.renteren.main.salah.SalahhMain2Activity;

/**
 * Opens the Salah screen from the compass screen.
 */
public class Shortcut4ClickListener implements View.OnClickListener {
    private final CompassQiblaActivity activity;

    public Shortcut4ClickListener(CompassQiblaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, SalahhMain2Activity.class));
    }
}
