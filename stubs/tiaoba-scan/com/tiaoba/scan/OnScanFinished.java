// Stand-in for the QR-scan module of the original app (com.tiaoba.scan, a local module that was never
// published): told the text of a scanned code, with the scan screen so it can show progress and close.
package com.tiaoba.scan;

public interface OnScanFinished {
    void onFinished(MipcaActivityCapture activityCapture, String result);
}
