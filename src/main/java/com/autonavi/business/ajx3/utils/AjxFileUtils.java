package com.autonavi.business.ajx3.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.autonavi.minimap.ajx3.context.IAjxContext;

import java.io.IOException;
import java.io.InputStream;

public class AjxFileUtils {

    private static final String PATH_SCHEME = "path://";

    /**
     * The image that a script names ("path://a/b.png" or "a/b.png"), from the app's assets; null when there
     * is none.
     */
    public static Bitmap getImage(IAjxContext ajxContext, String url) {
        String path = url.startsWith(PATH_SCHEME) ? url.substring(PATH_SCHEME.length()) : url;
        try (InputStream in = ajxContext.getNativeContext().getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
