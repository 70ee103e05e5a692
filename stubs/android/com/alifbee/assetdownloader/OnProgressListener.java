// Stand-in for the downloader's progress listener (PRDownloader's API, not served here).
package com.alifbee.assetdownloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
