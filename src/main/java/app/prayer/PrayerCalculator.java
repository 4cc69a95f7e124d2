package app.prayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Prayer times from the sun's position: its declination and the equation of time for the day's
 * Julian date. Fajr and Isha are when the sun is adjustmentMethod degrees below the horizon,
 * sunrise and sunset when its upper edge touches it (0.833 degrees with refraction), and Asr when
 * a stick's shadow is the Asr shadow factor times its length plus its noon shadow.
 */
public class PrayerCalculator {

    /** Asr values of asrMethod: the shadow factor is asrMethod + 1 (Shafii 1, Hanafi 2). */
    public final int shafiiAsr = 0;
    public final int hanafiAsr = 1;
    /** The Shafii value of juristicMethod (Hanafi uses hanafiAsr). */
    public final int shafiiJuristic = 0;
    /** The madhab these settings are for: shafiiJuristic or hanafiAsr. */
    public int juristicMethod = shafiiJuristic;
    public int asrMethod = shafiiAsr;

    /**
     * Angle-based rule for high latitudes: Fajr is at most angle/60 of the night before sunrise,
     * and Isha at most angle/60 of the night after sunset. 0 applies no rule.
     */
    public final int defaultHighLatitudeRule = 1;
    public int highLatitudeRule = defaultHighLatitudeRule;

    /** The angle of the sun below the horizon at Fajr and Isha, in degrees. */
    public final int defaultAdjustmentMethod = 18;
    public int adjustmentMethod = defaultAdjustmentMethod;

    /** Minutes added to fajr, sunrise, dhuhr, asr, sunset, maghrib and isha. */
    public int[] offsets = new int[7];

    /** Julian date of the day being calculated, at 0h UT. */
    public double julianDate;
    public double latitude;

    /**
     * The times of the calendar's day at the given place, as "hh:mm aa" in the zone timeZone
     * (hours east of UTC): fajr, sunrise, dhuhr, asr, sunset, maghrib (= sunset), isha. A time
     * that does not occur that day (the sun never gets that low or high) is "--:--".
     */
    public ArrayList<String> getPrayerTimes(Calendar date, double lat, double lng, double timeZone) {
        latitude = lat;
        julianDate = julianDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1,
                date.get(Calendar.DAY_OF_MONTH)) - lng / (15 * 24);

        // Times in hours of local solar time, first guessed and then computed twice from the
        // sun's position at the guessed time.
        double[] times = {5, 6, 12, 13, 18, 18, 18};
        for (int i = 0; i < 2; i++) {
            times = computeTimes(times);
        }

        // Local solar time to the zone's clock time.
        for (int i = 0; i < 7; i++) {
            times[i] += timeZone - lng / 15;
        }
        if (highLatitudeRule != 0) {
            adjustHighLatitudes(times);
        }

        SimpleDateFormat format = new SimpleDateFormat("hh:mm aa");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        ArrayList<String> result = new ArrayList<String>();
        for (int i = 0; i < 7; i++) {
            if (Double.isNaN(times[i])) {
                result.add("--:--");
                continue;
            }
            long minutes = Math.round(times[i] * 60) + offsets[i];
            minutes = ((minutes % 1440) + 1440) % 1440;
            result.add(format.format(new Date(minutes * 60 * 1000)));
        }
        return result;
    }

    /** The seven times for the guessed times (in hours), each from the sun at its own time. */
    public double[] computeTimes(double[] guess) {
        double fajr = sunAngleTime(adjustmentMethod, guess[0] / 24, true);
        double sunrise = sunAngleTime(0.833, guess[1] / 24, true);
        double dhuhr = midDay(guess[2] / 24);
        double asr = asrTime(asrMethod + 1, guess[3] / 24);
        double sunset = sunAngleTime(0.833, guess[4] / 24, false);
        double isha = sunAngleTime(adjustmentMethod, guess[6] / 24, false);
        return new double[]{fajr, sunrise, dhuhr, asr, sunset, sunset, isha};
    }

    /** Limits Fajr and Isha to their portion of the night (sunset to the next sunrise). */
    public void adjustHighLatitudes(double[] times) {
        double night = fixHour(times[1] - times[4]);
        double portion = adjustmentMethod / 60.0 * night;
        if (Double.isNaN(times[0]) || fixHour(times[1] - times[0]) > portion) {
            times[0] = times[1] - portion;
        }
        if (Double.isNaN(times[6]) || fixHour(times[6] - times[4]) > portion) {
            times[6] = times[4] + portion;
        }
    }

    /** Julian date at 0h UT of a Gregorian calendar day (month 1-12). */
    public static double julianDate(int year, int month, int day) {
        if (month <= 2) {
            year -= 1;
            month += 12;
        }
        double a = Math.floor(year / 100.0);
        double b = 2 - a + Math.floor(a / 4);
        return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + b - 1524.5;
    }

    /**
     * The sun's declination (degrees) and the equation of time (hours) at julianDate + dayPart,
     * from the low-precision solar coordinates of the Astronomical Almanac.
     */
    public double[] sunPosition(double dayPart) {
        double d = julianDate + dayPart - 2451545.0;
        double g = fixAngle(357.529 + 0.98560028 * d);
        double q = fixAngle(280.459 + 0.98564736 * d);
        double l = fixAngle(q + 1.915 * sin(g) + 0.020 * sin(2 * g));
        double e = 23.439 - 0.00000036 * d;
        double declination = Math.toDegrees(Math.asin(sin(e) * sin(l)));
        double rightAscension = fixHour(Math.toDegrees(Math.atan2(cos(e) * sin(l), cos(l))) / 15);
        double equationOfTime = q / 15 - rightAscension;
        return new double[]{declination, equationOfTime};
    }

    /** Solar noon, in hours. */
    public double midDay(double dayPart) {
        return fixHour(12 - sunPosition(dayPart)[1]);
    }

    /**
     * When the sun is angle degrees below the horizon, before noon (beforeNoon) or after it; NaN
     * when it never gets there that day.
     */
    public double sunAngleTime(double angle, double dayPart, boolean beforeNoon) {
        double declination = sunPosition(dayPart)[0];
        double noon = midDay(dayPart);
        double cosHourAngle = (-sin(angle) - sin(declination) * sin(latitude))
                / (cos(declination) * cos(latitude));
        double hours = Math.toDegrees(Math.acos(cosHourAngle)) / 15;
        return noon + (beforeNoon ? -hours : hours);
    }

    /** Asr: the shadow is factor times the object's length plus its noon shadow. */
    public double asrTime(int factor, double dayPart) {
        double declination = sunPosition(dayPart)[0];
        double altitude = Math.toDegrees(Math.atan(1 / (factor + Math.tan(Math.toRadians(Math.abs(latitude - declination))))));
        return sunAngleTime(-altitude, dayPart, false);
    }

    public static double sin(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    public static double cos(double degrees) {
        return Math.cos(Math.toRadians(degrees));
    }

    public static double fixAngle(double a) {
        a = a % 360;
        return a < 0 ? a + 360 : a;
    }

    public static double fixHour(double h) {
        h = h % 24;
        return h < 0 ? h + 24 : h;
    }
}
