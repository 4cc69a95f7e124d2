/*
 * Builds a vertical LinearLayout for each native ad the Google Mobile Ads plugin asks for: a bold
 * TextView with the map's "headline", then a TextView with its "body". A missing or null value
 * becomes an empty string, and customOptions is not read.
 */
package q2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.flutter.plugins.googlemobileads.GoogleMobileAdsPlugin;

import java.util.Map;
import java.util.Objects;

/**
 * Native ad factory "listTileMedium": the ad's headline in bold above its body.
 */
public class ListTileMediumHandler implements GoogleMobileAdsPlugin.NativeAdFactory {

    public final Context context;

    public ListTileMediumHandler(Context context) {
        this.context = context;
    }

    @Override
    public View createNativeAd(Map<String, Object> nativeAd, Map<String, Object> customOptions) {
        // ListTileMedium2Handler casts this result to LinearLayout and appends its button to it,
        // so the root must stay a LinearLayout.
        LinearLayout tile = new LinearLayout(context);
        tile.setOrientation(LinearLayout.VERTICAL);
        TextView headline = new TextView(context);
        headline.setTypeface(Typeface.DEFAULT_BOLD);
        headline.setText(Objects.toString(nativeAd.get("headline"), ""));
        tile.addView(headline);
        TextView body = new TextView(context);
        body.setText(Objects.toString(nativeAd.get("body"), ""));
        tile.addView(body);
        return tile;
    }
}
