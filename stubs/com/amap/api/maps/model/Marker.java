// Stand-in for the map SDK's marker: it keeps what it is set to.
package com.amap.api.maps.model;

public class Marker {

    public boolean clickable = true;

    public float zIndex;

    public boolean visible = true;

    public BitmapDescriptor icon;

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }
}
