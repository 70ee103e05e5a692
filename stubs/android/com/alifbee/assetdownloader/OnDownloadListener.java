// Stand-in for the downloader's listener (PRDownloader's API; PRDownloader is not served here).
package com.alifbee.assetdownloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
