package listeners;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.parityzone.findqibladirection.R;
import com.renteren.main.compass_noads.CompassQiblaActivity;

/**
 * OK of the compass location dialog: a typed city becomes the shown locality, then the stored
 * position is loaded again.
 */
public class DialogOkClickListener implements View.OnClickListener {
    private final CompassQiblaActivity activity;
    private final AutoCompleteTextView cityInput;
    private final AlertDialog dialog;

    public DialogOkClickListener(CompassQiblaActivity activity, AutoCompleteTextView cityInput, AlertDialog dialog) {
        this.activity = activity;
        this.cityInput = cityInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // When the input is hidden, the dialog just closes.
        if (cityInput.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(cityInput.getText())) {
                activity.locality = cityInput.getText().toString();
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(cityInput.getWindowToken(), 0);
                dialog.dismiss();
                activity.locationTextView.setText(activity.locality);
            } else {
                // Empty input leaves the dialog open.
                Toast.makeText(activity, R.string.enter_city_name, Toast.LENGTH_SHORT).show();
            }
        } else {
            dialog.dismiss();
        }
        activity.loadSavedLocation();
    }
}
