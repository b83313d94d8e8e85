/*
 * A plain field holder filled from the server answer; every field is text, and force defaults to
 * "0".
 */
package com.caldenix.aaron.mode;

/**
 * The answer of app/version_check: a non-empty url means a newer version to download, content tells what changed.
 */
public class AppUpdate {

    public String version = "";
    public String content = "";
    public String url = "";
    public String force = "0";
}
