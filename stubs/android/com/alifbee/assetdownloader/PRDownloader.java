// Stand-in for the asset downloader (PRDownloader's API; PRDownloader is not served here): a small
// working replacement that downloads through OkHttp on a background thread into dirPath/fileName
// and calls its listeners on the main thread, as PRDownloader does.
package com.alifbee.assetdownloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import okhttp3.OkHttpClient;

public final class PRDownloader {

    static final OkHttpClient client = new OkHttpClient();
    static final ExecutorService executor = Executors.newCachedThreadPool();
    static final Set<DownloadRequest> running = ConcurrentHashMap.newKeySet();
    static Handler mainHandler;

    private PRDownloader() {
    }

    /**
     * The context is ignored, unlike PRDownloader, whose initialize keeps it for its own setup.
     */
    public static synchronized void initialize(Context context) {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    public static void cancelAll() {
        for (DownloadRequest request : running) request.cancel();
    }

    public static final class DownloadRequestBuilder {
        private final String url;
        private final String dirPath;
        private final String fileName;

        DownloadRequestBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadRequest build() {
            return new DownloadRequest(url, dirPath, fileName);
        }
    }
}
