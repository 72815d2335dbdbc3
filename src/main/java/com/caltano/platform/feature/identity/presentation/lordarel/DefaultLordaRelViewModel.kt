package com.caltano.platform.feature.identity.presentation.lordarel

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.DefaultShopperAccountInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.UnauthenticatedReason
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.AuthSkip
import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.StateCommon
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.SwiftlyStringProvider
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.ModalButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState
import com.caltano.platform.ui.componentCore.SwiftlySpinnerViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState
import com.caltano.platform.ui.componentCore.TopBarTrailingContent
import com.caltano.platform.util.phone.PhoneNumberFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay

class DefaultLordaRelViewModel(
    private val sessionInteractor: DefaultSessionInteractor,
    private val shopperAccountInteractor: ShopperAccountInteractor,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
) : BaseSwiftlyMviModel<LordaRelViewState>(
    singleThreadDispatcher = singleThreadDispatcher,
    initialState = LordaRelModelState(),
    viewModelDependencies = viewModelDependencies,
),
  LordaRelViewModel {

  private data class LordaRelModelState(
      override val commonState: CommonState = CommonState.Default,
      val skipFailedWithUnauthenticatedReason: UnauthenticatedReason? = null,
      val phone: String = "",
      val password: String = "",
      val isVerifying: Boolean = false,
      val isSettingUpAnonymous: Boolean = false,
  ) : StateCommon {
    override fun copyCommon(commonState: CommonState): StateCommon = copy(commonState = commonState)
  }

  private val stringProvider: SwiftlyStringProvider
    get() = viewModelDependencies.stringProvider

  override fun onAttached(args: Arguments) {
    args as LordaRelArguments
  }

  override suspend fun loadData(forceRefresh: Boolean): Outcome<Unit, Error> =
      shopperAccountInteractor.getShopperAccount(false).mapSuccess {
        updateState { copy(phone = it.maskedAffiliatePhoneNumber) }
      }

  override fun mapViewState(currentState: ModelState): LordaRelViewState {
    val state = currentState as LordaRelModelState
    return LordaRelViewState(
        commonState = mapCommonState(state, stringProvider)
          .copy(error = null)
          .copy(
              loadingSpinner = if (state.isSettingUpAnonymous) SwiftlySpinnerViewState() else null,
          ),
        header = CommonScreenViewState(
            topBar = SwiftlyTopBarViewState.Simple(
                title = "",
                false,
                trailingContent = listOf(
                    TopBarTrailingContent.Text(
                        text = stringProvider.string(Strings.common_skip),
                        onClick = ::onTrailingIconClick,
                    ),
                ),
            ),
        ),
        headerText = stringProvider.string(Strings.identity_tenant_sign_in_header),
        subHeaderText = stringProvider.string(Strings.identity_tenant_sign_in_content),
        phoneText = if (state.phone.isEmpty()) {
          ""
        } else {
          stringProvider.formatted(
              format = Strings.identity_tenant_sign_in_account_text_format,
              phoneNumberFormatter.formatPhoneNumber(state.phone),
          )
        },
        passwordInput = if (state.commonState.error != null) {
          SwiftlyTextInputViewState.SecureError.secureError(
              label = stringProvider.string(Strings.identity_signin_password_text),
              content = state.password,
              error = stringProvider.string(Strings.common_error),
          )
        } else {
          SwiftlyTextInputViewState.SecureDefault.secureDefault(
              label = stringProvider.string(Strings.identity_signin_password_text),
              content = state.password,
          )
        },
        continueButton = SwiftlyButtonViewState(
            label = SwiftlyButtonContent.Text(
                text = stringProvider.string(
                    Strings.identity_phone_signin_phone_continue_button_text,
                ),
            ),
            style = SwiftlyButtonStyle.Primary,
            state = when {
              state.commonState.error != null -> SwiftlyButtonState.Failed
              state.isVerifying -> SwiftlyButtonState.Loading
              state.password.isEmpty() -> SwiftlyButtonState.Inactive
              else -> SwiftlyButtonState.Active
            },
            height = SwiftlyButtonHeight.Tall,
        ),
        forgotPasswordButton = SwiftlyButtonViewState(
            label = SwiftlyButtonContent.Text(
                text = stringProvider.string(
                    Strings.identity_forgot_password_link,
                ),
            ),
            style = SwiftlyButtonStyle.Tertiary,
            state = SwiftlyButtonState.Active,
            height = SwiftlyButtonHeight.Short,
        ),
        onForgotPasswordClick = ::onForgotPasswordClick,
        onContinueClick = ::onContinueClick,
        onPasswordChanged = ::onPasswordChanged,
        alert = when {
          state.commonState.error != null -> {
            InContentAlertViewState.Error(
                title = stringProvider.string(Strings.common_error_cta),
                description = stringProvider.string(Strings.common_error),
            )
          }
          state.skipFailedWithUnauthenticatedReason == UnauthenticatedReason.ApiError -> {
            InContentAlertViewState.Error(
                title = stringProvider.string(Strings.identity_skip_auth_api_error_title),
                description = stringProvider.string(Strings.identity_skip_auth_api_error_description),
            )
          }
          state.skipFailedWithUnauthenticatedReason == UnauthenticatedReason.NoInternet -> {
            InContentAlertViewState.Error(
                title = stringProvider.string(Strings.common_error_no_internet),
                icon = SemanticIcon.NoWifi,
            )
          }
          else -> null
        },
    )
  }

  override suspend fun handleIntent(state: ModelState, intent: Intent) {
    state as LordaRelModelState
    when (intent as LordaRelIntent) {
      LordaRelIntent.OnSkipConfirmed -> {
        handleSkip()
      }
      LordaRelIntent.OnSkipCancelled -> {
        dismissDialog()
      }
      LordaRelIntent.OnSkipPressed -> {
        val dialogViewState = SwiftlyDialogViewState.ModalNoIcon(
            title = stringProvider.string(Strings.identity_skip_confirmation_title),
            message = stringProvider.string(Strings.identity_skip_confirmation_text),
            buttons = ModalButtonViewState.defaultButtons(
                onCancel = ::onSkipDismissed,
                cancelText = stringProvider.string(Strings.common_cancel),
                onConfirm = ::onSkipConfirmed,
                confirmText = stringProvider.string(Strings.common_skip),
            ),
            onDismissRequest = ::onSkipDismissed,
        )

        dialogViewState.showDialog()
        updateState { copy(skipFailedWithUnauthenticatedReason = UnauthenticatedReason.SelectedOnTenantSignIn) }
      }
      is LordaRelIntent.OnPasswordChanged -> {
        updateState { copy(password = intent.password) }
      }
      is LordaRelIntent.OnForgotPasswordPressed -> {
        handleForgotPassword()
      }
      LordaRelIntent.OnContinuePressed -> {
        handleLogin()
      }
    }
  }

  private suspend fun handleForgotPassword() {
    updateState { copy(isVerifying = true) }
    val outcome = (shopperAccountInteractor as DefaultShopperAccountInteractor).tenantAccountRepository.api.sendForgotPasswordEmail()

    outcome
        .doOnSuccess { handleExternalEvent(LordaRelExternalEvent.DidSucceed) }
        .doOnError { error ->
          updateState { copy(commonState = CommonState(error = error), isVerifying = false) }
          // The error is cleared again after ten seconds.
          launchAttached {
            delay(10_000)
            updateState { copy(commonState = CommonState.Default) }
          }
        }
  }

  private suspend fun handleLogin() {
    updateState { copy(isVerifying = true) }
    val password = (getModelState() as LordaRelModelState).password
    val outcome =
      shopperAccountInteractor.loginWithTenantAccount(password)

    outcome
        .doOnSuccess {
          updateState { copy(commonState = CommonState.Default, isVerifying = false) }
          handleExternalEvent(LordaRelExternalEvent.DidSucceed)
        }
        .doOnError { error ->
          updateState { copy(commonState = CommonState(error = error), isVerifying = false) }
        }
  }

  private suspend fun handleSkip() {
    dismissDialog()
    updateState { copy(isSettingUpAnonymous = true) }
    sessionInteractor.setAnonymous()
        .also {
          when (it) {
            is AuthenticationStatus.Anonymous -> {
              shopperAccountInteractor.syncPreSelectedStore()
              viewModelDependencies.logger.logEvent(AuthSkip)
              updateState { copy(isSettingUpAnonymous = false) }
              handleExternalEvent(LordaRelExternalEvent.DidSkip)
            }
            is AuthenticationStatus.Unauthenticated -> {
              updateState {
                copy(
                    commonState = CommonState(error = it.error),
                    skipFailedWithUnauthenticatedReason = it.reason,
                    isSettingUpAnonymous = false,
                )
              }
            }
            else -> {
              updateState {
                copy(
                    commonState = CommonState.Default,
                    skipFailedWithUnauthenticatedReason = UnauthenticatedReason.ApiError,
                    isSettingUpAnonymous = false,
                )
              }
            }
          }
        }
  }
}
