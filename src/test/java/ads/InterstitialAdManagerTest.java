/*
 * Robolectric tests that two screens with an interstitialAd field keep working while no ad has
 * loaded. One steps SingleDuaDetailActivity forward with its Next button and checks the title and
 * that interstitialAd stays null. The other taps the compass's theme button twice, checking the
 * dialog and the static click counter, then picks a dial and checks the static dialImageRes, which
 * it puts back at the end.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.parityzone.findqibladirection.R;
import com.renteren.main.Dua.SingleDuaDetailActivity;
import com.renteren.main.QiblaFinder.QiblaActivity;
import com.renteren.main.compass_noads.CompassQiblaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The interstitials' callers run on without an ad: the ads stand-in never fills. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {

    @Test
    public void duaReaderGoesPastItsThirdNextWithoutAnAd() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleDuaDetailActivity.class).putExtra("index", 1);
        SingleDuaDetailActivity dua = Robolectric.buildActivity(SingleDuaDetailActivity.class, intent).setup().get();
        // Starting at index 1, four taps should land on index 5; the looper is idled after each
        // tap so posted work runs before the next one.
        for (int i = 0; i < 4; i++) {
            dua.findViewById(R.id.img_btn_next).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        String[] names = dua.getResources().getStringArray(R.array.dua_english_name);
        assertEquals(names[5], ((TextView) dua.findViewById(R.id.tv_dua_title_english)).getText().toString());
        assertNull(dua.interstitialAd);
    }

    @Test
    public void compassThemeDialogOpensOnEveryClickWithoutAnAd() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompassQiblaActivity.class).putExtra("name", "kalmas");
        CompassQiblaActivity compass = Robolectric.buildActivity(CompassQiblaActivity.class, intent).setup().get();
        // adClickCounter is static and keeps counts from earlier tests, so the check below is
        // relative to the value read here.
        int clicks = CompassQiblaActivity.adClickCounter;
        for (int i = 0; i < 2; i++) {
            compass.findViewById(R.id.see).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
        assertEquals(clicks + 2, CompassQiblaActivity.adClickCounter);

        // Picks R5 in the newest dialog; the dialog must close and the dial drawable must switch
        // to d5.
        ShadowDialog.getLatestDialog().findViewById(R.id.R5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(compass.themeDialog.isShowing());
        assertEquals(R.drawable.d5, QiblaActivity.dialImageRes);
        assertFalse(compass.interstitialAd.isLoaded());
        // Without this reset, d5 would carry into any later test that opens a dial.
        QiblaActivity.dialImageRes = R.drawable.d1; // the default again: the field is static
    }
}
