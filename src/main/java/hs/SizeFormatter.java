/*
 * Formats a byte count in decimal steps of 1000 with one decimal place and no space, capped at GB.
 * For example, 999 gives 999B and 3000000 gives 3.0MB.
 */
package hs;

import java.util.Locale;

public class SizeFormatter {
    private static final String[] UNITS = {"KB", "MB", "GB"};

    public static String format(long bytes) {
        if (bytes < 1000) {
            return bytes + "B";
        }
        double value = bytes / 1000.0;
        int unit = 0;
        while (value >= 1000 && unit < UNITS.length - 1) {
            value /= 1000;
            unit++;
        }
        // Locale.ENGLISH keeps the decimal mark a dot on every device.
        return String.format(Locale.ENGLISH, "%.1f%s", value, UNITS[unit]);
    }
}
