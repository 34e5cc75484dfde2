// Stand-in for the navigation SDK's navigation engine, one for each application: no device and no guidance.
// It keeps the listeners set on it, so that their events can be raised, the path it is handed and the
// parallel road it is switched to.
package com.amap.api.navi;

import android.content.Context;

import com.amap.api.navi.model.AMapNaviPath;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {

    public static final int GPSNaviMode = 1;

    private static AMapNavi sInstance;

    private final Context mContext;

    public MyNaviListener listener;

    public final List<ParallelRoadListener> parallelRoadListeners = new ArrayList<>();

    public AMapNaviPath naviPath;

    public int parallelRoad;

    private AMapNavi(Context context) {
        mContext = context;
    }

    public static synchronized AMapNavi getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != application) {
            sInstance = new AMapNavi(application);
        }
        return sInstance;
    }

    public void setAMapNaviListener(MyNaviListener naviListener) {
        listener = naviListener;
    }

    public void removeAMapNaviListener(MyNaviListener naviListener) {
        if (listener == naviListener) {
            listener = null;
        }
    }

    public void addParallelRoadListener(ParallelRoadListener parallelRoadListener) {
        parallelRoadListeners.add(parallelRoadListener);
    }

    public void removeParallelRoadListener(ParallelRoadListener parallelRoadListener) {
        parallelRoadListeners.remove(parallelRoadListener);
    }

    public AMapNaviPath getNaviPath() {
        return naviPath;
    }

    public void switchParallelRoad(int status) {
        parallelRoad = status;
    }

    public void stopNavi() {
        if (listener != null) {
            listener.onStopNavi();
        }
    }
}
