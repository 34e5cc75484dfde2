// Stand-in for the map SDK's map (com.amap.api.maps.AMap): no renderer; it keeps the camera last moved to and the markers on it.
package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public CameraUpdate camera;

    public final List<Marker> markers = new ArrayList<>();

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
    }

    public void clear() {
        markers.clear();
    }
}
