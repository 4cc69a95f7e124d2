/*
 * Handles the submit button of the city dialog. When the search box is showing and holds text, it
 * stores that text as the fragment's locality, hides the keyboard, closes the dialog and updates
 * both city labels. An empty box shows a toast and leaves the dialog open. In every case it then
 * asks the fragment to recalculate prayer times.
 */
package app.citysearch;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

public class CitySubmitListener implements View.OnClickListener {
    public final AutoCompleteTextView cityInput;
    public final AlertDialog dialog;
    public final PrayerTimeFragment fragment;

    public CitySubmitListener(PrayerTimeFragment prayerTimeFragment, AutoCompleteTextView autoCompleteTextView, AlertDialog dialog) {
        this.fragment = prayerTimeFragment;
        this.cityInput = autoCompleteTextView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // When the input is hidden, the dialog just closes.
        if (this.cityInput.getVisibility() == View.VISIBLE) {
            // isEmpty treats null and zero-length text alike, so whitespace-only text still counts
            // as a city name.
            if (!TextUtils.isEmpty(this.cityInput.getText())) {
                this.fragment.locality = this.cityInput.getText().toString();
                ((InputMethodManager) this.fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.cityInput.getWindowToken(), 0);
                this.dialog.dismiss();
                // For the input "Lahore" the title reads "Prayer Time in Lahore".
                this.fragment.cityNameView.setText(new StringBuilder("Prayer Time in ").append(this.fragment.locality).toString());
                this.fragment.prayerCityNameView.setText(this.fragment.locality);
            } else {
                Toast.makeText(this.fragment.getContext(), "Please, Enter your City Name", Toast.LENGTH_SHORT).show();
            }
        } else {
            this.dialog.dismiss();
        }
        // This also runs after the empty-input toast, so times are recalculated with whatever
        // locality was set before.
        this.fragment.calculatePrayerTimes();
    }
}
