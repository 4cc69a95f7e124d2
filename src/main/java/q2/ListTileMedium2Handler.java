package q2;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import h8.ChannelRegistrar;

import java.util.Map;
import java.util.Objects;

/**
 * Native ad factory "listTileMedium2": the ad's headline in bold, its body, and a button with its
 * call to action.
 */
public class ListTileMedium2Handler implements ChannelRegistrar.NativeAdFactory {

    public final Context context;

    public ListTileMedium2Handler(Context context) {
        this.context = context;
    }

    @Override
    public View createNativeAd(Map<String, Object> nativeAd, Map<String, Object> customOptions) {
        LinearLayout tile = new LinearLayout(context);
        tile.setOrientation(LinearLayout.VERTICAL);
        TextView headline = new TextView(context);
        headline.setTypeface(Typeface.DEFAULT_BOLD);
        headline.setText(Objects.toString(nativeAd.get("headline"), ""));
        tile.addView(headline);
        TextView body = new TextView(context);
        body.setText(Objects.toString(nativeAd.get("body"), ""));
        tile.addView(body);
        Button action = new Button(context);
        action.setText(Objects.toString(nativeAd.get("callToAction"), ""));
        tile.addView(action);
        return tile;
    }
}
