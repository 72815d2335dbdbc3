/*
 * Runs the web view screen view model over its web view component view model. Both share a real
 * DefaultSessionInteractor built from Firebase auth after signOut, a settings store, and a shopper
 * id API aimed at a local address. The component exposes the page's message handler names and
 * request headers in its view state. WebDomainWebMessageParser, passed into the component's
 * JSMessageHandlerConfig, is fed JSON strings directly instead of by a page. An ErrorIntent
 * message leads to a dialog in the screen's common view state, an unknown intent is refused by the
 * parser, and CloseWebView makes the screen emit DidPressBack.
 */
package com.caltano.platform.feature.webview

import com.caltano.platform.data.auth.DefaultSettingsRepository
import com.caltano.platform.data.auth.DefaultShopperIdAuthRemoteDataSource
import com.caltano.platform.data.auth.DefaultShopperIdAuthRepository
import com.caltano.platform.data.auth.SettingsLocalDataSource
import com.caltano.platform.data.auth.firebase.ShopperAccountFirebaseSessionRepository
import com.caltano.platform.data.shopperaccount.DefaultShopperAccountLocalDataSource
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.firebase.AndroidFirebaseAuthenticator
import com.caltano.platform.feature.webview.presentation.DefaultWebViewComponentViewModel
import com.caltano.platform.feature.webview.presentation.DefaultWebViewViewModel
import com.caltano.platform.feature.webview.presentation.JSMessageHandlerConfig
import com.caltano.platform.feature.webview.presentation.WebDomainWebMessageParser
import com.caltano.platform.feature.webview.presentation.WebViewArguments
import com.caltano.platform.feature.webview.presentation.WebViewHeaderType
import com.caltano.platform.feature.webview.presentation.WebViewSource
import com.caltano.platform.framework.config.AppConfiguration
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.PackageConfiguration
import com.caltano.platform.framework.config.PlatformConfiguration
import com.caltano.platform.framework.config.RemoteConfigSource
import com.caltano.platform.framework.config.TenantConfiguration
import com.caltano.platform.framework.data.network.ErrorHandler
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.DefaultSessionContextInteractor
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.mvi.CommonExternalEvent
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.KtorHttpClient
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.Strings
import com.caltano.platform.settings.AndroidSwiftlySettingsFactory
import com.caltano.platform.swiftlyservice.consumer.api.DefaultApi
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState
import com.caltano.platform.util.AndroidAppLifecycleMonitor
import com.caltano.platform.util.AndroidWebViewManager
import com.caltano.platform.util.Formatters
import com.caltano.platform.util.SystemTimeProvider
import com.google.firebase.auth.FirebaseAuth
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.logging.LogLevel
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The in-app web view: the page's JSON messages close it or show its error dialog.
@RunWith(RobolectricTestRunner::class)
class WebViewTest {
    /**
     * The Robolectric application, used for the settings factory and the string provider.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * A local reflective stub for this class: every interface method returns null.
     */
    private inline fun <reified T> stub(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * This is a getter, so each read builds a whole new session graph. The test reads it once and
     * shares that instance between both view models.
     */
    private val session: DefaultSessionInteractor
        get() {
            // The RemoteConfigSource is the null-answering stub, and the package configuration's
            // fifth argument is false here.
            val config = AppConfigurationProviderImpl(
                stub<RemoteConfigSource>(),
                AppConfiguration(PackageConfiguration("App", "app.id", "1.0.0", 1, false), PlatformConfiguration(), TenantConfiguration()),
            )
            val logger = DefaultSwiftlyLogger(
                Dispatchers.Unconfined, emptyList(),
                DefaultSessionContextInteractor(Dispatchers.Unconfined, AndroidAppLifecycleMonitor(), SystemTimeProvider),
                ScreenNavigationTrackerImpl(),
            )
            // One settings factory feeds both the settings local data source and the shopper
            // account local data source.
            val settingsFactory = AndroidSwiftlySettingsFactory(Dispatchers.IO, context)
            val settings = SettingsLocalDataSource(settingsFactory, SystemTimeProvider)
            // A real Ktor client on the OkHttp engine, with logging off.
            val http = KtorHttpClient(OkHttp.create(), LogLevel.NONE, {}, 5_000, "app", "agent", {}) {}
            // Every error comes back as Outcome.Error, unchanged.
            val errors = object : ErrorHandler {
                override suspend fun handleError(error: Error) = Outcome.Error(error)
            }
            val shopperIds = DefaultShopperIdAuthRepository(
                DefaultShopperIdAuthRemoteDataSource(DefaultApi(null, http, errorHandler = errors, baseUrlOverride = "http://127.0.0.1:9")),
                DefaultShopperAccountLocalDataSource(settingsFactory),
            )
            // FirebaseAuth is signed out before use, so the session starts with no user. That is
            // why the Authorization header is expected with an empty value further down.
            return DefaultSessionInteractor(
                Dispatchers.Default,
                ShopperAccountFirebaseSessionRepository(AndroidFirebaseAuthenticator(FirebaseAuth.getInstance().apply { signOut() }, config), shopperIds, logger),
                DefaultSettingsRepository(settings, settings),
                logger,
                AndroidWebViewManager(),
                emptySet(),
            )
        }

    @Test
    fun thePageCanCloseTheWebViewOrShowAnErrorDialog() = runBlocking<Unit> {
        // Only the string provider is real, which the dialog title check below relies on.
        val deps = ViewModelDependencies(stub(), stub(), Formatters(stub(), stub(), stub()), AndroidSwiftlyStringProvider(context), ViewModelProvider(), ScreenNavigationTrackerImpl())
        // The test keeps this parser so it can post messages itself.
        val parser = WebDomainWebMessageParser()
        // One single-thread dispatcher is shared by both view models.
        val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        val sessionInteractor = session
        // 'checkoutHandler' is the one name the config adds; the view state lists it beside
        // SwiftlyHandler and errorHandler.
        val component = DefaultWebViewComponentViewModel(sessionInteractor, dispatcher, JSMessageHandlerConfig(listOf(parser), listOf("checkoutHandler")), deps)
        // The screen view model wraps the component and shares its session and dispatcher.
        val screen = DefaultWebViewViewModel(sessionInteractor, dispatcher, component, deps)
        withTimeout(10_000) {
            // The arguments are the URL source, the headers to send, and a title.
            screen.onAttached(WebViewArguments(WebViewSource.Url("https://example.com/orders"), listOf(WebViewHeaderType.AUTHORIZATION), "Orders"))
            screen.onActive()
            // The page may post to the built-in handlers and to the ones the config names
            val page = component.viewStateFlow.first { it.viewState.source.toString().contains("orders") }.viewState
            assertEquals(setOf("checkoutHandler", "SwiftlyHandler", "errorHandler"), page.messageHandler!!.names.toSet())
            // Signed out, the Authorization header goes with an empty token
            assertEquals(mapOf("Authorization" to ""), page.additionalHeaders)

            // An error the page can recover from shows the recoverable message
            parser.parse("""{"intent":"ErrorIntent","data":{"message":"expired","code":"UNAUTHORIZED"}}""")
            // A message handed to the component's parser surfaces as a dialog on the screen view
            // model.
            val dialog = screen.viewStateFlow.first { it.commonViewState.dialogViewState != null }.commonViewState.dialogViewState
            // The dialog must be a ModalNoIcon, or the cast fails, and its title must be the
            // recoverable error string from resources.
            assertEquals(deps.stringProvider.string(Strings.web_view_error_recoverable), (dialog as SwiftlyDialogViewState.ModalNoIcon).title)

            // Messages the parser doesn't know are left alone; a close message leaves the screen
            assertFalse(parser.parse("""{"intent":"Unknown"}"""))
            parser.parse("""{"intent":"CloseWebView"}""")
            // filterIsInstance skips any other external events until DidPressBack arrives.
            screen.externalEvents.filterIsInstance<CommonExternalEvent.DidPressBack>().first()
        }
    }
}
