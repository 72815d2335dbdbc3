/*
 * Appends each event to events.txt in the app's files directory as one line of JSON. savedCount
 * counts the events written through this instance.
 */
package com.caltano.platform.data.telemetry

import com.caltano.platform.telemetry.logger.model.SwiftlyEvent
import java.io.File
import kotlinx.serialization.json.Json
import okio.FileSystem
import okio.Path.Companion.toPath
import okio.buffer

class OkioBatcherPersistence(
    okioFileProvider: AndroidOkioFileProvider
) {
    internal val fileSystem: FileSystem = FileSystem.SYSTEM
    private val file = File(okioFileProvider.context.filesDir, "events.txt")
    internal val filePath = file.absolutePath.toPath(normalize = false)
    /**
     * Starts at 0 for each instance, whatever the file already holds, so it counts only this
     * instance's saves.
     */
    var savedCount = 0

    internal fun saveEvent(event: SwiftlyEvent) {

        val serializedEvent =
            Json.encodeToString(SwiftlyEvent.serializer(), event) + "\n"

        // An appending sink keeps earlier lines, and use closes the buffered sink, which flushes
        // the line before the count rises.
        fileSystem.appendingSink(filePath).buffer().use {
            it.writeUtf8(serializedEvent)
        }

        savedCount+= 1
    }
}
