// Stand-in for the downloader's request (PRDownloader's API; PRDownloader is not served here): the
// body is written to a ".temp" file that is renamed to fileName once complete; a cancelled request
// deletes it and reports nothing.
package com.alifbee.assetdownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadRequest {
    private final String url;
    private final String dirPath;
    private final String fileName;
    private OnProgressListener onProgressListener;
    private OnStartOrResumeListener onStartOrResumeListener;
    private volatile boolean cancelled;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    void cancel() {
        cancelled = true;
    }

    public int start(OnDownloadListener listener) {
        PRDownloader.initialize(null);
        PRDownloader.running.add(this);
        PRDownloader.executor.execute(() -> run(listener));
        return (url + dirPath + fileName).hashCode();
    }

    private void post(Runnable action) {
        PRDownloader.mainHandler.post(() -> {
            if (!cancelled) action.run();
        });
    }

    private void run(OnDownloadListener listener) {
        if (onStartOrResumeListener != null) post(onStartOrResumeListener::onStartOrResume);
        File temp = new File(dirPath, fileName + ".temp");
        try {
            Request request = new Request.Builder().url(url).build();
            try (Response response = PRDownloader.client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    Error error = new Error(true, new IOException("HTTP " + response.code() + " for " + url));
                    post(() -> listener.onError(error));
                    return;
                }
                File dir = new File(dirPath);
                if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("can't create " + dirPath);
                long total = response.body().contentLength();
                long done = 0;
                long reported = 0;
                byte[] buffer = new byte[8192];
                // The temp file is always written from its start, unlike PRDownloader, which
                // resumes a partial download with a range request.
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
                    int n;
                    while (!cancelled && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (onProgressListener != null && done - reported >= 64 * 1024) {
                            reported = done;
                            Progress progress = new Progress(done, total);
                            post(() -> onProgressListener.onProgress(progress));
                        }
                    }
                }
            }
            if (cancelled) {
                temp.delete();
                return;
            }
            File target = new File(dirPath, fileName);
            if (target.exists()) target.delete();
            if (!temp.renameTo(target)) throw new IOException("can't rename " + temp);
            post(listener::onDownloadComplete);
        } catch (IOException e) {
            temp.delete();
            Error error = new Error(false, e);
            post(() -> listener.onError(error));
        } finally {
            PRDownloader.running.remove(this);
        }
    }
}
