package q2;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.Map;
import java.util.Objects;

/**
 * Native ad factory "listTileMedium2": the medium tile (headline in bold above the body) with a
 * button with the ad's call to action below.
 */
public class ListTileMedium2Handler extends ListTileMediumHandler {

    public ListTileMedium2Handler(Context context) {
        super(context);
    }

    @Override
    public View createNativeAd(Map<String, Object> nativeAd, Map<String, Object> customOptions) {
        LinearLayout tile = (LinearLayout) super.createNativeAd(nativeAd, customOptions);
        Button action = new Button(context);
        action.setText(Objects.toString(nativeAd.get("callToAction"), ""));
        tile.addView(action);
        return tile;
    }
}
