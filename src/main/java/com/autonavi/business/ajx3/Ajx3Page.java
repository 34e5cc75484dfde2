package com.autonavi.business.ajx3;

import com.autonavi.foundation.common.Page;

/**
 * The page that holds a script page: its url, its jsData and its page id come from its bundle.
 */
public class Ajx3Page extends Page implements Ajx3PageInterface {

    public static final String PAGE_URL = "url";

    public static final String PAGE_DATA = "jsData";

    public static final String PAGE_ID = "pageId";

    @Override
    public String getAjxPageId() {
        return getArguments() == null ? null : getArguments().getString(PAGE_ID);
    }

    @Override
    public String getAjx3Url() {
        return getArguments() == null ? null : getArguments().getString(PAGE_URL);
    }
}
