/*
 * Builds the sign-in stack by hand, from FirebaseAuth and settings storage through the session,
 * phone-auth and shopper-account interactors to API clients on the StandIn base URL. Tests drive
 * it both directly and through the identity view models. Each view model is attached, made active,
 * sent intents, and then the test waits up to ten seconds for a matching view state or external
 * event. Every test body runs through offMainThread, so callbacks posted to the main looper still
 * run. Many tests end with Backend.stop() and a failure check, so those steps must stay last in
 * each test.
 */
package com.caltano.platform.domain.auth

import android.app.Activity
import com.caltano.platform.data.products.impl.DefaultProductsRepository
import com.caltano.platform.data.products.impl.DefaultProductsRemoteDataSource
import com.caltano.platform.data.search.impl.DefaultSearchRepository
import com.caltano.platform.data.search.impl.DefaultSearchRemoteDataSource
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountArguments
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountExternalEvent
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountIntent
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountViewState
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.DefaultCompleteShopperAccountViewModel
import com.caltano.platform.framework.scan.DefaultScanInteractor
import com.caltano.platform.swiftlyservice.loyalty.api.ProductRoutesApi
import com.caltano.platform.swiftlyservice.productcatalog.api.ProductsApi
import com.caltano.platform.swiftlyservice.search.api.SearchRouteApi
import com.caltano.platform.data.auth.DefaultCustomPhoneAuthRemoteDataSource
import com.caltano.platform.data.loyalty.StandIn
import com.caltano.platform.data.auth.DefaultCustomPhoneAuthRepository
import com.caltano.platform.data.auth.DefaultSettingsRepository
import com.caltano.platform.data.auth.DefaultShopperAccountRepository
import com.caltano.platform.data.auth.DefaultShopperIdAuthRemoteDataSource
import com.caltano.platform.data.auth.DefaultShopperIdAuthRepository
import com.caltano.platform.data.auth.SettingsLocalDataSource
import com.caltano.platform.data.auth.firebase.ShopperAccountFirebaseSessionRepository
import com.caltano.platform.data.shopperaccount.DefaultShopperAccountLocalDataSource
import com.caltano.platform.data.shopperaccount.DefaultShopperAccountRemoteDataSource
import com.caltano.platform.data.shopperaccount.tenantaccount.DefaultTenantAccountRemoteDataSource
import com.caltano.platform.data.shopperaccount.tenantaccount.DefaultTenantAccountRepository
import com.caltano.platform.domain.auth.model.ShopperAttributeInput
import com.caltano.platform.domain.auth.model.ShopperAttributes
import com.caltano.platform.swiftlyservice.consumer.api.AccountForgotPasswordApi
import com.caltano.platform.swiftlyservice.consumer.api.AccountSignInApi
import com.caltano.platform.domain.auth.firebase.AndroidFirebaseAuthenticator
import com.caltano.platform.domain.auth.firebase.AndroidFirebaseAuthenticatorActivityProviderImpl
import com.caltano.platform.domain.auth.firebase.FirebasePhoneAuthInteractor
import com.caltano.platform.framework.log.DefaultSessionContextInteractor
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.framework.log.ScreenNavigationTrackerImpl
import com.caltano.platform.framework.outcome.Outcome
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
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.caltano.platform.feature.identity.presentation.welcome.DefaultWelcomeViewModel
import com.caltano.platform.feature.identity.presentation.lordarel.DefaultLordaRelViewModel
import com.caltano.platform.feature.identity.presentation.codeverification.CodeVerificationArguments
import com.caltano.platform.feature.identity.presentation.codeverification.CodeVerificationExternalEvent
import com.caltano.platform.feature.identity.presentation.codeverification.CodeVerificationIntent
import com.caltano.platform.feature.identity.presentation.codeverification.DefaultCodeVerificationViewModel
import com.caltano.platform.permissions.MobileSwiftlyPermissionController
import com.caltano.platform.feature.identity.presentation.appsettings.AppSettingsArguments
import com.caltano.platform.feature.identity.presentation.appsettings.AppSettingsExternalEvent
import com.caltano.platform.feature.identity.presentation.appsettings.DefaultAppSettingsViewModel
import com.caltano.platform.feature.identity.presentation.deleteaccount.DefaultDeleteAccountViewModel
import com.caltano.platform.feature.identity.presentation.deleteaccount.DeleteAccountArguments
import com.caltano.platform.feature.identity.presentation.deleteaccount.DeleteAccountExternalEvent
import com.caltano.platform.feature.identity.presentation.deleteaccount.DeleteAccountIntent
import com.caltano.platform.feature.identity.presentation.deleteaccount.DeleteAccountRequestStatus
import com.caltano.platform.util.phone.DefaultPhoneValidator
import com.caltano.platform.util.phone.PhoneInputNormalizer
import com.caltano.platform.feature.identity.presentation.signinwithphone.DefaultSignInWithPhoneViewModel
import com.caltano.platform.feature.identity.presentation.signinwithphone.SignInWithPhoneArguments
import com.caltano.platform.feature.identity.presentation.signinwithphone.SignInWithPhoneExternalEvent
import com.caltano.platform.feature.identity.presentation.signinwithphone.SignInWithPhoneIntent
import com.caltano.platform.feature.identity.presentation.signinwithphone.SignInWithPhoneViewState
import com.caltano.platform.feature.identity.presentation.firebasemagiclinklogin.DefaultFirebaseMagicLinkLoginViewModel
import com.caltano.platform.feature.identity.presentation.firebasemagiclinklogin.FirebaseMagicLinkLoginArguments
import com.caltano.platform.feature.identity.presentation.firebasemagiclinklogin.FirebaseMagicLinkLoginExternalEvent
import com.caltano.platform.feature.identity.presentation.firebasemagiclinklogin.FirebaseMagicLinkLoginIntent
import com.caltano.platform.feature.identity.presentation.pushnotificationprompt.DefaultPushNotificationPromptViewModel
import com.caltano.platform.feature.identity.presentation.pushnotificationprompt.PushNotificationPromptArguments
import com.caltano.platform.feature.identity.presentation.pushnotificationprompt.PushNotificationPromptExternalEvent
import com.caltano.platform.feature.identity.presentation.pushnotificationprompt.PushNotificationPromptIntent
import com.caltano.platform.feature.inbox.data.source.DefaultOptInStatusLocalLocalDataSource
import com.caltano.platform.feature.identity.presentation.notificationsettings.DefaultNotificationSettingsViewModel
import com.caltano.platform.feature.identity.presentation.notificationsettings.NotificationSettingsArguments
import com.caltano.platform.feature.inbox.interactor.DefaultOptInStatusInteractor
import com.caltano.platform.feature.inbox.pushnotifications.DefaultOptInStatusRemoteDataSource
import com.caltano.platform.feature.inbox.repository.DefaultOptInStatusRepository
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.SwiftlyStringProvider
import dev.icerock.moko.permissions.PermissionsController
import com.caltano.platform.feature.identity.presentation.lordarel.LordaRelArguments
import com.caltano.platform.feature.identity.presentation.lordarel.LordaRelExternalEvent
import com.caltano.platform.feature.identity.presentation.lordarel.LordaRelIntent
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.util.phone.DefaultPhoneNumberFormatter
import com.caltano.platform.feature.identity.presentation.welcome.WelcomeArguments
import com.caltano.platform.feature.identity.presentation.welcome.WelcomeExternalEvent
import com.caltano.platform.feature.identity.presentation.welcome.WelcomeIntent
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.ViewModelProvider
import com.caltano.platform.util.Formatters
import java.lang.reflect.Proxy
import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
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

/** The session, phone sign-in, sign-up and the welcome screen's skip, from the Firebase Auth stand-in through the interactors to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SessionAndPhoneSignInTest {
    // The service clients call as the signed-in shopper where a call sends no ID token of its own
    private val standIn = StandIn(bearer = "stand-in.phone:+15555550142.0")
    /**
     * Short names for the StandIn pieces that every API client below is built from.
     */
    private val baseUrl = standIn.baseUrl
    private val http = standIn.http
    private val errorHandler = standIn.errors
    private val config = standIn.config
    /**
     * FirebaseAuth.getInstance() returns the process-wide default instance, so signing out here
     * starts each test with no Firebase user, whatever an earlier test left signed in.
     */
    private val firebaseAuth = FirebaseAuth.getInstance().apply { signOut() }
    /**
     * One authenticator shared by the session repository, phone auth and the phone and magic-link
     * view models, so a sign-in through any of them is seen by all.
     */
    private val authenticator = AndroidFirebaseAuthenticator(firebaseAuth, config)
    /**
     * Settings storage over the Robolectric application; the account, settings and opt-in local
     * sources in this class all go through this one factory.
     */
    private val settingsFactory = AndroidSwiftlySettingsFactory(Dispatchers.IO, RuntimeEnvironment.getApplication())
    /**
     * Shopper id auth pairs a DefaultApi client on the test's base URL, with null as its first
     * argument, with local account storage.
     */
    private val shopperIdRepository = DefaultShopperIdAuthRepository(
        DefaultShopperIdAuthRemoteDataSource(DefaultApi(null, http, errorHandler = errorHandler, baseUrlOverride = baseUrl)),
        DefaultShopperAccountLocalDataSource(settingsFactory),
    )
    /**
     * Logger on Dispatchers.Unconfined, with an empty list as its second argument.
     */
    private val logger = DefaultSwiftlyLogger(
        Dispatchers.Unconfined, emptyList(),
        DefaultSessionContextInteractor(Dispatchers.Unconfined, AndroidAppLifecycleMonitor(), SystemTimeProvider),
        ScreenNavigationTrackerImpl(),
    )
    /**
     * One settings source, passed twice to each DefaultSettingsRepository below, so the session
     * and the settings interactor read and write the same stored values.
     */
    private val settings = SettingsLocalDataSource(settingsFactory, SystemTimeProvider)
    /**
     * Session interactor on Dispatchers.Default whose authentication goes through the Firebase
     * session repository and the shopper id repository; setAnonymous, refreshAuthentication and
     * the token override calls all act on this one instance.
     */
    private val session = DefaultSessionInteractor(
        Dispatchers.Default,
        ShopperAccountFirebaseSessionRepository(authenticator, shopperIdRepository, logger),
        DefaultSettingsRepository(settings, settings),
        logger,
        AndroidWebViewManager(),
        emptySet(),
    )

    /**
     * Account repository over five account API clients and a DefaultApi client, each pointed at
     * baseUrl with the shared error handler, though the parameter names for these differ between
     * clients.
     */
    private val accountRepository = DefaultShopperAccountRepository(
        DefaultShopperAccountRemoteDataSource(
            AccountRegisterApi(null, http, defaultErrorHandler = errorHandler, basePath = baseUrl),
            AccountUpdateApi(null, http, defaultErrorHandler = errorHandler, basePath = baseUrl),
            AccountMetadataApi(null, http, defaultErrorHandler = errorHandler, basePath = baseUrl),
            AccountSelfApi(null, http, defaultErrorHandler = errorHandler, basePath = baseUrl),
            AccountDeleteApi(null, http, errorHandler = errorHandler, baseUrlOverride = baseUrl),
        ),
        DefaultShopperAccountLocalDataSource(settingsFactory),
        DefaultApi(null, http, errorHandler = errorHandler, baseUrlOverride = baseUrl),
    )
    /**
     * Phone auth joins the Firebase authenticator with the service's start and finish phone
     * verification calls, the shopper id repository and the account repository; sendCodeToPhone
     * and validateCode in the tests go through it.
     */
    private val phoneAuth = FirebasePhoneAuthInteractor(
        authenticator,
        DefaultCustomPhoneAuthRepository(
            DefaultCustomPhoneAuthRemoteDataSource(
                AccountStartPhoneVerificationApi(null, http, defaultErrorHandler = errorHandler, basePath = baseUrl),
                AccountFinishPhoneVerificationApi(null, http, errorHandler = errorHandler, baseUrlOverride = baseUrl),
            ),
        ),
        shopperIdRepository,
        config,
        accountRepository,
    )
    /**
     * Settings interactor over a second DefaultSettingsRepository on the same source; the tests
     * read the welcome-screen flag and the stored magic-link email through it.
     */
    private val settingsInteractor = DefaultSettingsInteractor(config, DefaultSettingsRepository(settings, settings), Dispatchers.IO)

    /**
     * Stops the StandIn after each test; JUnit makes a new instance of this class per test, so
     * every field above is rebuilt as well.
     */
    @After
    fun stop() = standIn.stop()

    /** Firebase's task listeners run on the main looper, so the test runs elsewhere while the looper turns. */
    private fun offMainThread(block: suspend CoroutineScope.() -> Unit) {
        // The block starts on Dispatchers.IO in a scope of its own, so it runs while this thread,
        // Robolectric's main thread, keeps the looper turning.
        val job = CoroutineScope(Dispatchers.IO).async(block = block)
        // Polls until the block ends: each pass runs the tasks queued on the paused main looper,
        // then sleeps 5 ms so the loop does not spin.
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // await rethrows any exception from the block, so a failed assertion inside it still fails
        // the test on this thread.
        runBlocking { job.await() }
    }

    @Test
    fun aWrongCodeIsRefusedAndTheRightOneSignsTheShopperIn() {
        // Sets the activity class the provider waits for, then reports a Robolectric-built
        // Activity as started so the provider holds one; each test that sends a phone code or a
        // magic link does this before its body.
        AndroidFirebaseAuthenticatorActivityProviderImpl.expectedActivityClass = Activity::class.java
        AndroidFirebaseAuthenticatorActivityProviderImpl.onActivityStarted(Robolectric.buildActivity(Activity::class.java).get())
        signInWithPhone()
    }

    /**
     * Runs in order: anonymous session, code sent, wrong code refused with the session unchanged,
     * right code accepted, session refreshed to signed in.
     */
    private fun signInWithPhone() = offMainThread {
        // An anonymous session belongs to the backend's shopper
        val anonymous = session.setAnonymous()
        // The cast fails the test unless setAnonymous returned Anonymous; the shopper id is the
        // one the service assigns.
        assertEquals("shopper-1001", (anonymous as AuthenticationStatus.Anonymous).data.userId)

        val sent = phoneAuth.sendCodeToPhone("+15555550142")
        // The code id from CodeSent is what validateCode needs; both codes below are checked
        // against it.
        val verificationId = ((sent as Outcome.Success).value as PhoneAuthInteractor.SendCodeToPhoneResult.CodeSent).codeId
        // 000000 is refused as InvalidCode, and a refresh afterwards still reports Anonymous, so a
        // wrong code leaves the session as it was.
        assertEquals(Outcome.Error(PhoneAuthInteractor.ValidateCodeError.InvalidCode), phoneAuth.validateCode(verificationId, "000000", null))
        assertTrue(session.refreshAuthentication() is AuthenticationStatus.Anonymous)

        // With 123456 the refresh turns Authenticated, and the shopper keeps the id the anonymous
        // session had, with a non-empty bearer token.
        assertTrue(phoneAuth.validateCode(verificationId, "123456", null) is Outcome.Success)
        val signedIn = session.refreshAuthentication() as AuthenticationStatus.Authenticated
        assertEquals("shopper-1001", signedIn.data.userId)
        assertTrue(signedIn.data.bearerToken.isNotEmpty())
    }

    /**
     * Dynamic proxy for interface T: any method returning String answers text and every other
     * answers the given answer, null by default; a Java proxy throws when null comes back for a
     * primitive return type, so such methods need a value of the right type, as stub(false) gives.
     */
    private inline fun <reified T> stub(answer: Any? = null): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.returnType == String::class.java) "text" else answer
        } as T

    @Test
    fun welcomeSkipGoesOnAnonymouslyAndAFailedSkipShowsAnAlert() = offMainThread {
        // Welcome view model with a shopper account stub that answers Success(Unit) to every
        // non-String call.
        val welcome = DefaultWelcomeViewModel(
            session, Executors.newSingleThreadExecutor().asCoroutineDispatcher(), settingsInteractor,
            dependencies(),
            stub<ShopperAccountInteractor>(Outcome.Success(Unit)),
        )
        // Every view model in this class is attached with its arguments and made active before any
        // intent is dispatched.
        welcome.onAttached(WelcomeArguments)
        welcome.onActive()
        welcome.dispatchIntent(WelcomeIntent.OnSkipConfirmedPressed)
        // withTimeout fails the test if no event comes within 10 000 ms; first() takes only the
        // first external event.
        assertEquals(WelcomeExternalEvent.DidSkip, withTimeout(10_000) { welcome.externalEvents.first() })
        // After the skip the stored welcome flag says not to show the screen again.
        assertEquals(false, (settingsInteractor.shouldShowWelcomeScreen().getOrNull())?.shouldShow)

        // With the backend gone the shopper can't be made anonymous: the skip shows an alert and goes nowhere
        Backend.stop()
        // The second skip must end with an alert in the view state, and the session, read as it
        // stands without a refresh, is Unauthenticated, though the first skip went on anonymously.
        welcome.dispatchIntent(WelcomeIntent.OnSkipConfirmedPressed)
        withTimeout(10_000) { welcome.viewStateFlow.first { it.alert != null } }
        assertTrue(session.authenticationStatus is AuthenticationStatus.Unauthenticated)
    }

    /**
     * Created on first use, so tests that never touch it do not build the tenant sign-in clients.
     */
    private val accounts by lazy {
        // Shopper account interactor over the session, the account repository and a tenant account
        // repository for sign-in and forgot-password calls, with settings and phone auth.
        DefaultShopperAccountInteractor(
            Dispatchers.IO, session, accountRepository,
            DefaultTenantAccountRepository(
                DefaultTenantAccountRemoteDataSource(
                    AccountSignInApi(null, http, defaultErrorHandler = errorHandler, basePath = baseUrl),
                    AccountForgotPasswordApi(null, http, defaultErrorHandler = errorHandler, basePath = baseUrl),
                ),
            ),
            logger, config, settingsInteractor, phoneAuth,
        )
    }

    /**
     * With the default strings stub every string lookup answers text; some tests pass the Android
     * string provider instead. Formatters get three stubs, and each call builds a fresh
     * ViewModelProvider and navigation tracker.
     */
    private fun dependencies(strings: SwiftlyStringProvider = stub()) =
        ViewModelDependencies(config, logger, Formatters(stub(), stub(), stub()), strings, ViewModelProvider(), ScreenNavigationTrackerImpl())

    @Test
    fun thePushPromptRecordsARefusalAndTurnsTheAccountsOptInOnWhenAllowed() = offMainThread {
        session.setAnonymous()
        // Opt-in status kept through the shared settings factory, read back directly to see what
        // the view model stored.
        val optInStatus = DefaultOptInStatusLocalLocalDataSource(settingsFactory)
        // Every call on this permissions controller throws while allowed is false and returns Unit
        // once it is true, whichever method is called.
        var allowed = false
        val permissions = Proxy.newProxyInstance(PermissionsController::class.java.classLoader, arrayOf(PermissionsController::class.java)) { _, _, _ ->
            if (allowed) Unit else throw IllegalStateException("refused")
        } as PermissionsController
        // Push prompt over the lazy accounts interactor and an opt-in interactor whose remote
        // source is a stub.
        val prompt = DefaultPushNotificationPromptViewModel(
            Executors.newSingleThreadExecutor().asCoroutineDispatcher(), accounts, session,
            dependencies(AndroidSwiftlyStringProvider(RuntimeEnvironment.getApplication())), MobileSwiftlyPermissionController(permissions),
            DefaultOptInStatusInteractor(DefaultOptInStatusRepository(optInStatus, DefaultOptInStatusRemoteDataSource(stub()))),
        )
        prompt.onAttached(PushNotificationPromptArguments)
        prompt.onActive()
        // With the permission refused, enabling ends as DidClickNotNow and the local opt-in is
        // stored as false.
        prompt.dispatchIntent(PushNotificationPromptIntent.OnPermissionEnabled)
        assertEquals(PushNotificationPromptExternalEvent.DidClickNotNow, withTimeout(10_000) { prompt.externalEvents.first() })
        assertEquals(Outcome.Success(false), optInStatus.getOptInStatus())

        // Once allowed, the same intent enables notifications; both the account's optInPush read
        // back from the service and the local status become true.
        allowed = true
        prompt.dispatchIntent(PushNotificationPromptIntent.OnPermissionEnabled)
        assertEquals(PushNotificationPromptExternalEvent.DidClickEnableNotifications, withTimeout(10_000) { prompt.externalEvents.first() })
        assertEquals(true, (accounts.getShopperAccount(true) as Outcome.Success).value?.attributes?.optInPush)
        assertEquals(Outcome.Success(true), optInStatus.getOptInStatus())

        // With the backend gone the account can't be updated: the button shows the failure
        Backend.stop()
        // Waits until the enable button shows Failed; no external event is awaited here.
        prompt.dispatchIntent(PushNotificationPromptIntent.OnPermissionEnabled)
        withTimeout(10_000) { prompt.viewStateFlow.first { it.enableButtonViewState.state == SwiftlyButtonState.Failed } }
    }

    @Test
    fun togglingPushWritesTheAccountsOptInAndAFailedWriteLeavesTheAccountAsItWas() = offMainThread {
        session.setAnonymous()
        val optInStatus = DefaultOptInStatusLocalLocalDataSource(settingsFactory)
        // Reports Granted for getPermissionState and returns Unit for any other call.
        val permissions = Proxy.newProxyInstance(PermissionsController::class.java.classLoader, arrayOf(PermissionsController::class.java)) { _, method, _ ->
            if (method.name == "getPermissionState") dev.icerock.moko.permissions.PermissionState.Granted else Unit
        } as PermissionsController
        // Inside this test, settings names the view model and hides the class field of the same
        // name.
        val settings = DefaultNotificationSettingsViewModel(
            Executors.newSingleThreadExecutor().asCoroutineDispatcher(), dependencies(AndroidSwiftlyStringProvider(RuntimeEnvironment.getApplication())),
            accounts, DefaultOptInStatusInteractor(DefaultOptInStatusRepository(optInStatus, DefaultOptInStatusRemoteDataSource(stub()))),
            MobileSwiftlyPermissionController(permissions),
        )
        settings.onAttached(NotificationSettingsArguments)
        settings.onActive()
        // Granted with nothing stored counts as opted in: the push item is added, switched on
        withTimeout(10_000) { settings.viewStateFlow.first { it.notificationSettings.singleOrNull()?.isEnabled == true } }
        // The account reads optInPush true right after the screen opens, before any toggle.
        assertEquals(true, (accounts.getShopperAccount(true) as Outcome.Success).value?.attributes?.optInPush)

        // onToggle on the single push item is how a tap is sent; the wait below needs the state to
        // show it switched off.
        settings.viewState.notificationSettings.single().onToggle(false)
        withTimeout(10_000) { settings.viewStateFlow.first { it.notificationSettings.single().isEnabled == false } }
        // Switching off reaches both the account and the local status.
        assertEquals(false, (accounts.getShopperAccount(true) as Outcome.Success).value?.attributes?.optInPush)
        assertEquals(Outcome.Success(false), optInStatus.getOptInStatus())

        // With the backend gone the account can't be written: the switch and the stored status follow the tap, the account does not
        Backend.stop()
        settings.viewState.notificationSettings.single().onToggle(true)
        withTimeout(10_000) { settings.viewStateFlow.first { it.notificationSettings.single().isEnabled } }
        // The account is read with false here and still shows the value from before the failed
        // write.
        assertEquals(false, (accounts.getShopperAccount(false) as Outcome.Success).value?.attributes?.optInPush)
        assertEquals(Outcome.Success(true), optInStatus.getOptInStatus())
    }

    @Test
    fun aShortCodeCantBeSentAndAWrongCodeIsShownAsAnError() {
        AndroidFirebaseAuthenticatorActivityProviderImpl.expectedActivityClass = Activity::class.java
        AndroidFirebaseAuthenticatorActivityProviderImpl.onActivityStarted(Robolectric.buildActivity(Activity::class.java).get())
        offMainThread {
            session.setAnonymous()
            val sent = phoneAuth.sendCodeToPhone("+15555550142")
            val codeId = ((sent as Outcome.Success).value as PhoneAuthInteractor.SendCodeToPhoneResult.CodeSent).codeId
            // The permission controller's stub answers false to every non-String call.
            val verification = DefaultCodeVerificationViewModel(
                phoneAuth, accounts, session, Executors.newSingleThreadExecutor().asCoroutineDispatcher(), dependencies(),
                MobileSwiftlyPermissionController(stub(false)), SystemTimeProvider, settingsInteractor,
            )
            verification.onAttached(CodeVerificationArguments(codeId, "+15555550142"))
            verification.onActive()
            // A two-digit code leaves Continue Inactive; the wait matches the state whose code is
            // 12 so the button is read from that very state.
            verification.dispatchIntent(CodeVerificationIntent.OnCodeChanged("12"))
            val short = withTimeout(10_000) { verification.viewStateFlow.first { it.code == "12" } }
            assertEquals(SwiftlyButtonState.Inactive, short.continueButtonViewState.state)

            // A wrong code shows an alert and marks the button Failed.
            verification.dispatchIntent(CodeVerificationIntent.OnCodeChanged("000000"))
            verification.dispatchIntent(CodeVerificationIntent.OnVerifyPressed)
            val refused = withTimeout(10_000) { verification.viewStateFlow.first { it.alertViewState != null } }
            assertEquals(SwiftlyButtonState.Failed, refused.continueButtonViewState.state)

            // Retry, not Verify, sends the corrected code; the shopper ends signed in, as the
            // refresh confirms.
            verification.dispatchIntent(CodeVerificationIntent.OnCodeChanged("123456"))
            verification.dispatchIntent(CodeVerificationIntent.OnRetryPressed)
            assertTrue(withTimeout(10_000) { verification.externalEvents.first() } is CodeVerificationExternalEvent.DidSucceed)
            assertTrue(session.refreshAuthentication() is AuthenticationStatus.Authenticated)
        }
    }

    @Test
    fun phoneSignInSendsACodeOnlyForAValidNumberAndAFailedSkipShowsAnAlert() {
        AndroidFirebaseAuthenticatorActivityProviderImpl.expectedActivityClass = Activity::class.java
        AndroidFirebaseAuthenticatorActivityProviderImpl.onActivityStarted(Robolectric.buildActivity(Activity::class.java).get())
        offMainThread {
            session.setAnonymous()
            // Phone view model with a validator and an input normalizer; the number it sends is
            // derived from what is typed.
            val phone = DefaultSignInWithPhoneViewModel(
                phoneAuth, DefaultPhoneValidator(), Executors.newSingleThreadExecutor().asCoroutineDispatcher(), session, dependencies(),
                MobileSwiftlyPermissionController(stub()), accounts, authenticator, settingsInteractor, PhoneInputNormalizer(),
            )
            phone.onAttached(SignInWithPhoneArguments(SignInWithPhoneArguments.UserAction.SignInOrCreateProfileAndProceed, false))
            phone.onActive()
            // 555-01 is marked INVALID and Continue stays Inactive.
            phone.dispatchIntent(SignInWithPhoneIntent.OnPhoneChanged("555-01"))
            val invalid = withTimeout(10_000) { phone.viewStateFlow.first { it.phone == "555-01" } }
            assertEquals(SignInWithPhoneViewState.PhoneValidation.INVALID, invalid.phoneValidation)
            assertEquals(SwiftlyButtonState.Inactive, invalid.continueButtonViewState.state)

            // Continue with a bad number sends nothing; with a good one the code goes to the number in E.164
            phone.dispatchIntent(SignInWithPhoneIntent.OnContinuePressed)
            // Only the first external event is read, so had the bad number sent a code, that event
            // would carry it and the number check below would fail.
            phone.dispatchIntent(SignInWithPhoneIntent.OnPhoneChanged("(555) 555-0142"))
            phone.dispatchIntent(SignInWithPhoneIntent.OnContinuePressed)
            val sent = withTimeout(10_000) { phone.externalEvents.first() } as SignInWithPhoneExternalEvent.DidSendVerificationCode
            assertEquals("+15555550142", sent.phoneNumber)

            // With Backend stopped, a confirmed skip sets showSkipError instead of going on.
            Backend.stop()
            phone.dispatchIntent(SignInWithPhoneIntent.OnSkipConfirmed)
            withTimeout(10_000) { phone.viewStateFlow.first { it.showSkipError != null } }
        }
    }

    @Test
    fun aMagicLinkGoesOnlyToAWellFormedAddressAndSignsTheShopperIn() {
        AndroidFirebaseAuthenticatorActivityProviderImpl.expectedActivityClass = Activity::class.java
        AndroidFirebaseAuthenticatorActivityProviderImpl.onActivityStarted(Robolectric.buildActivity(Activity::class.java).get())
        offMainThread {
            session.setAnonymous()
            // Magic link view model; the address it sends to is stored through the settings
            // interactor.
            val magicLink = DefaultFirebaseMagicLinkLoginViewModel(
                Executors.newSingleThreadExecutor().asCoroutineDispatcher(), dependencies(AndroidSwiftlyStringProvider(RuntimeEnvironment.getApplication())),
                authenticator, settingsInteractor, accounts, session,
            )
            magicLink.onAttached(FirebaseMagicLinkLoginArguments(null))
            magicLink.onActive()
            // The send press comes between the two address changes, so it acts on the badly formed
            // address.
            magicLink.dispatchIntent(FirebaseMagicLinkLoginIntent.OnEmailChanged("ana-at-example"))
            magicLink.dispatchIntent(FirebaseMagicLinkLoginIntent.OnSendMagicLinkPressed)
            magicLink.dispatchIntent(FirebaseMagicLinkLoginIntent.OnEmailChanged("ana@example.com"))
            // The badly formed address got no link: the form is still up and no address is kept
            val form = withTimeout(10_000) { magicLink.viewStateFlow.first { it.emailInputViewState?.text == "ana@example.com" } }
            assertEquals(SwiftlyButtonState.Active, form.submitButtonViewState.state)
            assertEquals(null, settingsInteractor.getMagicLinkEmail().getOrNull())

            // With a good address the send hides the input and stores the address for the link
            // sign-in.
            magicLink.dispatchIntent(FirebaseMagicLinkLoginIntent.OnSendMagicLinkPressed)
            withTimeout(10_000) { magicLink.viewStateFlow.first { it.emailInputViewState == null } }
            assertEquals("ana@example.com", settingsInteractor.getMagicLinkEmail().getOrNull())

            // Receiving the link signs the shopper in; authenticationStatus is read as it stands,
            // without a refresh.
            magicLink.dispatchIntent(FirebaseMagicLinkLoginIntent.OnMagicLinkReceived("https://link.example/sign-in"))
            assertTrue(withTimeout(10_000) { magicLink.externalEvents.first() } is FirebaseMagicLinkLoginExternalEvent.DidAuthenticate)
            assertTrue(session.authenticationStatus is AuthenticationStatus.Authenticated)
        }
    }

    @Test
    fun aDeletedAccountShowsTheRequestSentThenSignsOutAndAFailedDeletionShowsAsFailed() = offMainThread {
        session.setAnonymous()
        // Delete account view model over the accounts interactor and the session.
        val deletion = DefaultDeleteAccountViewModel(
            Executors.newSingleThreadExecutor().asCoroutineDispatcher(), accounts, session, DefaultPhoneValidator(), dependencies(),
        )
        deletion.onAttached(DeleteAccountArguments)
        deletion.onActive()
        // Confirming moves the request status to Sent.
        deletion.dispatchIntent(DeleteAccountIntent.OnDeleteConfirm)
        withTimeout(10_000) { deletion.viewStateFlow.first { it.deleteAccountRequestStatus == DeleteAccountRequestStatus.Sent } }
        // Go home then asks for sign-out, and the session is anonymous afterwards.
        deletion.dispatchIntent(DeleteAccountIntent.OnGoHomePressed)
        assertEquals(DeleteAccountExternalEvent.SignOut, withTimeout(10_000) { deletion.externalEvents.first() })
        assertTrue(session.authenticationStatus is AuthenticationStatus.Anonymous)

        // Once Backend is stopped, a second confirm must end as Failed.
        Backend.stop()
        deletion.dispatchIntent(DeleteAccountIntent.OnDeleteConfirm)
        withTimeout(10_000) { deletion.viewStateFlow.first { it.deleteAccountRequestStatus == DeleteAccountRequestStatus.Failed } }
    }

    @Test
    fun tappingTheAppPermissionsRowOpensTheSystemAppSettings() = offMainThread {
        // Attached but never made active; the single app-settings row's onClick is called straight
        // from the current view state.
        val appSettings = DefaultAppSettingsViewModel(
            Executors.newSingleThreadExecutor().asCoroutineDispatcher(), dependencies(AndroidSwiftlyStringProvider(RuntimeEnvironment.getApplication())),
        )
        appSettings.onAttached(AppSettingsArguments)
        appSettings.viewState.appSettings.single().onClick.invoke()
        assertEquals(AppSettingsExternalEvent.DidClickAppSettings, withTimeout(10_000) { appSettings.externalEvents.first() })
    }

    @Test
    fun tenantLoginNeedsAPasswordAndShowsAWrongOneAsAnError() = offMainThread {
        session.setAnonymous()
        // Tenant login view model with a phone number formatter.
        val login = DefaultLordaRelViewModel(
            session, accounts, DefaultPhoneNumberFormatter(), Executors.newSingleThreadExecutor().asCoroutineDispatcher(), dependencies(),
        )
        login.onAttached(LordaRelArguments)
        login.onActive()
        // No password typed: Continue can't be pressed
        assertEquals(SwiftlyButtonState.Inactive, login.viewState.continueButtonViewState.state)

        // wrong-pass is refused: an in-content alert and a Failed button.
        login.dispatchIntent(LordaRelIntent.OnPasswordChanged("wrong-pass"))
        login.dispatchIntent(LordaRelIntent.OnContinuePressed)
        val refused = withTimeout(10_000) { login.viewStateFlow.first { it.inContentAlertViewState != null } }
        assertEquals(SwiftlyButtonState.Failed, refused.continueButtonViewState.state)

        // grocer-pass-1 is accepted and the view model reports DidSucceed.
        login.dispatchIntent(LordaRelIntent.OnPasswordChanged("grocer-pass-1"))
        login.dispatchIntent(LordaRelIntent.OnContinuePressed)
        assertEquals(LordaRelExternalEvent.DidSucceed, withTimeout(10_000) { login.externalEvents.first() })
    }

    @Test
    fun signUpFormComesFromTheMetadataAndAFailedUpdateKeepsTheStoredAccount() = offMainThread {
        // The registration form is read straight from the account repository; single() needs
        // exactly one EMAIL field, and it must be required.
        val form = (accountRepository.getShopperAttributesInputFields(ShopperAttributeInput.AttributesUsage.REGISTRATION) as Outcome.Success).value
        assertTrue(form.single { it.id == "EMAIL" }.isRequired)

        // Only the given name varies; family name and email are fixed, a single true sits in the
        // tenth position and waysToShop is null.
        fun attributes(givenName: String) = ShopperAttributes(
            givenName, "Reyes", null, null, "ana@example.com", null, null, null, null, true, null, null, null, null, null, null, waysToShop = null,
        )
        // Creating the account returns it with the given name that was sent.
        val created = (accounts.createShopperAccount(attributes("Ana")) as Outcome.Success).value
        assertEquals("Ana", created.attributes.givenName)

        // With Backend stopped the update returns an error outcome rather than throwing.
        Backend.stop()
        assertTrue(accounts.updateShopperAccount(attributes("Bo")) is Outcome.Error)
        // The account kept on the device is still the registered one
        assertEquals("Ana", (accounts.getShopperAccount(false) as Outcome.Success).value?.attributes?.givenName)
    }

    @Test
    fun completingTheAccountNeedsItsRequiredFieldsTakesAScannedCardAndShowsAFailedSignUp() = offMainThread {
        session.setAnonymous()
        // Scan interactor over a products repository built like the one in the shopping list test;
        // the test drives it by writing to barcodeState.
        val scan = DefaultScanInteractor(
            DefaultProductsRepository(
                DefaultProductsRemoteDataSource(
                    ProductsApi(null, http, errorHandler = errorHandler, basePath = baseUrl),
                    ProductRoutesApi(null, http, errorHandler = errorHandler, baseUrlOverride = baseUrl), config,
                ),
                DefaultSearchRepository(DefaultSearchRemoteDataSource(SearchRouteApi(null, http, errorHandler = errorHandler, baseUrlOverride = baseUrl), config, logger)),
                config,
            ),
        )
        // Complete-account view model over accounts, session and the scan interactor.
        val complete = DefaultCompleteShopperAccountViewModel(
            Executors.newSingleThreadExecutor().asCoroutineDispatcher(), dependencies(AndroidSwiftlyStringProvider(RuntimeEnvironment.getApplication())),
            accounts, session, scan,
        )
        complete.onAttached(CompleteShopperAccountArguments)
        complete.onActive()
        // Reads the text value of the one Text input with this id; single() fails if there are
        // none or several.
        fun CompleteShopperAccountViewState.text(id: String) = inputs.filterIsInstance<ShopperAttributeInput.Text>().single { it.id == id }.textValue
        // The registration form comes prefilled from the account, so it can be sent as it is
        val prefilled = withTimeout(10_000) { complete.viewStateFlow.first { it.inputs.isNotEmpty() } }
        // Dana comes from the account the service holds, and Sign up is Active from the start.
        assertEquals("Dana", prefilled.text("GIVEN_NAME"))
        assertEquals(SwiftlyButtonState.Active, prefilled.signUpButtonViewState.state)

        // A blank required field closes the sign-up; a scanned card fills the loyalty number
        complete.dispatchIntent(CompleteShopperAccountIntent.OnTextChanged("GIVEN_NAME", "  "))
        // The wait needs both the emptied given name, two spaces read back as empty, and the
        // scanned number in one state, and that state keeps Sign up Inactive.
        scan.barcodeState.value = "40099999999"
        val blank = withTimeout(10_000) { complete.viewStateFlow.first { it.text("GIVEN_NAME").isEmpty() && it.text("MANUAL_LOYALTY_ID") == "40099999999" } }
        assertEquals(SwiftlyButtonState.Inactive, blank.signUpButtonViewState.state)

        // With a given name again, signing up completes and the account read back holds both the
        // new name and the scanned number.
        complete.dispatchIntent(CompleteShopperAccountIntent.OnTextChanged("GIVEN_NAME", "Ada"))
        complete.dispatchIntent(CompleteShopperAccountIntent.OnSignUpPressed)
        assertEquals(CompleteShopperAccountExternalEvent.DidCompleteShopperAccount, withTimeout(10_000) { complete.externalEvents.first() })
        val saved = (accounts.getShopperAccount(true) as Outcome.Success).value?.attributes
        assertEquals("Ada" to "40099999999", saved?.givenName to saved?.loyaltyId)

        // With the backend gone the account can't be registered: the form shows an error and stays
        Backend.stop()
        // The failed sign-up shows a toast and leaves the button Active, so the form can be sent
        // again.
        complete.dispatchIntent(CompleteShopperAccountIntent.OnSignUpPressed)
        val failed = withTimeout(10_000) { complete.viewStateFlow.first { it.toastAlertViewState != null } }
        assertEquals(SwiftlyButtonState.Active, failed.signUpButtonViewState.state)
    }

    @Test
    fun withoutASignedInUserOnlyATokenOverrideAuthenticates() = offMainThread {
        // Firebase was signed out when the fields were built, so refreshing fails with
        // REFRESH_ERROR; Nothing only fits the expected value's type, since type arguments are
        // erased at runtime.
        assertEquals(
            AuthenticationStatus.Unauthenticated<Nothing>(UnauthenticatedReason.REFRESH_ERROR),
            session.refreshAuthentication(),
        )
        // An override token alone authenticates, used as the bearer and reported back as the
        // current override.
        val overridden = session.setOverrideToken("debug-token") as AuthenticationStatus.Authenticated
        assertEquals("debug-token", overridden.data.bearerToken)
        assertEquals("debug-token", session.getCurrentTokenOverride())

        // Clearing it drops the session back to Unauthenticated and the override to null.
        assertTrue(session.clearOverrideToken() is AuthenticationStatus.Unauthenticated)
        assertEquals(null, session.getCurrentTokenOverride())
    }
}
