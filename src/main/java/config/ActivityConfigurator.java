package config;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window setup shared by screens: it keeps the screen on, as the compass screens do.
 */
public final class ActivityConfigurator {

    public static final ActivityConfigurator INSTANCE = new ActivityConfigurator();

    private ActivityConfigurator() {
    }

    public void configure(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
