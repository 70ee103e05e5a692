// Stand-in for the downloader's start listener (PRDownloader's API, not served here).
package com.alifbee.assetdownloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
