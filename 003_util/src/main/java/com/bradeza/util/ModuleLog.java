/*
 * Static logging entry points at several levels, each taking a message with or without a tag;
 * every body here is empty, so calls return without output.
 */
package com.bradeza.util;

/**
 * 日志记录
 */
public class ModuleLog {

	public static void i(Object msg) {
	}
	public static void i(String tag, Object msg) {
	}
	public static void v(String msg) {
	}
	public static void v(String tag, Object msg) {
	}
	public static void d(Object obj) {
	}
	public static void w(String tag, Object obj) {
	}
	public static void w(Object obj) {
	}
	public static void d(String tag, Object obj) {
	}
	public static void e(Object obj) {
	}
	public static void e(String tag, Object obj) {
	}
	/**
	 * Takes any number of tags, including none, as a varargs array.
	 */
	public static void time(String... tags) {
	}
}
