/*
 * Orders stores by their distance in kilometres from a fixed location, nearest first in an
 * ascending sort. StoresViewModel.getStoresSortedByDistance passes it to sortedWith.
 */
package app.stores.viewmodel;

import android.location.Location;

import com.syderel.sa.main.stores.model.Store;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class DistanceComparator<T> implements Comparator
  {

    public final Location location;

    public DistanceComparator( Location location )
      {
        this.location = location;
      }

    @Override
    public final int compare( final Object o1, final Object o2 )
      {

        // Both distances are recomputed on every comparison. Elements are cast to Store, so the
        // sorted list must hold only stores.
        final var distanceOne = convertMeterToKm( ( ( Store ) o1 ).getLatitude(), ( ( Store ) o1 ).getLongitude() );
        final var distanceTwo = convertMeterToKm( ( ( Store ) o2 ).getLatitude(), ( ( Store ) o2 ).getLongitude() );
        return ComparisonsKt.compareValues( distanceOne, distanceTwo );
      }

    /**
     * Location.distanceBetween writes the distance in metres into result[0], and dividing by 1000
     * turns, for example, 2500 m into 2.5 km.
     */
    private Float convertMeterToKm( double endLatitude, double endLongitude )
      {
        float[] result = new float[1];
        double startLatitude = location.getLatitude();
        double startLongitude = location.getLongitude();
        Location.distanceBetween( endLatitude, endLongitude, startLatitude, startLongitude, result );

        return result[ 0 ] / 1000;
      }
  }
