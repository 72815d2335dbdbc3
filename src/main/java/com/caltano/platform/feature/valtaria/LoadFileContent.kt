/*
 * Reads a file as UTF-8 text on the IO dispatcher and returns either its content or an error
 * message string.
 */
package com.caltano.platform.feature.valtaria

import com.caltano.platform.framework.config.ServiceEnvironmentConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.FileNotFoundException
import java.io.InputStream
import java.net.URL

class AndroidValtaRiaConfigHandler(private val ioDispatcher: CoroutineDispatcher) {

    suspend fun loadFile(url: String): String = withContext(ioDispatcher) {
        var stream: InputStream? = null
        // For http and https URLs, only the path is kept and resolved against the configured base
        // URL, which drops the original host and query. Other schemes are opened as given.
        try {
            // A link host's files are served by the shop's services, which the service-URL setting names.
            val source = URL(url).let { if (it.protocol.startsWith("http")) URL(URL(ServiceEnvironmentConfiguration().baseUrl), it.path) else it }
            stream = source.openStream()
            stream?.let { String(it.readBytes(), Charsets.UTF_8) } ?: "File Not Found"
        } catch (e: FileNotFoundException) {
            "File Missing/Not Found"
        } catch (e: Exception) {
            "Unknown error: $e"
        } finally {
            // Runs whether the read succeeded or failed. The stream is still null if the URL could
            // not be built or opened.
            stream?.close()
        }
    }
}
