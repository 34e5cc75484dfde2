package com.autonavi.business.bundle.inter;

/**
 * The native pages by scheme.
 */
public interface IPageManifest {

    /**
     * The page class for the scheme, or null when there is none.
     */
    Class getPage(String scheme);
}
