package com.autonavi.foundation.utils;

public class LocalRes {

    /** Whether the app runs as the SDK build; the application sets it as it chooses its config. */
    public static boolean isSDK = false;
}
