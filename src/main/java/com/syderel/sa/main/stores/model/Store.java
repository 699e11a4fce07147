/*
 * Gson model of one store. Every field is boxed, so a missing JSON key stays null. Flags arrive as
 * integers where 1 means yes. getHasCarDelivery, hasFamilySection, hasOutDoorSeats and
 * getSeatingDescription turn these flags into booleans or a sentence. navigate opens driving
 * directions from the coordinates. equals, hashCode and toString cover all thirteen fields.
 */
package com.syderel.sa.main.stores.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.syderel.sa.SydeRelApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class Store {
    @SerializedName("store_address")
    private String address;
    @SerializedName("car_delivery")
    private Integer carDelivery;
    @SerializedName("store_code")
    private String code;
    @SerializedName("family")
    private Integer family;
    @SerializedName("store_id")
    private Integer id;
    @SerializedName("store_image")
    private String imageURL;
    @SerializedName("store_latitude")
    private Double latitude;
    @SerializedName("store_longitude")
    private Double longitude;
    @SerializedName("store_name")
    private String name;
    @SerializedName("out_door_seats")
    private Integer outDoorSeats;
    @SerializedName("store_phone")
    private String phoneNumber;
    @SerializedName("region_name")
    private String region;
    @SerializedName("open_close_hours")
    private List<WorkingDayOpenHours> workingDaysOpenHours;

    public final String getAddress() {
        return address;
    }

    public final String getCode() {
        return code;
    }

    /**
     * Builds a one-line seating summary, in Arabic when the app language is "ar" and in English
     * otherwise. For example, in English outDoorSeats=1 with family=1 gives "Has Outdoor Seats And
     * Family Section", and family=1 alone gives "Has Family Section". When neither flag is 1,
     * including when both are null, it returns null.
     */
    public final String getSeatingDescription() {
        boolean hasOutDoors = outDoorSeats != null && outDoorSeats.intValue() == 1;
        boolean hasFamilySection = family != null && family.intValue() == 1;
        if (hasOutDoors || hasFamilySection) {

            // The prefix is chosen first; the feature names and the joining word are then appended
            // in the same language.
            String des = Objects.equals(SydeRelApplication.getCurrentLanguage(), "ar") ? "به " : "Has ";
            if (hasOutDoors) {
                des = des + (Objects.equals(SydeRelApplication.getCurrentLanguage(), "ar")
                        ? "جلسات خارجية" : "Outdoor Seats");
            }
            if (hasFamilySection) {
                if (hasOutDoors) {
                    // The conjunction is added only when both flags are set, so a single feature
                    // never ends with a dangling "And".
                    des = des + (Objects.equals(SydeRelApplication.getCurrentLanguage(), "ar") ? " و " : " And ");
                }
                des = des + (Objects.equals(SydeRelApplication.getCurrentLanguage(), "ar")
                        ? "قسم عائلي" : "Family Section");
            }

            return des;
        } else {
            return null;
        }
    }

    /**
     * Null or any value other than 1 counts as no car delivery.
     */
    public final boolean getHasCarDelivery() {
        return carDelivery != null && carDelivery.intValue() == 1;
    }

    public final Integer getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Store)) {
            return false;
        }
        Store store = (Store) o;
        // All thirteen fields are compared, so two copies of the same store id with different
        // hours or coordinates are not equal.
        return Objects.equals(id, store.id)
                && Objects.equals(code, store.code)
                && Objects.equals(name, store.name)
                && Objects.equals(address, store.address)
                && Objects.equals(imageURL, store.imageURL)
                && Objects.equals(family, store.family)
                && Objects.equals(outDoorSeats, store.outDoorSeats)
                && Objects.equals(latitude, store.latitude)
                && Objects.equals(longitude, store.longitude)
                && Objects.equals(phoneNumber, store.phoneNumber)
                && Objects.equals(region, store.region)
                && Objects.equals(workingDaysOpenHours, store.workingDaysOpenHours)
                && Objects.equals(carDelivery, store.carDelivery);
    }

    public final String getImageURL() {
        return imageURL;
    }

    public final Double getLatitude() {
        return latitude;
    }

    public final Double getLongitude() {
        return longitude;
    }

    @Override
    public int hashCode() {
        // Folds the same fields in the same order as equals, multiplying by 31 at each step. Null
        // fields contribute 0, and overflow simply wraps around.
        int result = Objects.hashCode(id);
        result = result * 31 + Objects.hashCode(code);
        result = result * 31 + Objects.hashCode(name);
        result = result * 31 + Objects.hashCode(address);
        result = result * 31 + Objects.hashCode(imageURL);
        result = result * 31 + Objects.hashCode(family);
        result = result * 31 + Objects.hashCode(outDoorSeats);
        result = result * 31 + Objects.hashCode(latitude);
        result = result * 31 + Objects.hashCode(longitude);
        result = result * 31 + Objects.hashCode(phoneNumber);
        result = result * 31 + Objects.hashCode(region);
        result = result * 31 + Objects.hashCode(workingDaysOpenHours);
        return result * 31 + Objects.hashCode(carDelivery);
    }

    public final String getName() {
        return name;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final String getRegion() {
        return region;
    }

    public final List<WorkingDayOpenHours> getWorkingDaysOpenHours() {
        return workingDaysOpenHours;
    }

    public final boolean hasFamilySection() {
        // String.valueOf turns a null Integer into "null", so null and any value other than 1 give
        // false, which matches the intValue check in getSeatingDescription.
        return Objects.equals(String.valueOf(family), "1");
    }

    public final boolean hasOutDoorSeats() {
        return Objects.equals(String.valueOf(outDoorSeats), "1");
    }

    public final boolean hasLocation() {
        // Both coordinates are required; one alone does not count as a location.
        return latitude != null && longitude != null;
    }

    /** Starts Google Maps navigation to the store when its coordinates are known. */
    public final void navigate(Context context) {
        // Without coordinates the call silently does nothing.
        if (hasLocation()) {
            // Latitude 24.5 and longitude 46.25 give "google.navigation:q=24.5,46.25", using
            // Double's string form for each coordinate.
            Uri uri = Uri.parse("google.navigation:q=" + latitude + ',' + longitude);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Setting the package means only Google Maps can handle the intent; if that app is not
            // installed, startActivity throws ActivityNotFoundException.
            intent.setPackage("com.google.android.apps.maps");
            context.startActivity(intent);
        }
    }

    @Override
    public String toString() {
        return "Store(id=" + id + ", code=" + code + ", name=" + name
                + ", address=" + address + ", imageURL=" + imageURL + ", family="
                + family + ", outDoorSeats=" + outDoorSeats + ", latitude=" + latitude
                + ", longitude=" + longitude + ", phoneNumber=" + phoneNumber
                + ", region=" + region + ", workingDaysOpenHours=" + workingDaysOpenHours
                + ", carDelivery=" + carDelivery + ')';
    }
}
