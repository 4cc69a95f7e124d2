/*
 * Starts WuduStepActivity on each click of its view; the CompassQiblaActivity held from the
 * constructor is both the explicit intent's context and the activity that starts it.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.renteren.main.compass_noads.CompassQiblaActivity;
import com.renteren.main.wudu.WuduStepActivity;

/**
 * Opens the Wudu steps from the compass screen.
 */
public class Shortcut5ClickListener implements View.OnClickListener {
    private final CompassQiblaActivity activity;

    public Shortcut5ClickListener(CompassQiblaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, WuduStepActivity.class));
    }
}
