package com.autonavi.business.ajx3;

/**
 * A page that runs a script page.
 */
public interface Ajx3PageInterface {

    String getAjxPageId();

    String getAjx3Url();
}
