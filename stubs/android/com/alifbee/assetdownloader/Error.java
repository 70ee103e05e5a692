// Stand-in for the downloader's Error (PRDownloader's API; PRDownloader is not served here).
package com.alifbee.assetdownloader;

/**
 * Keeps no response code, headers or server message, unlike PRDownloader's Error.
 */
public class Error {
    private final boolean serverError;
    private final Exception connectionException;

    Error(boolean serverError, Exception connectionException) {
        this.serverError = serverError;
        this.connectionException = connectionException;
    }

    public boolean isServerError() {
        return serverError;
    }

    public boolean isConnectionError() {
        return !serverError;
    }

    public Exception getConnectionException() {
        return connectionException;
    }
}
