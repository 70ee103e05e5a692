// Stand-in for the downloader's Progress (PRDownloader's API; PRDownloader is not served here).
package com.alifbee.assetdownloader;

public class Progress {
    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
