/*
 * Immutable car record sent to and read from the car endpoints, with JSON keys such as brand_id
 * and plate_number bound to fields by Gson annotations. It is built either through its
 * constructor, as when saving a new car, or by Gson when reading the car list. Getters expose only
 * the id, the two image strings and the plate number, while equals, hashCode and toString cover
 * all seven fields.
 */
package app.car.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Data class for Car details
 */

public final class CarDetails {

    @SerializedName("id")
    private final Integer id;

    @SerializedName("name")
    private final String name;

    @SerializedName("brand_id")
    private final int brandId;

    @SerializedName("brand_image")
    private final String brandImg ;

    @SerializedName("color_id")
    private final int colorId;

    @SerializedName("color_image")
    private final String colorImg;

    @SerializedName("plate_number")
    private final String plateNum;

    // Getters
    public final String getBrandImg() {
        return this.brandImg  ;
    }

    public final String getColorImg() {
        return this.colorImg ;
    }

    public final Integer getId() {
        return this.id;
    }

    /**
     * Returns Plate Number
     */
    public final String getPlateNum() {
        return this.plateNum;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CarDetails)) {
            return false;
        } else {
            CarDetails that = (CarDetails)other;
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else if (this.brandId != that.brandId) {
                return false;
            } else if (!Intrinsics.areEqual(this.brandImg , that.brandImg )) {
                return false;
            } else if (this.colorId != that.colorId) {
                return false;
            } else if (!Intrinsics.areEqual(this.colorImg, that.colorImg)) {
                return false;
            } else if (!Intrinsics.areEqual(this.plateNum, that.plateNum)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, nulls counting as 0; for
        // example id 5 gives 155 after this first step, before the name is added.
        int result = (this.id == null ? 0 : this.id.hashCode()) * 31;
        result = ((result + (this.name == null ? 0 : this.name.hashCode())) * 31 + this.brandId) * 31;
        result = ((result + (this.brandImg == null ? 0 : this.brandImg.hashCode())) * 31 + this.colorId) * 31;
        result = (result + (this.colorImg == null ? 0 : this.colorImg.hashCode())) * 31;
        return result + (this.plateNum != null ? this.plateNum.hashCode() : 0);
    }

    public String toString() {
        return "CarDetails(id=" + this.id + ", name=" + this.name + ", brandId=" + this.brandId + ", brandImg=" + this.brandImg + ", colorId=" + this.colorId + ", colorImg=" + this.colorImg + ", plateNum=" + this.plateNum + ')';
    }

    /**
     * Stores each argument as given with no checks; the id, name and all three strings may be
     * null.
     */
    public CarDetails(Integer id, String name, int brandId, String brandImg, int colorId, String colorImg, String plateNum, int mask) {
        // mask is not used
        this.id = id;
        this.name = name;
        this.brandId = brandId;
        this.brandImg  = brandImg;
        this.colorId = colorId;
        this.colorImg  = colorImg;
        this.plateNum = plateNum;
    }

}
