package prefs;

/**
 * Process-wide state of the Quran list's last-read offer.
 */
public class LastSeenState {

    /**
     * True once the Quran list has made, or skipped, its last-read offer in this process.
     */
    public static boolean dialogShown;
}
