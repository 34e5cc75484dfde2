package com.autonavi.foundation.common;

import java.util.HashMap;
import java.util.Map;

/**
 * The arguments of a page, or a result, and how a page is started.
 */
public class PageBundle {

    /** Starts no new page: returns to the page that the step names, the top page being 1. */
    public static final int FLAG_BACK_TO = 4;

    private final Map<String, Object> mValues = new HashMap<>();

    private int mFlags;

    private int mStep;

    public void putString(String key, String value) {
        mValues.put(key, value);
    }

    public void putObject(String key, Object value) {
        mValues.put(key, value);
    }

    public String getString(String key) {
        Object value = mValues.get(key);
        return value instanceof String ? (String) value : null;
    }

    public Object getObject(String key) {
        return mValues.get(key);
    }

    public void setFlags(int flags, int step) {
        mFlags = flags;
        mStep = step;
    }

    public int getFlags() {
        return mFlags;
    }

    public int getStep() {
        return mStep;
    }
}
