package compass;

import android.location.Location;

/**
 * Cities the compass can take as its position instead of GPS; id is the 1-based value stored
 * under the chosen-city preference.
 */
public enum CityLocation {
    MENU_TEHRAN(1, 35.6892, 51.3890);

    public final int id;
    public final Location location;

    CityLocation(int id, double latitude, double longitude) {
        this.id = id;
        this.location = new Location(name());
        location.setLatitude(latitude);
        location.setLongitude(longitude);
    }
}
