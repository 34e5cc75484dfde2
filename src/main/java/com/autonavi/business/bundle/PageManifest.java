package com.autonavi.business.bundle;

import com.autonavi.business.bundle.inter.IPageManifest;

import java.util.HashMap;
import java.util.Map;

/**
 * The program's page manifest: the modules add their native pages under their schemes.
 */
public class PageManifest implements IPageManifest {

    private final Map<String, Class> mPages = new HashMap<>();

    public void addPage(String scheme, Class page) {
        mPages.put(scheme, page);
    }

    @Override
    public Class getPage(String scheme) {
        return mPages.get(scheme);
    }
}
