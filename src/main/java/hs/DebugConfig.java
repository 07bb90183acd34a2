/*
 * A global debug switch that stays false until some code sets it.
 */
package hs;

public class DebugConfig {
    public static boolean debug;
}
