package model;

/**
 * One city of the offline list: all values are kept as the strings that the list gives.
 */
public class CityInfo {

    public String name;
    public String country;
    public String latitude;
    public String longitude;
    public String timeZone;

    /** The name, which the city pickers show and filter by. */
    @Override
    public String toString() {
        return name;
    }

    /**
     * The offset in hours, as the prayer screen reads the stored "timeZone": "+05:30" gives "5.5"
     * and "GMT-03:00" gives "-3.0". Text before the sign is skipped and the minutes may be left out.
     */
    public String offsetHours() {
        String offset = timeZone.substring(Math.max(0, Math.max(timeZone.indexOf('+'), timeZone.indexOf('-'))));
        String[] parts = offset.split(":");
        double hours = Math.abs(Double.parseDouble(parts[0])) + (parts.length > 1 ? Double.parseDouble(parts[1]) / 60 : 0);
        return String.valueOf(offset.startsWith("-") ? -hours : hours);
    }

}
