// Stand-in for the map SDK's camera move: it keeps what the factory was given.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdate {

    public final LatLng target;

    public final float zoom;

    public final LatLngBounds bounds;

    /** Paddings around the bounds: left, right, top, bottom. */
    public final int[] paddings;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int[] paddings) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.paddings = paddings;
    }
}
