/*
 * Scan-completion callback for AppUtils.scanMediaFile that only logs the scanned path; the content
 * URI from the scanner is ignored.
 */
package app.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

import common.AppLogger;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String path, Uri uri) {
        AppLogger.log("SCAN MEDIA FILE", "SCAN MEDIA COMPLETED: " + path);
    }
}
