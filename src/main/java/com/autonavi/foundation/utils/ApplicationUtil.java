/*
 * Reads the app's own package signatures and formats a SHA-1 digest of the first one as text.
 */
package com.autonavi.foundation.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

public class ApplicationUtil {

    /**
     * The SHA-1 fingerprint of the app's signing certificate, as colon-separated hex pairs.
     */
    public static String getCurAppSignInfo(Context context) throws Exception {
        Signature[] signatures = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        // Only the first signature counts. A SHA-1 digest is 20 bytes, so the result has 20 hex
        // pairs and 19 colons.
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray());
        StringBuilder fingerprint = new StringBuilder();
        for (byte b : digest) {
            if (fingerprint.length() > 0) {
                fingerprint.append(':');
            }
            // %02X pads and upper-cases each byte, so 0x0a gives 0A and the byte -1 gives FF.
            fingerprint.append(String.format("%02X", b));
        }
        return fingerprint.toString();
    }
}
