/*
 * Orders stores by straight-line distance from one fixed location, nearest first. Each compare
 * call computes both distances with Location.distanceBetween, which writes metres into the first
 * slot of a one-element array.
 */
package app.ordertype.ui;

import android.location.Location;

import com.syderel.sa.main.stores.model.Store;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.comparisons.ComparisonsKt;

public final class DistanceComparator<T> implements Comparator {
    public DistanceComparator(Location location) {
        this.location = location;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Store store = (Store) obj;
        float[] results = new float[1];
        // A null latitude or longitude makes checkNotNull throw, so every store compared needs
        // both coordinates.
        Intrinsics.checkNotNull(store.getLatitude());
        double latitude = store.getLatitude().doubleValue();
        Intrinsics.checkNotNull(store.getLongitude());
        Location.distanceBetween(latitude, store.getLongitude().doubleValue(), this.location.getLatitude(), this.location.getLongitude(), results);
		
        // Distances are compared in kilometres
        Float firstDistance = Float.valueOf(results[0] / 1000);
        Store store2 = (Store) obj2;
        float[] results2 = new float[1];
        Intrinsics.checkNotNull(store2.getLatitude());
        double latitude2 = store2.getLatitude().doubleValue();
        Intrinsics.checkNotNull(store2.getLongitude());
        Location.distanceBetween(latitude2, store2.getLongitude().doubleValue(), this.location.getLatitude(), this.location.getLongitude(), results2);
		
        // For example, stores 1500 m and 800 m away give 1.5 and 0.8. compareValues then returns a
        // positive value, so the second store sorts first.
        return ComparisonsKt.compareValues(firstDistance, Float.valueOf(results2[0] / 1000));
    }
	
	
    public final Location location;
	
}
