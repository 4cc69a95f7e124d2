/*
 * Serves as a launcher rather than a check: its one test has no assertions and fails only when a
 * screen throws or a name cannot be resolved. The screen comes from the start.screen system
 * property. An empty value takes the splash path; any other value is tried as a class in each
 * listed package. show builds and idles an activity and hands it to report, which lays the window
 * out at a fixed 480 by 800 pixels, prints its texts through print and writes a PNG, so every
 * screenshot has the same size.
 */
package com.renteren.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.parityzone.findqibladirection.R;
import com.renteren.main.service.DatabaseService;
import com.renteren.main.xoredge.main.MySplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start in its host, Robolectric (bash start.sh [screen]). Without a screen it launches
 * the splash, runs the city import that the splash starts, lets the polling end, taps Get Started
 * and follows the app to the hub. A named screen is started with the extras its caller gives. Each
 * screen's visible texts are printed and its screenshot saved under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * A named screen is tried in every package, and the loop never stops early, so a simple name
     * found in more than one package takes the last match.
     */
    static final String[] PACKAGES = {"com.renteren.main.xoredge.main", "com.renteren.main.QiblaFinder",
            "com.renteren.main.compass_noads", "com.renteren.main.drawer", "com.renteren.main.quran", "com.renteren.main.Dua",
            "com.renteren.main.sixKalmas", "com.renteren.main.salah", "com.renteren.main.wudu", "com.example.new_qiblafinder"};

    @Test
    public void start() throws Exception {
        // The default is empty, so leaving the property unset means the splash run.
        String screen = System.getProperty("start.screen", "");
        Context context = RuntimeEnvironment.getApplication();
        if (screen.isEmpty()) {
            Activity splash = show(new Intent(context, MySplashActivity.class));
            // Robolectric records started services without running them, so the splash's
            // DatabaseService intent is taken from the shadow application and its work is run by
            // hand.
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            Robolectric.buildService(DatabaseService.class, service).create().get().onHandleIntent(service);
            // Eight seconds of looper time lets the splash's delayed polling finish before the
            // screen is captured.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
            report(splash);
            splash.findViewById(R.id.btn_get_started).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The intent the Get Started button launched is taken from the splash and shown like
            // any other screen.
            show(shadowOf(splash).getNextStartedActivity());
            return;
        }
        Intent intent = null;
        for (String pkg : PACKAGES) {
            try {
                // A ClassNotFoundException only means this package lacks the name; if no package
                // has it, intent stays null and putExtra below fails with a NullPointerException.
                intent = new Intent(context, Class.forName(pkg + "." + screen));
            } catch (ClassNotFoundException e) {
                // not in this package
            }
        }
        // the extras that the screen's callers give it
        switch (screen) {
            case "Main2Activity": intent.putExtra("name", "pray"); break;
            // The surah extra is the English and Arabic names joined by a comma.
            case "SurahActivityDetail": intent.putExtra("surah_name", "Al-Fatiha,الفاتحة"); break;
            case "SurahEnglishTranslationDetailActivity":
            case "SurahUrduTranslationDetailActivity":
                intent.putExtra("English_surah_name", "Al-Fatiha");
                intent.putExtra("Arabic_surah_name", "الفاتحة");
                break;
            case "Single_kalma_activity":
            // Both single-item screens open at index 0, their first entry.
            case "SingleDuaDetailActivity": intent.putExtra("index", 0); break;
            // Any screen not listed above gets name "kalmas".
            default: intent.putExtra("name", "kalmas");
        }
        show(intent);
    }

    @SuppressWarnings("unchecked")
    static Activity show(Intent intent) throws Exception {
        // The class is loaded back from the intent's component, so one method can build any
        // activity; the cast is unchecked.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Idling runs what setup posted, so the report includes it.
        shadowOf(Looper.getMainLooper()).idle();
        report(activity);
        return activity;
    }

    static void report(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name);
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force the decor view to 480 by 800 whatever the emulated display is, and
        // layout then places it at the origin.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        print(root);
        // ARGB_8888 keeps full colour and alpha in the screenshot.
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // mkdirs does nothing if the folder already exists, and its result is ignored.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            // PNG is lossless, so the quality argument of 100 has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void print(View view) {
        // isShown also checks the ancestors, so a hidden view is skipped together with its whole
        // subtree.
        if (!view.isShown()) return;
        // Empty texts are left out, so the output lists what a user can read.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Children are walked depth first in index order, so the texts come out in the order
            // of the layout tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
