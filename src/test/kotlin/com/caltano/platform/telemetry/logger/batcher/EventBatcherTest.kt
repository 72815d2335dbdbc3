/*
 * Drives an EventBatcher end to end. Events go through a TelemetryApi to StandIn's server. The
 * test then reads that server's /api/telemetry/log text over plain HTTP to count and name the
 * events that arrived. Every remote config lookup returns null, leaving the local
 * TelemetryConfiguration with a batch size of 2 and a 60 000 ms timeout. The test checks three
 * things: an event added before enable is held, a full batch goes out by itself, and a partial
 * batch waits for flush.
 */
package com.caltano.platform.telemetry.logger.batcher

import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.data.telemetry.AndroidOkioFileProvider
import com.caltano.platform.data.telemetry.DefaultTelemetryDataSource
import com.caltano.platform.data.telemetry.DefaultTelemetryRepository
import com.caltano.platform.data.telemetry.OkioBatcherPersistence
import com.caltano.platform.framework.config.AppConfiguration
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.PackageConfiguration
import com.caltano.platform.framework.config.PlatformConfiguration
import com.caltano.platform.framework.config.RemoteConfigSource
import com.caltano.platform.framework.config.TelemetryConfiguration
import com.caltano.platform.framework.config.TenantConfiguration
import com.caltano.platform.swiftlyservice.telemetry.api.TelemetryApi
import com.caltano.platform.telemetry.logger.model.SwiftlyEvent
import java.net.URL
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EventBatcherTest {
    private val standIn = StandIn()

    @After
    fun stop() = standIn.stop()

    private val api = TelemetryApi(standIn.requester, standIn.http, errorHandler = standIn.errors)

    private val configuration = AppConfigurationProviderImpl(
        object : RemoteConfigSource {
            override fun getLongOrNull(param: String): Long? = null
            override fun getStringOrNull(param: String): String? = null
            override fun getIntOrNull(param: String): Int? = null
            override fun getDoubleOrNull(param: String): Double? = null
            override fun getBooleanOrNull(param: String): Boolean? = null
        },
        AppConfiguration(
            PackageConfiguration("App", "app.id", "1.0.0", 1, false), PlatformConfiguration(), TenantConfiguration(),
            telemetryConfiguration = TelemetryConfiguration(batchSize = 2, timeoutInMs = 60_000),
        ),
    )

    /**
     * Returns the log endpoint's text, which the test scans with regexes as the record of
     * everything sent so far.
     */
    private fun received(): String = URL("${standIn.baseUrl}/api/telemetry/log").readText()

    /**
     * Polls every 50 ms until at least count eventType entries appear. withTimeout fails the test
     * after 10 seconds instead of letting it hang.
     */
    private suspend fun awaitReceived(count: Int) = withTimeout(10_000) {
        while (Regex("eventType").findAll(received()).count() < count) delay(50)
    }

    @Test
    fun eventsWaitUntilEnabledGoOutAsAFullBatchAndAreSentOnce() = runBlocking {
        // One thread keeps the batcher's work in the order it was asked for.
        val batcher = EventBatcher(
            Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
            configuration,
            DefaultTelemetryRepository(DefaultTelemetryDataSource({ api }, true)),
            OkioBatcherPersistence(AndroidOkioFileProvider(RuntimeEnvironment.getApplication())),
        )
        // This event is added before enable, and the assertions below show it is kept rather than
        // dropped, and sent first.
        batcher.add(SwiftlyEvent("first", mapOf("k" to "v")))
        batcher.enable()
        batcher.add(SwiftlyEvent("second"))
        // Two events fill a batch of 2, so they go out without a flush.
        awaitReceived(2)

        batcher.add(SwiftlyEvent("third"))
        // 300 ms is far below the 60 000 ms timeout, so the lone third event must still be held
        // and the count stays at 2.
        delay(300)
        assertEquals(2, Regex("eventType").findAll(received()).count())
        batcher.flush()
        awaitReceived(3)

        // The names appear in order across both sends and each appears once, so no event was sent
        // twice.
        val names = Regex("\"eventType\":\"(\\w+)\"").findAll(received()).map { it.groupValues[1] }.toList()
        assertEquals(listOf("first", "second", "third"), names)
        // Event properties are sent as a list of name and value objects.
        assertTrue(received().contains("{\"name\":\"k\",\"value\":\"v\"}"))
    }
}
