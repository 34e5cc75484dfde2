// Stand-in for the map SDK's point of interest.
package com.amap.api.maps.model;

public class Poi {

    private final LatLng mCoordinate;

    public Poi(String name, LatLng coordinate, String poiId) {
        mCoordinate = coordinate;
    }

    public LatLng getCoordinate() {
        return mCoordinate;
    }
}
