/*
 * Completes a successful code check by trading the token data for a session, then deciding where
 * the user goes next. When authenticated, it finishes the app-card login and loads the account
 * operation with a forced refresh. It opts the account into email when camera permission is
 * granted, syncs the pre-selected store, and sends a navigation event that matches the account
 * action. An unauthenticated result logs a failure and sets a generic error instead. The verifying
 * flag is cleared once the chosen branch returns.
 */
package com.caltano.platform.feature.identity.presentation.codeverification

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.PhoneAuthInteractor
import com.caltano.platform.domain.auth.model.CompleteAccountAction
import com.caltano.platform.domain.auth.model.ShopperAccountAuthenticationRequest
import com.caltano.platform.framework.log.AuthComplete
import com.caltano.platform.framework.log.AuthFail
import com.caltano.platform.framework.log.TelemetryLogger
import com.caltano.platform.permissions.SwiftlyPermissionController

internal suspend inline fun DefaultCodeVerificationViewModel.onVerifyPressed(tokenData: PhoneAuthInteractor.AuthenticatedTokenData) {
    val authenticationRequest = ShopperAccountAuthenticationRequest(
        shopperId = tokenData.shopperId,
        token = tokenData.token,
        expirationMs = tokenData.expiresOn,
    )
    val authStatus = sessionInteractor.authenticate(authenticationRequest)

    when (authStatus) {
        is AuthenticationStatus.Authenticated -> {
            shopperAccountInteractor.finishAppCardLoginFlow()
            viewModelDependencies.telemetryLogger.logEvent(AuthComplete)

            // When asSuccess() yields null, the action falls back to Register, so the user still
            // gets a navigation event on the incomplete-account path.
            val completeAccountAction: CompleteAccountAction = shopperAccountInteractor
                .getShopperAccountOperation(
                    forceRefresh = true,
                    authStatus = authStatus,
                )
                .asSuccess() ?: CompleteAccountAction.Register

            val cameraPermissionGranted = permissionController.isPermissionGranted(SwiftlyPermissionController.Permission.CAMERA)

            // The email opt-in needs both camera permission and a successful account fetch. If
            // either is missing, it is skipped without logging.
            if (cameraPermissionGranted) {
                shopperAccountInteractor.getShopperAccount().asSuccess()?.let { shopperAccount ->
                    shopperAccountInteractor.updateShopperAccount(
                        shopperAttributes = shopperAccount.attributes.copy(optInEmail = true),
                    )
                }
            }

            shopperAccountInteractor.syncPreSelectedStore()

            // Login means an existing tenant account. Register sends DidSucceed with the account
            // marked incomplete, and None sends it marked complete. Any other action only logs an
            // error, so no navigation event is sent.
            when (completeAccountAction) {
                CompleteAccountAction.Login -> {
                    handleExternalEvent(CodeVerificationExternalEvent.DidSuccessWithExistingTenantAccount)
                }

                CompleteAccountAction.Register -> {
                    handleExternalEvent(
                        CodeVerificationExternalEvent.DidSucceed(
                            isShopperAccountCompleted = false,
                        ),
                    )
                }

                CompleteAccountAction.None -> {
                    handleExternalEvent(
                        CodeVerificationExternalEvent.DidSucceed(
                            isShopperAccountCompleted = true,
                        ),
                    )
                }

                else -> viewModelDependencies.telemetryLogger.log(
                    TelemetryLogger.Severity.ERROR,
                    "Unexpected account action $completeAccountAction",
                    null,
                )
            }
        }

        is AuthenticationStatus.Unauthenticated -> {
            // No external event is sent here, so the user stays on this screen and sees the
            // code error.
            viewModelDependencies.telemetryLogger.logEvent(AuthFail("code verify flow failed shopperAccountAuthenticationRequest handshake", "authTypePhoneNumber"))
            // The generic error is built with a null throwable because this failure comes from the
            // session handshake, not from an exception.
            updateState { copy(validateCodeError = PhoneAuthInteractor.ValidateCodeError.GenericError(null)) }
        }

        else -> Unit
    }

    // Runs after every branch, including the ignored statuses, so the loading state ends whatever
    // the authentication result is.
    updateState { copy(isVerifying = false) }
}
