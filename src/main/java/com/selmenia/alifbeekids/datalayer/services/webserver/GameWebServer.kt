/*
 * Serves files from one directory to HTTP clients on localhost port 8080, through a single
 * process-wide instance that initialize creates and getInstance returns. Each request path is
 * appended to that directory, checked by checkInsideRoot to stay beneath it, and streamed back;
 * index.html gets text/html and other files get a type chosen from their extension. A path ending
 * in a slash yields an empty response, as does a missing or rejected file other than index.html,
 * while a failed index.html yields a 404.
 */
package com.selmenia.alifbeekids.datalayer.services.webserver

import fi.iki.elonen.NanoHTTPD
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

class GameWebServer(private val webServerPath: String) : NanoHTTPD("localhost", 8080) {

    override fun serve(session: IHTTPSession): Response {
        var response: Response
        var isError = false
        try{
            if(session.uri.endsWith("index.html")){
                // Set before the file is opened so that a failure on index.html is reported as 404
                // rather than as an empty body.
                isError = true
                val fullPath = webServerPath + session.uri
                val file = File(fullPath)
                checkInsideRoot(file)
                val fis = FileInputStream(file)
                response = newFixedLengthResponse(HTTP_OK, MIME_HTML, fis, fis.available().toLong())
            } else if(!session.uri.endsWith("/")){
                val fullPath = webServerPath + session.uri
                val file = File(fullPath)
                checkInsideRoot(file)
                val fis = FileInputStream(file)
                val mime = getMimeTypeForFile(session.uri)
                response = newFixedLengthResponse(HTTP_OK, mime, fis, fis.available().toLong())
            } else {
                response = newFixedLengthResponse("")
            }
        } catch (e : IOException){
            response = if(isError){
                newFixedLengthResponse(HTTP_NOT_FOUND, MIME_HTML, "Not found")
            } else{
                newFixedLengthResponse("")
            }
        }
        return response
    }

    // Refuses paths that resolve outside of the served directory (e.g. via "..").
    private fun checkInsideRoot(file: File) {
        val rootPath = File(webServerPath).canonicalPath
        val filePath = file.canonicalPath
        // Appending the separator requires the file to lie strictly below the root: with root
        // /srv/web, both /srv/web2/a and /srv/web itself are rejected.
        if (!filePath.startsWith(rootPath + File.separator)) {
            throw FileNotFoundException(file.path)
        }
    }

    companion object GameWebServerManager {
        private var instance: GameWebServer? = null
        private val HTTP_OK = Response.Status.OK
        private val HTTP_NOT_FOUND = Response.Status.NOT_FOUND
        private const val MIME_HTML = "text/html"

        fun getInstance(): GameWebServer? = instance

        @Synchronized
        fun initialize(webServerPath: String?) {
            if (webServerPath == null)
                throw NullPointerException("Provided application webServerPath is null")
            if(instance == null)
                instance = GameWebServer(webServerPath)
        }
    }
}
