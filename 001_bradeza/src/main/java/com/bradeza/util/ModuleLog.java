/*
 * Offers static log methods at info, verbose, debug, warn and error levels, with and without a
 * tag; every body is empty, so each call returns without doing anything.
 */
package com.bradeza.util;

public class ModuleLog {
    public static void i(Object msg) {
    }

    public static void i(String tag, Object msg) {
    }

    public static void v(String msg) {
    }

    public static void v(String tag, Object msg) {
    }

    public static void d(Object msg) {
    }

    public static void w(String tag, Object msg) {
    }

    public static void w(Object msg) {
    }

    public static void d(String tag, Object msg) {
    }

    public static void e(Object msg) {
    }

    public static void e(String tag, Object msg) {
    }
}
