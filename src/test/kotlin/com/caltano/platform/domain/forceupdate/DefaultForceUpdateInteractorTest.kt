/*
 * Tests DefaultForceUpdateInteractor and DefaultForceUpdateRepository with a remote configuration
 * that answers only string parameters. check() puts the hard and soft versions under their keys,
 * builds an app configuration with the given installed version, and returns the interactor's
 * answer, or null when no update is asked for. The second test uses the same local data source,
 * backed by Android settings on the Robolectric application, to store, look up and clear a skipped
 * soft version.
 */
package com.caltano.platform.domain.forceupdate

import com.caltano.platform.data.forceupdate.DefaultForceUpdateRemoteDataSource
import com.caltano.platform.data.forceupdate.DefaultForceUpdateRepository
import com.caltano.platform.data.forceupdate.ForceUpdateLocalDataSource
import com.caltano.platform.feature.core.forceudpate.model.ForceUpdate
import com.caltano.platform.feature.core.forceudpate.model.ForceUpdateType
import com.caltano.platform.framework.config.AppConfiguration
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.PackageConfiguration
import com.caltano.platform.framework.config.PlatformConfiguration
import com.caltano.platform.framework.config.RemoteConfigSource
import com.caltano.platform.framework.config.TenantConfiguration
import com.caltano.platform.settings.AndroidSwiftlySettingsFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DefaultForceUpdateInteractorTest {
    /**
     * Answers getStringOrNull from the map and null for every other type, so only string
     * parameters appear set.
     */
    private class FakeRemote(val values: Map<String, String>) : RemoteConfigSource {
        override fun getLongOrNull(param: String): Long? = null
        override fun getStringOrNull(param: String) = values[param]
        override fun getIntOrNull(param: String): Int? = null
        override fun getDoubleOrNull(param: String): Double? = null
        override fun getBooleanOrNull(param: String): Boolean? = null
    }

    /**
     * One local data source for the whole test class, shared by every repository() call.
     */
    private val local = ForceUpdateLocalDataSource(AndroidSwiftlySettingsFactory(Dispatchers.Unconfined, RuntimeEnvironment.getApplication()))

    private fun repository(remote: Map<String, String>) =
        DefaultForceUpdateRepository(DefaultForceUpdateRemoteDataSource(FakeRemote(remote)), local)

    private fun check(installed: String, hard: String?, soft: String?) = runBlocking {
        // A null version leaves its key out of the map, so the remote answers null for it; for
        // example hard = null, soft = "1.2.2" gives a map holding only UPGRADE_SOFT_VERSION.
        val remote = listOfNotNull(hard?.let { "UPGRADE_HARD_VERSION" to it }, soft?.let { "UPGRADE_SOFT_VERSION" to it }).toMap()
        val configuration = AppConfiguration(PackageConfiguration("App", "app.id", installed, 1, false), PlatformConfiguration(), TenantConfiguration())
        // The configuration provider gets an empty remote, so only the repository's remote sees
        // the versions.
        DefaultForceUpdateInteractor(repository(remote), AppConfigurationProviderImpl(FakeRemote(emptyMap()), configuration))
            .checkForForceUpdate().getOrNull()
    }

    @Test
    fun aNewerHardVersionWinsThenANewerSoftOneAndOthersAskNothing() {
        // Hard 2.0.0 is newer than installed 1.2.3, so a hard update is asked for even though soft
        // 3.0.0 is newer still.
        assertEquals(ForceUpdate("2.0.0", ForceUpdateType.Hard), check("1.2.3", hard = "2.0.0", soft = "3.0.0"))
        // A hard version equal to the installed one asks nothing, so the newer soft 1.3.0 is
        // returned.
        assertEquals(ForceUpdate("1.3.0", ForceUpdateType.Soft), check("1.2.3", hard = "1.2.3", soft = "1.3.0"))
        // A version that does not parse counts as unset.
        assertEquals(ForceUpdate("1.2.10", ForceUpdateType.Soft), check("1.2.9", hard = "2.0", soft = "1.2.10"))
        // A soft version older than the installed one asks nothing.
        assertEquals(null, check("1.2.3", hard = null, soft = "1.2.2"))
        // With installed 1.2, even a much newer hard 9.0.0 yields null.
        assertEquals(null, check("1.2", hard = "9.0.0", soft = null))
    }

    @Test
    fun aSkippedSoftVersionIsRememberedUntilCleared() = runBlocking {
        val repository = repository(emptyMap())
        // Records 1.3.0 as skipped straight through the local data source.
        local.storeVersionNumber("1.3.0")
        assertEquals(true, repository.didSkipSoftUpdateVersion("1.3.0").getOrNull())
        // Only the exact stored version counts as skipped; 1.4.0 does not.
        assertEquals(false, repository.didSkipSoftUpdateVersion("1.4.0").getOrNull())
        // After clear() no version counts as skipped.
        local.clear()
        assertEquals(false, repository.didSkipSoftUpdateVersion("1.3.0").getOrNull())
    }
}
