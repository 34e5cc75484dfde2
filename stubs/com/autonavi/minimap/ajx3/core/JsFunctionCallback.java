// Stand-in for the script engine's handle on a JS function, which the engine hands to native calls.
package com.autonavi.minimap.ajx3.core;

public interface JsFunctionCallback {
    void callback(Object... args);
}
