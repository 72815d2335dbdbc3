package com.caltano.platform.domain.auth

import android.app.Activity
import com.caltano.platform.data.auth.DefaultCustomPhoneAuthRemoteDataSource
import com.caltano.platform.data.auth.DefaultCustomPhoneAuthRepository
import com.caltano.platform.data.auth.DefaultSettingsRepository
import com.caltano.platform.data.auth.DefaultShopperAccountRepository
import com.caltano.platform.data.auth.DefaultShopperIdAuthRemoteDataSource
import com.caltano.platform.data.auth.DefaultShopperIdAuthRepository
import com.caltano.platform.data.auth.SettingsLocalDataSource
import com.caltano.platform.data.auth.firebase.ShopperAccountFirebaseSessionRepository
import com.caltano.platform.data.shopperaccount.DefaultShopperAccountLocalDataSource
import com.caltano.platform.data.shopperaccount.DefaultShopperAccountRemoteDataSource
import com.caltano.platform.domain.auth.firebase.AndroidFirebaseAuthenticator
import com.caltano.platform.domain.auth.firebase.AndroidFirebaseAuthenticatorActivityProviderImpl
import com.caltano.platform.domain.auth.firebase.FirebasePhoneAuthInteractor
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
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.net.client.KtorHttpClient
import com.caltano.platform.settings.AndroidSwiftlySettingsFactory
import com.caltano.platform.swiftlyservice.consumer.api.AccountDeleteApi
import com.caltano.platform.swiftlyservice.consumer.api.AccountFinishPhoneVerificationApi
import com.caltano.platform.swiftlyservice.consumer.api.AccountMetadataApi
import com.caltano.platform.swiftlyservice.consumer.api.AccountRegisterApi
import com.caltano.platform.swiftlyservice.consumer.api.AccountSelfApi
import com.caltano.platform.swiftlyservice.consumer.api.AccountStartPhoneVerificationApi
import com.caltano.platform.swiftlyservice.consumer.api.AccountUpdateApi
import com.caltano.platform.swiftlyservice.consumer.api.DefaultApi
import com.caltano.platform.util.AndroidAppLifecycleMonitor
import com.caltano.platform.util.AndroidWebViewManager
import com.caltano.platform.util.SystemTimeProvider
import com.caltano.salfs.backend.Backend
import com.google.firebase.auth.FirebaseAuth
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.serialization.kotlinx.json.json
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The session and phone sign-in, from the Firebase Auth stand-in through the interactors to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SessionAndPhoneSignInTest {
    private val baseUrl = Backend.start()
    private val http = KtorHttpClient(OkHttp.create(), LogLevel.NONE, {}, 5_000, "app", "agent", {}) {
        it.install(ContentNegotiation) { json() }
    }
    private val errorHandler = object : ErrorHandler {
        override suspend fun handleError(error: Error) = Outcome.Error(error)
    }
    private val config = AppConfigurationProviderImpl(
        object : RemoteConfigSource {
            override fun getLongOrNull(): Long? = null
            override fun getStringOrNull(param: String): String? = null
            override fun getIntOrNull(param: String): Int? = null
            override fun getDoubleOrNull(param: String): Double? = null
            override fun getBooleanOrNull(param: String): Boolean? = null
        },
        AppConfiguration(PackageConfiguration("App", "app.id", "1.0.0", 1, false), PlatformConfiguration(), TenantConfiguration()),
    )
    private val firebaseAuth = FirebaseAuth.getInstance().apply { signOut() }
    private val authenticator = AndroidFirebaseAuthenticator(firebaseAuth, config)
    private val settingsFactory = AndroidSwiftlySettingsFactory(Dispatchers.IO, RuntimeEnvironment.getApplication())
    private val shopperIdRepository = DefaultShopperIdAuthRepository(
        DefaultShopperIdAuthRemoteDataSource(DefaultApi(null, http, errorHandler = errorHandler, baseUrlOverride = baseUrl)),
        DefaultShopperAccountLocalDataSource(settingsFactory),
    )
    private val logger = DefaultSwiftlyLogger(
        Dispatchers.Unconfined, emptyList(),
        DefaultSessionContextInteractor(Dispatchers.Unconfined, AndroidAppLifecycleMonitor(), SystemTimeProvider),
        ScreenNavigationTrackerImpl(),
    )
    private val settings = SettingsLocalDataSource(settingsFactory, SystemTimeProvider)
    private val session = DefaultSessionInteractor(
        Dispatchers.Default,
        ShopperAccountFirebaseSessionRepository(authenticator, shopperIdRepository, logger),
        DefaultSettingsRepository(settings, settings),
        logger,
        AndroidWebViewManager(),
        emptySet(),
    )

    @After
    fun stop() = Backend.stop()

    /** Firebase's task listeners run on the main looper, so the test runs elsewhere while the looper turns. */
    private fun offMainThread(block: suspend CoroutineScope.() -> Unit) {
        val job = CoroutineScope(Dispatchers.IO).async(block = block)
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        runBlocking { job.await() }
    }

    @Test
    fun aWrongCodeIsRefusedAndTheRightOneSignsTheShopperIn() {
        AndroidFirebaseAuthenticatorActivityProviderImpl.expectedActivityClass = Activity::class.java
        AndroidFirebaseAuthenticatorActivityProviderImpl.onActivityStarted(Robolectric.buildActivity(Activity::class.java).get())
        signInWithPhone()
    }

    private fun signInWithPhone() = offMainThread {
        val phoneAuth = FirebasePhoneAuthInteractor(
            authenticator,
            DefaultCustomPhoneAuthRepository(
                DefaultCustomPhoneAuthRemoteDataSource(
                    AccountStartPhoneVerificationApi(null, http, defaultErrorHandler = errorHandler, basePath = baseUrl),
                    AccountFinishPhoneVerificationApi(null, http, errorHandler = errorHandler, baseUrlOverride = baseUrl),
                ),
            ),
            shopperIdRepository,
            config,
            DefaultShopperAccountRepository(
                DefaultShopperAccountRemoteDataSource(
                    AccountRegisterApi(null, http, defaultErrorHandler = errorHandler, basePath = baseUrl),
                    AccountUpdateApi(null, http, defaultErrorHandler = errorHandler, basePath = baseUrl),
                    AccountMetadataApi(null, http, defaultErrorHandler = errorHandler, basePath = baseUrl),
                    AccountSelfApi(null, http, defaultErrorHandler = errorHandler, basePath = baseUrl),
                    AccountDeleteApi(null, http, errorHandler = errorHandler, baseUrlOverride = baseUrl),
                ),
                DefaultShopperAccountLocalDataSource(settingsFactory),
                DefaultApi(null, http, errorHandler = errorHandler, baseUrlOverride = baseUrl),
            ),
        )

        // An anonymous session belongs to the backend's shopper
        val anonymous = session.setAnonymous()
        assertEquals("shopper-1001", (anonymous as AuthenticationStatus.Anonymous).data.userId)

        val sent = phoneAuth.sendCodeToPhone("+15555550142")
        val verificationId = ((sent as Outcome.Success).value as PhoneAuthInteractor.SendCodeToPhoneResult.CodeSent).codeId
        assertEquals(Outcome.Error(PhoneAuthInteractor.ValidateCodeError.InvalidCode), phoneAuth.validateCode(verificationId, "000000", null))
        assertTrue(session.refreshAuthentication() is AuthenticationStatus.Anonymous)

        assertTrue(phoneAuth.validateCode(verificationId, "123456", null) is Outcome.Success)
        val signedIn = session.refreshAuthentication() as AuthenticationStatus.Authenticated
        assertEquals("shopper-1001", signedIn.data.userId)
        assertTrue(signedIn.data.bearerToken.isNotEmpty())
    }

    @Test
    fun withoutASignedInUserOnlyATokenOverrideAuthenticates() = offMainThread {
        assertEquals(
            AuthenticationStatus.Unauthenticated<Nothing>(UnauthenticatedReason.REFRESH_ERROR),
            session.refreshAuthentication(),
        )
        val overridden = session.setOverrideToken("debug-token") as AuthenticationStatus.Authenticated
        assertEquals("debug-token", overridden.data.bearerToken)
        assertEquals("debug-token", session.getCurrentTokenOverride())

        assertTrue(session.clearOverrideToken() is AuthenticationStatus.Unauthenticated)
        assertEquals(null, session.getCurrentTokenOverride())
    }
}
