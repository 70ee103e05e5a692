/*
 * A fixed table from file extension to Content-Type value, built once when the object is first
 * used. Keys have no leading dot and are all lower case, so a caller must strip the dot and
 * lower-case the extension before looking it up. An extension missing from the map, including an
 * upper-case form such as "PNG", gets null from get.
 */
package com.selmenia.alifbeekids.utils.webserver

/**
 * MIME types of the files a game serves, by lower-case file extension.
 */
object GameServerMimeType {
    val mimeTypes: Map<String, String> = mapOf(
        "html" to "text/html",
        "htm" to "text/html",
        "js" to "application/javascript",
        "mjs" to "application/javascript",
        "css" to "text/css",
        "json" to "application/json",
        "xml" to "application/xml",
        "txt" to "text/plain",
        "png" to "image/png",
        "jpg" to "image/jpeg",
        "jpeg" to "image/jpeg",
        "gif" to "image/gif",
        "webp" to "image/webp",
        "svg" to "image/svg+xml",
        "ico" to "image/x-icon",
        "mp3" to "audio/mpeg",
        "ogg" to "audio/ogg",
        "wav" to "audio/wav",
        "m4a" to "audio/mp4",
        "mp4" to "video/mp4",
        "webm" to "video/webm",
        "wasm" to "application/wasm",
        "ttf" to "font/ttf",
        "otf" to "font/otf",
        "woff" to "font/woff",
        "woff2" to "font/woff2",
        "atlas" to "text/plain",
        "fnt" to "text/plain",
    )
}
