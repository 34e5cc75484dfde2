package com.autonavi.business.sctx;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class SCTXUtil {

    /**
     * Fits the camera to the points given, null ones left out, within the paddings; with none it stays.
     */
    public static void routePreview(AMap map, LatLng start, LatLng end, int paddingLeft, int paddingTop,
            int paddingRight, int paddingBottom) {
        if (start == null && end == null) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : new LatLng[] {start, end}) {
            if (point != null) {
                builder.include(point);
            }
        }
        map.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), paddingLeft, paddingRight,
                paddingTop, paddingBottom));
    }
}
