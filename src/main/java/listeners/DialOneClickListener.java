/*
 * Replaces the 3D drawer screen's dial picture with d1 whenever its view is tapped.
 */
package listeners;

import android.view.View;

import com.parityzone.findqibladirection.R;
import com.renteren.main.drawer.Advance3DDrawer1Activity;

/**
 * Shows dial 1 on the 3D drawer screen's compass.
 */
public class DialOneClickListener implements View.OnClickListener {
    private final Advance3DDrawer1Activity activity;

    public DialOneClickListener(Advance3DDrawer1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only the image changes; unlike Dial1ClickListener, it records no shared dial choice.
        activity.dialImage.setImageResource(R.drawable.d1);
    }
}
