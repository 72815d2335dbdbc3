/*
 * Checks that the opt-in repository stores each reported status locally and calls the push handler
 * only when the stored value changes. The handler is a recorder that logs "in" or "out" and
 * ignores token registration and start, and the local store sits on Android settings from the
 * Robolectric application.
 */
package com.caltano.platform.feature.inbox

import com.caltano.platform.feature.inbox.data.source.DefaultOptInStatusLocalLocalDataSource
import com.caltano.platform.feature.inbox.pushnotifications.DefaultOptInStatusRemoteDataSource
import com.caltano.platform.feature.inbox.pushnotifications.PushNotificationHandler
import com.caltano.platform.feature.inbox.repository.DefaultOptInStatusRepository
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.settings.AndroidSwiftlySettingsFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OptInStatusTest {
    @Test
    fun onlyAChangeOfTheStoredOptInReachesThePushHandler() = runBlocking {
        val calls = mutableListOf<String>()
        val handler = object : PushNotificationHandler {
            override fun setOptIn() { calls += "in" }
            override fun setOptOut() { calls += "out" }
            override fun registerPushToken() = Unit
            override fun start() = Unit
        }
        val local = DefaultOptInStatusLocalLocalDataSource(
            AndroidSwiftlySettingsFactory(Dispatchers.Unconfined, RuntimeEnvironment.getApplication()),
        )
        val repository = DefaultOptInStatusRepository(local, DefaultOptInStatusRemoteDataSource(handler))

        // Reporting true twice gives one "in": the second call matches the stored value, so the
        // handler is not called again.
        repository.notifyOptInStatus(true)
        repository.notifyOptInStatus(true)
        assertEquals(Outcome.Success(true), local.getOptInStatus())
        // A change to false adds one "out", giving the full sequence in, out.
        repository.notifyOptInStatus(false)
        assertEquals(listOf("in", "out"), calls)
        assertEquals(Outcome.Success(false), local.getOptInStatus())
    }
}
