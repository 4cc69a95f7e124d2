/*
 * Builds one TextView with the native ad's "headline", or an empty string when that key is missing
 * or null; customOptions is not read.
 */
package q2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin;

import java.util.Map;
import java.util.Objects;

/**
 * Native ad factory "smallListTile": the ad's headline on one line.
 */
public class SmallListTileHandler implements GoogleMobileAdsPlugin.NativeAdFactory {

    public final Context context;

    public SmallListTileHandler(Context context) {
        this.context = context;
    }

    @Override
    public View createNativeAd(Map<String, Object> nativeAd, Map<String, Object> customOptions) {
        TextView headline = new TextView(context);
        // Keeps a long headline on a single line instead of wrapping it.
        headline.setSingleLine(true);
        headline.setText(Objects.toString(nativeAd.get("headline"), ""));
        return headline;
    }
}
