package data;

import android.content.res.AssetManager;

import com.renteren.main.quran.SurahEnglishTranslationDetailActivity;
import com.renteren.main.quran.SurahUrduTranslationDetailActivity;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads a surah's Arabic asset into a translation screen's Arabic list and hands back the screen's
 * assets, from which the caller opens the matching translation file.
 */
public class SurahAssetLocator {

    /**
     * Parses arabicAsset into activity.arabicVerses. A missing asset throws IOException before
     * anything is parsed.
     */
    public static AssetManager locate(SurahEnglishTranslationDetailActivity activity, String arabicAsset) throws IOException {
        try (InputStream stream = activity.getAssets().open(arabicAsset)) {
            activity.parseArabicVerses(stream);
        }
        return activity.getAssets();
    }

    /**
     * Urdu screen twin of the method above: parses arabicAsset into activity.arabicVerses.
     */
    public static AssetManager locate(SurahUrduTranslationDetailActivity activity, String arabicAsset) throws IOException {
        try (InputStream stream = activity.getAssets().open(arabicAsset)) {
            activity.loadArabicVerses(stream);
        }
        return activity.getAssets();
    }
}
