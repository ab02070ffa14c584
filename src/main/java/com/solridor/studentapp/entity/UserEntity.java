/*
 * Holds a user's contact and location IDs, name, linked logins and school coordinates. Only
 * contactID and name can be changed here, and getLocation builds an Android Location from the two
 * coordinates.
 */
package com.solridor.studentapp.entity;

import android.location.Location;

import com.solridor.android.entities.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class UserEntity extends BaseEntity {
    private String contactID, locationID, name;
    private Double latitude, longitude;
    /**
     * Starts as an empty list rather than null when nothing else assigns it.
     */
    private List<UserEntity> logins = new ArrayList<>();

    public String getContactID() {
        return contactID;
    }

    public void setContactID(String contactID) {
        this.contactID = contactID;
    }

    public String getLocationID() {
        return locationID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<UserEntity> getLogins() {
        return logins;
    }

    /** The school's position, or null when the server sent none. */
    public Location getLocation() {
        // Both coordinates must be present. For example, latitude 40.7 with no longitude gives
        // null rather than a half-filled Location.
        if (latitude == null || longitude == null) return null;
        // The provider string "school" only labels the Location.
        Location location = new Location("school");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }
}
