/*
 * Drives DefaultValtaRiaViewModel with an AndroidValtaRiaConfigHandler on Dispatchers.IO. A file
 * URI sent with LoadFileContent comes back as the file's text in
 * tordaTecSettingsState.fileContent, or as 'File Missing/Not Found' when nothing exists at that
 * path. Generating all links is not handled on this screen; it leaves as a GenerateAllLinksForUrl
 * external event carrying the given base.
 */
package com.caltano.platform.feature.valtaria

import com.caltano.platform.NoRemote
import com.caltano.platform.framework.config.AppConfiguration
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.PackageConfiguration
import com.caltano.platform.framework.config.PlatformConfiguration
import com.caltano.platform.framework.config.TenantConfiguration
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.stub
import com.caltano.platform.util.Formatters
import java.io.File
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

class ValtaRiaFileTest {

    @Test
    fun aLinkFileIsShown_aMissingOneSaysSo_generatingAllLinksAsksForTheLinksScreen() = runBlocking {
        // Only the app configuration and the config handler are real here; the other dependencies
        // are filled by stub().
        val viewModel = DefaultValtaRiaViewModel(
            Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
            ViewModelDependencies(
                AppConfigurationProviderImpl(NoRemote, AppConfiguration(PackageConfiguration("App", "app.id", "1.0.0", 1, true), PlatformConfiguration(), TenantConfiguration())),
                stub(), Formatters(stub(), stub(), stub()), stub(), ViewModelProvider(), ScreenNavigationTrackerImpl(),
            ),
            AndroidValtaRiaConfigHandler(Dispatchers.IO),
        )
        // A temporary file holding a small JSON array, deleted when the JVM exits. The first wait
        // expects exactly this text.
        val file = File.createTempFile("assetlinks", ".json").apply { writeText("[{\"relation\":[]}]"); deleteOnExit() }
        withTimeout(5_000) {
            viewModel.onAttached(ValtaRiaArguments())
            viewModel.onActive()
            viewModel.onIntent(ValtaRiaIntent.LoadFileContent(file.toURI().toString()))
            viewModel.viewStateFlow.first { it.tordaTecSettingsState.fileContent == "[{\"relation\":[]}]" }

            // A sibling path with 'missing-' prefixed to the file name, which is never created.
            viewModel.onIntent(ValtaRiaIntent.LoadFileContent(File(file.parentFile, "missing-${file.name}").toURI().toString()))
            viewModel.viewStateFlow.first { it.tordaTecSettingsState.fileContent == "File Missing/Not Found" }

            // UNDISPATCHED starts collecting externalEvents right away, before the intent is sent,
            // so an event emitted at once does not go out with no collector.
            val event = async(start = CoroutineStart.UNDISPATCHED) { viewModel.externalEvents.first() }
            viewModel.onIntent(ValtaRiaIntent.OnGenerateAllLinksTapped("app://"))
            assertEquals(ValtaRiaExternalEvent.GenerateAllLinksForUrl("app://"), event.await())
        }
    }
}
