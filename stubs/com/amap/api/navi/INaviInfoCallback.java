// Stand-in for the navigation SDK's callback of its navigation screen (AmapRouteActivity): the one event that
// the stand-in screen raises.
package com.amap.api.navi;

public interface INaviInfoCallback {
    void onExitPage();
}
