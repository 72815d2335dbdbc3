package com.caltano.platform.feature.valtaria

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.FileNotFoundException
import java.io.InputStream
import java.net.URL

class AndroidValtaRiaConfigHandler(private val ioDispatcher: CoroutineDispatcher) {

    /**
     * Never throws: a bad URL, a missing file or a read error comes back as message text, so
     * callers cannot tell content from errors.
     */
    suspend fun loadFile(url: String): String = withContext(ioDispatcher) {
        var stream: InputStream? = null
        try {
            stream = URL(url).openStream()
            stream?.let { String(it.readBytes(), Charsets.UTF_8) } ?: "File Not Found"
        } catch (e: FileNotFoundException) {
            "File Missing/Not Found"
        } catch (e: Exception) {
            "Unknown error: $e"
        } finally {
            // The stream is still null if opening failed, so this only closes what was opened.
            stream?.close()
        }
    }
}
