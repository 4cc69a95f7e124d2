package app.prayer;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;

/**
 * The expected times were worked out apart from this code, with the npm library adhan 4.4.6
 * (Meeus' high-precision solar algorithms) given the same rules: Fajr and Isha at 18 degrees,
 * Asr shadow factor 1 (Hanafi 2), and for the short summer nights the twilight-angle rule
 * (Fajr and Isha at most 18/60 of the night from sunrise and sunset). Each must be met within 2
 * minutes; the order is fajr, sunrise, dhuhr, asr, sunset, maghrib, isha.
 */
public class PrayerCalculatorTest {

    static void near(String expected, List<String> times) throws Exception {
        SimpleDateFormat shown = new SimpleDateFormat("hh:mm aa");
        SimpleDateFormat want = new SimpleDateFormat("HH:mm");
        shown.setTimeZone(TimeZone.getTimeZone("UTC"));
        want.setTimeZone(TimeZone.getTimeZone("UTC"));
        String[] e = expected.split(" ");
        for (int i = 0; i < 7; i++) {
            long diff = shown.parse(times.get(i)).getTime() - want.parse(e[i]).getTime();
            assertEquals(times + " vs " + expected, 0, diff / 60000.0, 2);
        }
    }

    @Test
    public void meccaAndLondonMatchAnIndependentCalculation() throws Exception {
        PrayerCalculator calculator = new PrayerCalculator();
        near("04:14 05:39 12:23 15:43 19:06 19:06 20:31",
                calculator.getPrayerTimes(new GregorianCalendar(2024, 5, 21), 21.4225, 39.8262, 3));
        near("05:59 08:00 12:10 14:02 16:20 16:20 18:21",
                calculator.getPrayerTimes(new GregorianCalendar(2024, 0, 15), 51.5074, -0.1278, 0));
    }

    @Test
    public void hanafiAsrIsLaterAndShortNightsKeepFajrAndIsha() throws Exception {
        PrayerCalculator calculator = new PrayerCalculator();
        // in London in June the sun never gets 18 degrees below the horizon
        near("02:31 04:43 13:02 17:25 21:22 21:22 23:34",
                calculator.getPrayerTimes(new GregorianCalendar(2024, 5, 21), 51.5074, -0.1278, 1));
        calculator.asrMethod = calculator.hanafiAsr;
        near("04:14 05:39 12:23 17:02 19:06 19:06 20:31",
                calculator.getPrayerTimes(new GregorianCalendar(2024, 5, 21), 21.4225, 39.8262, 3));
    }
}
