package com.autonavi.foundation.common;

import java.util.HashMap;
import java.util.Map;

/**
 * The program's services by their type; the application registers them at start.
 */
public class AMapServiceManager {

    private static final Map<Class, Object> sServices = new HashMap<>();

    public static <T> void registerService(Class<T> type, T service) {
        sServices.put(type, service);
    }

    public static <T> T getService(Class<T> type) {
        return type.cast(sServices.get(type));
    }
}
