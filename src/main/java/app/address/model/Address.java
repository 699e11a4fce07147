/*
 * Gson-mapped address record, with each field tied to a JSON key through SerializedName. It is
 * read from the list reply and sent whole to the save endpoint. formatAddress builds a one-line
 * display text from the parts, using localized flat and floor templates.
 */
package app.address.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.syderel.sa.R;

import kotlin.jvm.internal.Intrinsics;

public final class Address {
    /**
     * A primitive int, so an Address created without JSON has id 0.
     */
    @SerializedName("address_id")
    private int addressId;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;
    @SerializedName("street")
    private String street;
    @SerializedName("floor_number")
    private String floorNumber;
    @SerializedName("appartment_number")
    private String appartmentNumber;
    @SerializedName("land_mark")
    private String landmark;
    @SerializedName("phone")
    private String phone;
    @SerializedName("notes")
    private String notes;
    /**
     * A boxed Integer, so it stays null until set; the save listener sets it from the chosen city
     * index.
     */
    @SerializedName("region_id")
    private Integer regionId;

    // Each part (flat, floor, street, landmark) is only added while all the parts before it are filled in.
    public final String formatAddress(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Starts empty and also serves as the fallback for each missing part, so no apartment
        // number yields "". With flat "3" and an empty floor, only the flat template text is
        // returned. With flat "3", floor "2", street "Main St" and no landmark, the result is the
        // flat text, then the floor text, then "Main St, " with a trailing comma and space.
        String str = "";
        if (this.appartmentNumber != null && this.appartmentNumber.length() != 0) {
            str = context.getString(R.string.address_flat, this.appartmentNumber) + (this.floorNumber != null && this.floorNumber.length() != 0 ? context.getString(R.string.address_floor, this.floorNumber) + (this.street != null && this.street.length() != 0 ? this.street + ", " + (this.landmark != null && this.landmark.length() != 0 ? this.landmark : str) : str) : str);
        }
        return str;
    }

    public final String getAppartmentNumber() {
        return appartmentNumber;
    }

    public final String getFloorNumber() {
        return floorNumber;
    }

    public final int getAddressId() {
        return addressId;
    }

    public final String getLandmark() {
        return landmark;
    }

    public final String getNotes() {
        return notes;
    }

    public final String getPhone() {
        return phone;
    }

    public final Integer getRegionId() {
        return regionId;
    }

    public final String getStreet() {
        return street;
    }

    public final String getTitle() {
        return title;
    }

    public final String getType() {
        return type;
    }

    public final void setAppartmentNumber(String appartmentNumber) {
        this.appartmentNumber = appartmentNumber;
    }

    public final void setFloorNumber(String floorNumber) {
        this.floorNumber = floorNumber;
    }

    public final void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public final void setNotes(String notes) {
        this.notes = notes;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setRegionId(Integer regionId) {
        this.regionId = regionId;
    }

    public final void setStreet(String street) {
        this.street = street;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
