/*
 * Returns the platform's Build.SERIAL value and does not use the context argument.
 */
package hs;

import android.content.Context;
import android.os.Build;

public class DeviceUtil {
    public static String getSerialNumber(Context context) {
        return Build.SERIAL;
    }
}
