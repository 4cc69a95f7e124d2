/*
 * Walks six screens that each carry a navigation drawer and fires the Home and Share menu items
 * directly through each drawer's menu. Home must start the QiblaActivity hub. Share must start a
 * plain-text ACTION_SEND that carries the store link. Each screen is built with the name extra its
 * callers use and is destroyed before the next one is built.
 */
package com.renteren.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import com.google.android.material.navigation.NavigationView;
import com.parityzone.findqibladirection.R;
import com.renteren.main.Dua.DuainListActivity;
import com.renteren.main.QiblaFinder.QiblaActivity;
import com.renteren.main.compass_noads.CompassQiblaActivity;
import com.renteren.main.quran.SurahEnglishActivity;
import com.renteren.main.quran.SurahUrduActivity;
import com.renteren.main.quran.quran;
import com.renteren.main.xoredge.main.Main2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Test
    public void homeOpensTheHubAndShareSendsTheStoreLink() {
        // screens and drawers are parallel arrays: index i pairs a screen with the id of its
        // drawer view, which differs between layouts.
        Class<?>[] screens = {Main2Activity.class, CompassQiblaActivity.class, quran.class, SurahEnglishActivity.class,
                SurahUrduActivity.class, DuainListActivity.class};
        int[] drawers = {R.id.nav_view, R.id.nav_view, R.id.nav_view_quran, R.id.nav_view_english_trans,
                R.id.nav_view_urdu_trans, R.id.nav_view_recycerView};
        for (int i = 0; i < screens.length; i++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screens[i])
                    .putExtra("name", i == 0 ? "pray" : "kalmas");
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup();
            Menu drawer = ((NavigationView) screen.get().findViewById(drawers[i])).getMenu();
            // performIdentifierAction runs the item's selection handling without opening the
            // drawer.
            drawer.performIdentifierAction(R.id.Home, 0);
            shadowOf(Looper.getMainLooper()).idle();
            // The screen's class name is the failure message, so a failing assertion names the
            // screen that broke.
            assertEquals(screens[i].getName(), QiblaActivity.class.getName(),
                    shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
            drawer.performIdentifierAction(R.id.nav_share, 0);
            shadowOf(Looper.getMainLooper()).idle();
            Intent share = shadowOf(screen.get()).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            assertEquals("Hey check out my app at: https://play.google.com/store/apps/details?id=com.parityzone.findqibladirection",
                    share.getStringExtra(Intent.EXTRA_TEXT));
            screen.pause().stop().destroy();
        }
    }
}
