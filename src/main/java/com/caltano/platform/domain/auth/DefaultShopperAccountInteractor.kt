/*
 * Keeps the shopper's account state in step with authentication and the phone-code app card login
 * flow, sitting between callers and the shopper-account, tenant-account, settings and phone-auth
 * collaborators. Repository calls that return an account push it into shopperAccountFlow.
 * shopperAccountWithAuthFlow pairs that account with an auth status and is written by
 * updateShopperAccountFlow; a collection block launched at construction is given this instance.
 * Each call reads from the settings interactor whether the app card flow is active. The
 * verification id and phone number that startAppCardLoginFlow stores are cleared when the flow
 * finishes or when a store is chosen inside it.
 */
package com.caltano.platform.domain.auth

import com.caltano.platform.domain.auth.model.ShopperAttributeInput

import com.caltano.platform.data.auth.DefaultShopperAccountRepository
import com.caltano.platform.data.shopperaccount.tenantaccount.DefaultTenantAccountRepository
import com.caltano.platform.domain.auth.firebase.FirebasePhoneAuthInteractor
import com.caltano.platform.domain.auth.model.CompleteAccountAction
import com.caltano.platform.domain.auth.model.LoginWithStoreResult
import com.caltano.platform.domain.auth.model.SaveLoyaltyIdResult
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.auth.model.ShopperAccountAuthenticationData
import com.caltano.platform.domain.auth.model.ShopperAccountUpdateResult
import com.caltano.platform.domain.auth.model.ShopperAccountWithAuthInfo
import com.caltano.platform.domain.auth.model.ShopperAttributes
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.AuthSkip
import com.caltano.platform.framework.log.DefaultSwiftlyLogger
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.Outcome.Success
import com.caltano.platform.framework.outcome.flatMapSuccess
import com.caltano.platform.util.logger
import app.data.callbacks.ScopeFactory
import app.lambdas2.CompleteAccountActionResolver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DefaultShopperAccountInteractor(
    coroutineDispatcher: CoroutineDispatcher,
    internal val sessionInteractor: DefaultSessionInteractor,
    internal val shopperAccountRepository: DefaultShopperAccountRepository,
    internal val tenantAccountRepository: DefaultTenantAccountRepository,
    private val swiftlyLogger: DefaultSwiftlyLogger,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val settingsInteractor: DefaultSettingsInteractor,
    private val phoneAuthInteractor: FirebasePhoneAuthInteractor,
) : ShopperAccountInteractor {

    /**
     * Coroutine scope that owns the launched collection block; getShopperIdOrNull also switches to
     * its context, so both run on the injected dispatcher.
     */
    private val scope = ScopeFactory.createScope(coroutineDispatcher)

    /**
     * Optional job that getShopperIdOrNull joins before reading the cached account; it stays null
     * unless something assigns it.
     */
    internal var job: Job? = null

    /**
     * Holds the latest account seen from a create, get or update call; it is null until one of
     * them succeeds.
     */
    override val shopperAccountFlow = MutableStateFlow<ShopperAccount?>(null)

    /**
     * Starts with both account and auth status null, and changes only through
     * updateShopperAccountFlow.
     */
    internal val shopperAccountWithAuthFlow =
        MutableStateFlow(ShopperAccountWithAuthInfo(null, null))

    /**
     * The property initializers above run before this block, so the scope and both flows already
     * exist when the launched block starts using this instance.
     */
    init {
        scope.launch {
            AuthStatusCollectionBlock(this@DefaultShopperAccountInteractor)()
        }
    }

    /**
     * Asks the phone-auth interactor to validate with only the stored verification id, to learn
     * whether the flow still needs a loyalty id or a store. Any other result, including a
     * successful validation (its error is null), falls through to the default check.
     */
    private suspend fun appCardLoginFlowOperationCheck(
        forceRefresh: Boolean,
        authStatus: AuthenticationStatus<*>,
    ): Outcome<CompleteAccountAction, Error> {
        // A failed settings read becomes null here, so validation is still attempted rather than
        // the error being returned.
        val verificationId =
            settingsInteractor.getAppCardLoginFlowVerificationId().getOrNull()

        return phoneAuthInteractor.validateCode(
            verificationId ?: "",
            null,
            null
        ).let { outcome ->
            when ((outcome as? Outcome.Error)?.error) {
                is PhoneAuthInteractor.ValidateCodeError.LinkLoyaltyIdRequired -> Success(
                    CompleteAccountAction.LinkLoyaltyId
                )

                is PhoneAuthInteractor.ValidateCodeError.StoreSelectionRequired -> Success(
                    CompleteAccountAction.SelectStore
                )

                else -> defaultLoginFlowOperationCheck(forceRefresh, authStatus)
            }
        }
    }

    /**
     * The created account is emitted before the outcome is returned, so collectors of
     * shopperAccountFlow see it as soon as the call completes.
     */
    override suspend fun createShopperAccount(shopperAttributes: ShopperAttributes):
            Outcome<ShopperAccount, Error> =
        shopperAccountRepository.createShopperAccount(shopperAttributes)
            .doOnSuccess {
                shopperAccountFlow.emit(it)
            }

    /**
     * Chooses the next account step. Any tenant operation other than AUTHENTICATED means
     * LinkLoyaltyId. With AUTHENTICATED, a missing account also means LinkLoyaltyId, an Anonymous
     * status means SelectStore, and otherwise the resolver decides from the cached account.
     */
    private suspend fun defaultLoginFlowOperationCheck(
        forceRefresh: Boolean,
        authStatus: AuthenticationStatus<*>,
    ): Outcome<CompleteAccountAction, Error> {
        return shopperAccountRepository.getRequiredTenantAccountOperation()
            .flatMapSuccess { operation ->
                if (operation == TenantAccountFlowOperation.AUTHENTICATED) {
                    // This fetch also refreshes shopperAccountFlow, so the resolver call below
                    // reads the account that was just loaded.
                    getShopperAccountWithAuth(forceRefresh)
                        .mapSuccess {
                            if (it == null) {
                                CompleteAccountAction.LinkLoyaltyId
                            } else if (it.authStatus is AuthenticationStatus.Anonymous) {
                                CompleteAccountAction.SelectStore
                            } else {
                                // The cast is unchecked at compile time, so a resolver result of
                                // another type throws ClassCastException here instead of returning
                                // an Outcome error.
                                CompleteAccountActionResolver(2)(shopperAccountFlow.value) as CompleteAccountAction
                            }
                        }
                } else {
                    Success(CompleteAccountAction.LinkLoyaltyId)
                }
            }
    }

    /**
     * Clears both app card values; the Outcomes from the setters are not inspected.
     */
    override suspend fun finishAppCardLoginFlow() {
        settingsInteractor.setAppCardLoginFlowVerificationId(null)
        settingsInteractor.setAppCardLoginFlowPhoneNumber(null)
    }

    /**
     * Every successful fetch is emitted, including a null account, so a refresh that finds no
     * account clears shopperAccountFlow.
     */
    override suspend fun getShopperAccount(forceRefresh: Boolean):
            Outcome<ShopperAccount?, Error> =
        shopperAccountRepository.getShopperAccount(forceRefresh)
            .doOnSuccess {
                shopperAccountFlow.emit(it)
            }

    override suspend fun getShopperAttributesInputFields(attributeUsage: ShopperAttributeInput.AttributesUsage) =
        shopperAccountRepository.getShopperAttributesInputFields(attributeUsage)

    /**
     * The app card branch is taken only when the settings read succeeds and returns true; a failed
     * read or false uses the default check.
     */
    override suspend fun getShopperAccountOperation(
        forceRefresh: Boolean,
        authStatus: AuthenticationStatus<*>,
    ): Outcome<CompleteAccountAction, Error> {
        val shouldContinueAppCardLoginFlow =
            settingsInteractor.getIsInAppCardLoginFlow().getOrNull() == true
        return if (shouldContinueAppCardLoginFlow.not()) {
            defaultLoginFlowOperationCheck(
                forceRefresh = forceRefresh,
                authStatus = authStatus
            )
        } else {
            appCardLoginFlowOperationCheck(
                forceRefresh = forceRefresh,
                authStatus = authStatus
            )
        }
    }

    /**
     * Refreshes the account, then returns the cached account-and-auth pair rather than building
     * one from the fetched account. It returns null when no account was found. For example, a
     * fetch returning an account while the pair still holds (null, Anonymous) yields that stale
     * pair.
     */
    override suspend fun getShopperAccountWithAuth(forceRefresh: Boolean):
            Outcome<ShopperAccountWithAuthInfo?, Error> {
        return getShopperAccount(forceRefresh).mapSuccess {
            it?.let {
                shopperAccountWithAuthFlow.value
            }
        }
    }

    /**
     * Synchronous read of the current pair, with no fetch.
     */
    fun getShopperAccountWithAuth() = shopperAccountWithAuthFlow.value

    /**
     * Waits for any job stored in job to finish before looking at the cache, then falls back to a
     * non-forced fetch when nothing is cached. A failed fetch gives null.
     */
    override suspend fun getShopperIdOrNull(): String? {
        withContext(scope.coroutineContext) {
            job?.join()
        }
        return withContext(scope.coroutineContext) {
            (shopperAccountFlow.value ?: getShopperAccount(false).getOrNull())?.id
        }
    }

    /**
     * After the tenant login succeeds, forces an account refresh so shopperAccountFlow holds the
     * logged-in account. Only success or failure is returned to the caller.
     */
    override suspend fun loginWithTenantAccount(loyaltyId: String) =
        tenantAccountRepository.loginWithTenantAccount(loyaltyId)
            .flatMapSuccess { getShopperAccount(forceRefresh = true) }
            .mapSuccess { }

    override suspend fun deleteShopperAccount(): Outcome<Unit, Error> = shopperAccountRepository.deleteShopperAccount()

    /**
     * Any success payload from the tenant API is discarded to Unit.
     */
    override suspend fun sendForgotPasswordEmail(): Outcome<Unit, Error> =
        tenantAccountRepository.api.sendForgotPasswordEmail().mapSuccess { }

    /**
     * Outside the app card flow this does nothing and succeeds. Inside it, the session is set
     * anonymous, and the returned status decides the result: Anonymous logs AuthSkip and succeeds,
     * Unauthenticated logs its reason and gives Error.Server, and any other status gives
     * Error.Unknown.
     */
    override suspend fun skipStoreSelection(): Outcome<Unit, Error> {
        val shouldContinueAppCardLoginFlow =
            settingsInteractor.getIsInAppCardLoginFlow().getOrNull() == true
        return if (!shouldContinueAppCardLoginFlow) {
            return Outcome.Success(Unit)
        } else {
            sessionInteractor.setAnonymous().let { auth ->
                when (auth) {
                    is AuthenticationStatus.Anonymous -> {
                        swiftlyLogger.logEvent(AuthSkip)
                        Success(Unit)
                    }

                    is AuthenticationStatus.Unauthenticated -> {
                        logger.i(tag = "ShopperAccountInteractor") {
                            "Could not skip store selection: ${auth.reason.name}"
                        }
                        Outcome.Error(
                            Error.Server
                        )
                    }

                    else -> {
                        logger.i(tag = "ShopperAccountInteractor") {
                            "Could not skip store selection: " +
                                    "User Authenticated or Authenticating"
                        }
                        Outcome.Error(
                            Error.Unknown(null)
                        )
                    }
                }
            }
        }
    }

    /**
     * The phone number is written only if storing the verification id succeeded. A failure at
     * either step is reported as SettingsError.
     */
    override suspend fun startAppCardLoginFlow(
        verificationId: String,
        phoneNumber: String,
    ): Outcome<Unit, ShopperAccountInteractor.StartAppCardLoginFlowError> {
        return settingsInteractor.setAppCardLoginFlowVerificationId(verificationId)
            .flatMapSuccess {
                settingsInteractor.setAppCardLoginFlowPhoneNumber(phoneNumber)
            }
            .mapError {
                ShopperAccountInteractor.StartAppCardLoginFlowError.SettingsError
            }
    }

    /**
     * A null or empty stored id means there is nothing to sync, and the call succeeds without
     * touching the account.
     */
    override suspend fun syncPreSelectedStore(): Outcome<Unit, Error> {
        val preSelectedStoreId =
            settingsInteractor.getStoreSelectedBeforeLoginId().getOrNull()
        return if (preSelectedStoreId.isNullOrEmpty()) {
            return Outcome.Success(Unit)
        } else {
            // The pre-selected store is only synced once
            settingsInteractor.setStoreSelectedBeforeLoginId(null)
            // The stored id is cleared before this update runs, so a failed update is not
            // attempted again on a later call.
            updateSelectedStore(preSelectedStoreId)
                .mapSuccess { }
        }
    }

    /**
     * Sends an attribute set in which only selectedStore is filled and every other field is null,
     * and emits the resulting account on success.
     */
    override suspend fun updateSelectedStore(
        selectedStore: String
    ): Outcome<ShopperAccount?, Error> =
        shopperAccountRepository.updateShopperAccount(
            ShopperAttributes(
                givenName = null, surName = null, dob = null, phone = null, email = null, zipCode = null, street = null,
                city = null, state = null, optInAccount = null, optInEmail = null, optInPush = null,
                selectedStore = selectedStore, optInOver21 = null, paypalEmail = null, venmoAccount = null, waysToShop = null,
            )
        ).doOnSuccess {
            shopperAccountFlow.emit(it)
        }

    override suspend fun updateShopperAccount(shopperAttributes: ShopperAttributes):
            Outcome<ShopperAccountUpdateResult, Error> {
        // Compares with the cached account. When nothing is cached, any non-null store counts as
        // changed.
        val storeChanged = shopperAttributes.selectedStore !=
                shopperAccountFlow.value?.attributes?.selectedStore
        // The app card path applies only to a non-empty store that differs from the cached one and
        // only while the flow is active. For example, selecting "5" when the cache already holds
        // "5" gives false, so a normal update follows.
        val shouldContinueAppCardLoginFlow =
            if (shopperAttributes.selectedStore.isNullOrEmpty() or !storeChanged) {
                false
            } else {
                settingsInteractor.getIsInAppCardLoginFlow().getOrNull() == true
            }
        // The null check repeats a case already covered by shouldContinueAppCardLoginFlow being
        // false, and it lets the else branch use selectedStore as non-null.
        return if (shopperAttributes.selectedStore == null || !shouldContinueAppCardLoginFlow) {
            shopperAccountRepository.updateShopperAccount(shopperAttributes)
                .doOnSuccess {
                    shopperAccountFlow.emit(it)
                }
                .mapSuccess { ShopperAccountUpdateResult.ShopperAccountResult(it) }
        } else {
            // Selecting a store completes the app card login flow
            updateSelectedStore(shopperAttributes.selectedStore)
                .flatMapSuccess {
                    // These setter Outcomes are ignored, so the result reports SUCCESS once the
                    // store update itself has succeeded.
                    settingsInteractor.setAppCardLoginFlowVerificationId(null)
                    settingsInteractor.setAppCardLoginFlowPhoneNumber(null)
                    Success(ShopperAccountUpdateResult.StoreUpdateWithAuthFlowResult(LoginWithStoreResult.SUCCESS))
                }
        }
    }

    /**
     * When the shopper id differs from the cached account, the local account data is deleted, and
     * then either only the auth status is updated (anonymous, with account updates for anonymous
     * turned off) or the account is fetched and paired with the status. When the id matches, only
     * the status in the pair is replaced.
     */
    internal suspend fun updateShopperAccountFlow(
        shopperId: String,
        authStatus: AuthenticationStatus<ShopperAccountAuthenticationData>,
        newShopperIdAttempts: Int,
    ) {
        if (shopperId != shopperAccountFlow.value?.id) {
            shopperAccountRepository.deleteAccountData()
            if (authStatus is AuthenticationStatus.Anonymous &&
                !appConfigurationProvider.authenticationConfiguration.shouldUpdateAccountForAnonymous
            ) {
                shopperAccountWithAuthFlow.emit(
                    shopperAccountWithAuthFlow.value.copy(
                        authStatus = authStatus
                    )
                )
                // Returning here leaves the account in the pair as it was, although the local
                // account data has already been deleted.
                return
            }
            getShopperAccount(forceRefresh = false)
                .doOnSuccess {
                    shopperAccountWithAuthFlow.emit(
                        ShopperAccountWithAuthInfo(it, authStatus)
                    )
                }
                .doOnError {
                    // Each retry re-enters the whole method with one fewer attempt. Starting at 8,
                    // up to nine fetches run before (null, authStatus) is emitted.
                    if (newShopperIdAttempts > 0) {
                        updateShopperAccountFlow(shopperId, authStatus, newShopperIdAttempts - 1)
                    } else {
                        shopperAccountWithAuthFlow.emit(
                            ShopperAccountWithAuthInfo(null, authStatus)
                        )
                    }
                }
        } else {
            shopperAccountWithAuthFlow.emit(
                shopperAccountWithAuthFlow.value.copy(
                    authStatus = authStatus
                )
            )
        }
    }

    /**
     * Validates the stored code together with the given loyalty id. Known validation errors come
     * back as Success values carrying a result enum, so callers can show them, while unlisted
     * errors become Error.Unknown.
     */
    override suspend fun validateAndLoginLoyaltyId(loyaltyId: String):
            Outcome<SaveLoyaltyIdResult, Error> {
        val verificationId =
            settingsInteractor.getAppCardLoginFlowVerificationId().getOrNull()
        val result = phoneAuthInteractor.validateCode(
            verificationId ?: "",
            null,
            ValidateCodeAttributes(
                loyaltyId = loyaltyId
            )
        )
        if (result !is Outcome.Success) {
            if (result is Outcome.Error) {
                return when (result.error) {
                    is PhoneAuthInteractor.ValidateCodeError.ExpiredCode ->
                        Success(SaveLoyaltyIdResult.SMS_CODE_EXPIRED)

                    is PhoneAuthInteractor.ValidateCodeError.InvalidCode ->
                        Success(SaveLoyaltyIdResult.SMS_CODE_INVALID)

                    is PhoneAuthInteractor.ValidateCodeError.InvalidLoyaltyId ->
                        Success(SaveLoyaltyIdResult.INVALID_ID)

                    is PhoneAuthInteractor.ValidateCodeError.IdAlreadyRegistered ->
                        Success(SaveLoyaltyIdResult.ID_ALREADY_REGISTERED)

                    else -> Outcome.Error(Error.Unknown(null))
                }
            }
            // Reached only for an outcome that is neither Success nor Error.
            return Outcome.Error(Error.Unknown(null))
        }
        // After validation succeeds, the session is refreshed before a forced account fetch, so
        // the token data read below belongs to the new login.
        sessionInteractor.refreshAuthentication()
        val account = shopperAccountRepository.getShopperAccount(true).getOrNull()
        if (account?.id != null) {
            // Without token data, the status carries an empty bearer token and an expiry of 0.
            val tokenData = sessionInteractor.currentAuthenticationData()
            updateShopperAccountFlow(
                account.id,
                AuthenticationStatus.Authenticated(
                    ShopperAccountAuthenticationData(
                        account.id,
                        tokenData?.bearerToken.orEmpty(),
                        tokenData?.expirationMs ?: 0L
                    )
                ),
                8
            )
        }
        // The result is SUCCESS even when the account fetch failed or returned no id, in which
        // case the pair is left unchanged.
        return Success(SaveLoyaltyIdResult.SUCCESS)
    }

    /**
     * Works like validateAndLoginLoyaltyId but sends the chosen store. Only an expired code and a
     * required loyalty id are mapped to result values; every other error is Error.Unknown.
     */
    override suspend fun validateAndLoginWithStoreSelected(storeId: String):
            Outcome<LoginWithStoreResult, Error> {
        val verificationId =
            settingsInteractor.getAppCardLoginFlowVerificationId().getOrNull()
        val result = phoneAuthInteractor.validateCode(
            verificationId ?: "",
            null,
            ValidateCodeAttributes(
                selectedStore = storeId
            )
        )
        if (result !is Outcome.Success) {
            if (result is Outcome.Error) {
                return when (result.error) {
                    is PhoneAuthInteractor.ValidateCodeError.ExpiredCode ->
                        Success(LoginWithStoreResult.SMS_CODE_EXPIRED)

                    is PhoneAuthInteractor.ValidateCodeError.LinkLoyaltyIdRequired ->
                        Success(LoginWithStoreResult.LOYALTY_ID_REQUIRED)

                    else -> Outcome.Error(Error.Unknown(null))
                }
            }
            return Outcome.Error(Error.Unknown(null))
        }
        // Same refresh, fetch and status update as the loyalty id path. The 8 again sets how many
        // times updateShopperAccountFlow retries the account fetch.
        sessionInteractor.refreshAuthentication()
        val account = shopperAccountRepository.getShopperAccount(true).getOrNull()
        if (account?.id != null) {
            val tokenData = sessionInteractor.currentAuthenticationData()
            updateShopperAccountFlow(
                account.id,
                AuthenticationStatus.Authenticated(
                    ShopperAccountAuthenticationData(
                        account.id,
                        tokenData?.bearerToken.orEmpty(),
                        tokenData?.expirationMs ?: 0L
                    )
                ),
                8
            )
        }
        // Returned whether or not an account id was found after the refresh.
        return Success(LoginWithStoreResult.SUCCESS)
    }
}
