package com.caldenix.aaron.utils;

import com.caldenix.base.LogTools;

/**
 * The app's log helper: the same calls as {@link LogTools} (i, ii, e, logInfo, logErr, json,
 * TEST_TAG), which it takes over unchanged. Output is written only while AppConfigBase.showLog is on.
 */
public class LogUtils extends LogTools {
}
