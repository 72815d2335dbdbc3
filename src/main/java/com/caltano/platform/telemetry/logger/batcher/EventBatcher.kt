/*
 * Saves each telemetry event to a file through the persistence object and sends everything saved
 * as one batch to the repository's data source. A batch goes out when the saved count reaches the
 * configured batch size, when the configured timeout passes with no new event, or when flush runs.
 * Each public method launches a coroutine on its own scope and returns at once, and every such
 * coroutine takes the same mutex, so saving, sending, enabling and clearing run one at a time.
 * Nothing is sent until enable has run.
 */
package com.caltano.platform.telemetry.logger.batcher

import app.data.callbacks.ScopeFactory
import com.caltano.platform.data.telemetry.DefaultTelemetryRepository
import com.caltano.platform.data.telemetry.OkioBatcherPersistence
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.swiftlyservice.telemetry.model.EventProperty
import com.caltano.platform.swiftlyservice.telemetry.model.TelemetryEvent
import com.caltano.platform.telemetry.logger.model.SwiftlyEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import okio.buffer

internal class EventBatcher(
    coroutineDispatcher: CoroutineDispatcher,
    private val configurationProvider: AppConfigurationProvider,
    private val telemetryRepository: DefaultTelemetryRepository,
    private val persistence: OkioBatcherPersistence,
) {
    private val scope = ScopeFactory.createScope(coroutineDispatcher)
    private val mutex = Mutex()
    /**
     * Pending timeout send. It is replaced on each add below batch size and cleared after a
     * successful send.
     */
    private var timerJob: Job? = null
    /**
     * Starts false, so events saved before enable stay in the file unsent until a later send or
     * stop.
     */
    private var enabled = false

    fun add(event: SwiftlyEvent) {
        scope.launch {
            mutex.withLock {
                persistence.saveEvent(event)
                // A full batch is sent at once; otherwise the send is delayed until the timeout elapses.
                if (persistence.savedCount >= configurationProvider.telemetryConfiguration.batchSize) {
                    dispatchPersistedEvents()
                } else {
                    // Cancelling first leaves one pending timer that restarts from the latest
                    // event: with a 5000 ms timeout, events at 0 and 3000 ms are sent near 8000
                    // ms.
                    timerJob?.cancel()
                    timerJob = scope.launch {
                        val timeoutMs = configurationProvider.telemetryConfiguration.timeoutInMs
                        delay(timeMillis = timeoutMs)
                        // The timer takes the mutex itself because it runs after the launching add
                        // has released the lock.
                        mutex.withLock { dispatchPersistedEvents() }
                    }
                }
            }
        }
    }

    fun enable() {
        scope.launch {
            mutex.withLock {
                enabled = true
            }
        }
    }

    fun flush() {
        scope.launch {
            mutex.withLock { dispatchPersistedEvents() }
        }
    }

    fun stop() {
        scope.launch {
            mutex.withLock {
                enabled = false

                if (persistence.fileSystem.exists(persistence.filePath)) {
                    persistence.fileSystem.delete(persistence.filePath)

                    // The count is reset only when a file existed to delete.
                    persistence.savedCount = 0
                }
            }
        }
    }

    private suspend fun dispatchPersistedEvents() {
        // While disabled, the file is left untouched and its events wait.
        if (!enabled) return

        // The decode below resets savedCount to the number of events read, so the count follows
        // the file's contents.
        val events = if (persistence.fileSystem.exists(persistence.filePath)) {
            persistence.fileSystem.source(persistence.filePath).buffer().use { source ->
                val fileContent = source.readUtf8()

                // One serialized event per line; the newline after the last one leaves no event.
                fileContent.lineSequence().filter { it.isNotBlank() }.map { jsonString ->
                    Json.decodeFromString<SwiftlyEvent>(string = jsonString)
                }.toList().also { persistence.savedCount = it.size }
            }
        } else emptyList()

        if (events.isNotEmpty()) dispatchEvents(events = events)
    }

    private suspend fun dispatchEvents(events: List<SwiftlyEvent>) {
        telemetryRepository.dataSource.log(
            events.map { swiftlyEvent ->
                TelemetryEvent(
                    eventType = swiftlyEvent.name,
                    properties = swiftlyEvent.properties.map { property ->
                        EventProperty(name = property.key, value = property.value)
                    },
                )
            }
        ).doOnSuccess {
            // The file and count are cleared only when the log call succeeds. Otherwise they stay,
            // and the same events are read again on the next send.
            if (persistence.fileSystem.exists(persistence.filePath)) {
                persistence.fileSystem.delete(persistence.filePath)
                persistence.savedCount = 0
            }
            // The saved events have been sent, so a pending timeout send has nothing left to do.
            timerJob?.cancel()
            timerJob = null
        }
    }
}
