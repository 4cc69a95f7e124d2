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

}
