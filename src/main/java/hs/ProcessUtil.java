/*
 * Returns the current process name. On Android P and later it comes from the platform. On older
 * versions it is the text before the first NUL in /proc/self/cmdline. Any read failure, including
 * an empty file whose readLine gives null, yields null.
 */
package hs;

import android.app.Application;
import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;

public class ProcessUtil {
    public static String getCurrentProcessName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/cmdline"))) {
            String line = reader.readLine();
            int end = line.indexOf(0);
            return end < 0 ? line : line.substring(0, end);
        } catch (Exception e) {
            return null;
        }
    }
}
