/*
 * Starts Main2Activity from the compass screen, telling it which section to open through a string
 * extra.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.renteren.main.compass_noads.CompassQiblaActivity;
import com.renteren.main.xoredge.main.Main2Activity;

/**
 * Opens the prayer times from the compass screen.
 */
public class Shortcut2ClickListener implements View.OnClickListener {
    private final CompassQiblaActivity activity;

    public Shortcut2ClickListener(CompassQiblaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Main2Activity.class);
        // Main2Activity receives "pray" under the key "name"; changing either string on only one
        // side breaks this link.
        intent.putExtra("name", "pray");
        activity.startActivity(intent);
    }
}
