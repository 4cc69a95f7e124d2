package kalma;

import com.parityzone.findqibladirection.R;

/**
 * Shows the English translation (kalma_translation) of the kalma at
 * Single_kalma_activity.currentIndex, refreshing like KalmaFragment.
 */
public class TranslationFragment extends KalmaFragment {

    @Override
    public int textsArray() {
        return R.array.kalma_translation;
    }
}
