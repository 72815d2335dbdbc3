/*
 * Each public method reaches the repository through run, either directly or through another method
 * of this class, so the work runs on the injected dispatcher and failures lose their original
 * type. isInAppCardLoginFlow, recordAppSession and getAppSessionCount are aliases. The
 * store-selected-before-login id and the welcome screen decision go through extension functions on
 * this class, which read the internal repository and configuration provider.
 */
package com.caltano.platform.domain.auth

import com.caltano.platform.data.auth.DefaultSettingsRepository
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.outcome.Outcome
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The app's local settings on the background dispatcher; every repository error becomes
 * [SettingsInteractor.SettingsError.UnknownError].
 */
class DefaultSettingsInteractor(
    internal val appConfigurationProvider: AppConfigurationProvider,
    internal val settingsRepository: DefaultSettingsRepository,
    private val dispatcher: CoroutineDispatcher,
) : SettingsInteractor {

    /** The app card login flow settings are read through this same interactor. */
    val appCardLoginFlowInteractor: DefaultSettingsInteractor get() = this

    /**
     * The block's error type is a star projection, so a repository call with any error type fits
     * here, and mapError turns that error into UnknownError.
     */
    private suspend fun <T> run(block: suspend () -> Outcome<T, *>): Outcome<T, SettingsInteractor.SettingsError> =
        withContext(dispatcher) { block().mapError { SettingsInteractor.SettingsError.UnknownError } }

    suspend fun getAppCardLoginFlowPhoneNumber() = run { settingsRepository.getAppCardLoginFlowPhoneNumber() }

    suspend fun setAppCardLoginFlowPhoneNumber(phoneNumber: String?) =
        run { settingsRepository.setAppCardLoginFlowPhoneNumber(phoneNumber) }

    suspend fun getAppCardLoginFlowVerificationId() = run { settingsRepository.getAppCardLoginFlowVerificationId() }

    suspend fun setAppCardLoginFlowVerificationId(verificationId: String?) =
        run { settingsRepository.setAppCardLoginFlowVerificationId(verificationId) }

    suspend fun getIsInAppCardLoginFlow() = run { settingsRepository.getIsInAppCardLoginFlow() }

    suspend fun isInAppCardLoginFlow() = getIsInAppCardLoginFlow()

    suspend fun getMagicLinkEmail() = run { settingsRepository.getMagicLinkEmail() }

    suspend fun setMagicLinkEmail(email: String) = run { settingsRepository.setMagicLinkEmail(email) }

    suspend fun getStoreSelectedBeforeLoginId() = run { readStoreSelectedBeforeLoginId() }

    /** A null id is stored as an empty one, which reads back as none. */
    suspend fun setStoreSelectedBeforeLoginId(storeId: String?) = run {
        if (storeId == null) clearStoreSelectedBeforeLoginId() else settingsRepository.setStoreSelectedBeforeLoginId(storeId)
    }

    /**
     * The answer comes from shouldShowWelcomeScreenResult. With zero welcome carousel pages it is
     * false and the repository is not read; otherwise the repository's flag is wrapped in
     * ShouldShowScreenResult.
     */
    suspend fun shouldShowWelcomeScreen() = run { shouldShowWelcomeScreenResult() }

    suspend fun setSeenWelcomeScreen() = run { settingsRepository.setSeenWelcomeScreen() }

    suspend fun getUserSessionCount() = run { settingsRepository.getUserSessionCount() }

    suspend fun incrementUserSessionCount() = run {
        // The read and the write share one run. A stored count of 4 is written back as 5, and a
        // failed read returns its error without writing.
        settingsRepository.getUserSessionCount().flatMap(
            { settingsRepository.updateUserSessionCount(it + 1) },
            { Outcome.Error(it) },
        )
    }

    /**
     * This has no run of its own, so incrementUserSessionCount's single switch to the dispatcher
     * is the only one.
     */
    suspend fun recordAppSession() = incrementUserSessionCount()

    suspend fun getAppSessionCount() = getUserSessionCount()

    suspend fun getAppRatingLastRequestTimestamp() = run { settingsRepository.getAppRatingLastRequestTimestamp() }

    /**
     * The call takes no value, so the repository decides which timestamp is written.
     */
    suspend fun setAppRatingLastRequestTimestamp() = run { settingsRepository.setAppRatingLastRequestTimestamp() }
}
