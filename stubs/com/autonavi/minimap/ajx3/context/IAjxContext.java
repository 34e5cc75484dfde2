// Stand-in for the script engine's page context, which the engine hands to the native code that a script creates.
package com.autonavi.minimap.ajx3.context;

import android.content.Context;

public interface IAjxContext {
    Context getNativeContext();
}
