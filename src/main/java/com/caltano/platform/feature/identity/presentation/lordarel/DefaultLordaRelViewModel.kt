package com.caltano.platform.feature.identity.presentation.lordarel

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.auth.DefaultShopperAccountInteractor
import com.caltano.platform.domain.auth.ShopperAccountInteractor
import com.caltano.platform.domain.auth.UnauthenticatedReason
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.log.AuthSkip
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory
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
) : BaseSwiftlyMviModel<DefaultLordaRelViewModel.LordaRelModelState, LordaRelArguments, LordaRelIntent, LordaRelViewState, LordaRelExternalEvent>(
    singleThreadDispatcher = singleThreadDispatcher,
    modelStateFactory = object : ModelStateFactory {
      override fun initialModelState(): ModelState = LordaRelModelState()
    },
    dependencies = viewModelDependencies,
),
  LordaRelViewModel {

  data class LordaRelModelState(
      override val commonState: CommonState = CommonState(),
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

  override fun onAttached(arguments: LordaRelArguments) {
    super.onAttached(arguments)
  }

  override suspend fun loadData(forceRefresh: Boolean): Outcome<Unit, Error> =
      shopperAccountInteractor.getShopperAccount(false).mapSuccess { account ->
        updateState { copy(phone = account?.attributes?.phone.orEmpty()) }
      }

  override fun mapViewState(currentState: LordaRelModelState): LordaRelViewState {
    val state = currentState
    return LordaRelViewState(
        commonViewState = mapCommonState(state, stringProvider)
          .copy(commonDisplayError = null)
          .copy(
              spinnerViewState = if (state.isSettingUpAnonymous) SwiftlySpinnerViewState() else null,
          ),
        commonScreenViewState = CommonScreenViewState(
            topBarViewState = SwiftlyTopBarViewState.Simple(
                title = "",
                showBackButton = false,
                trailingContent = listOf(
                    TopBarTrailingContent.Text(
                        text = stringProvider.string(Strings.common_skip),
                        onTap = ::onTrailingIconClick,
                    ),
                ),
            ),
        ),
        headerText = stringProvider.string(Strings.identity_tenant_sign_in_header),
        subHeaderText = stringProvider.string(Strings.identity_tenant_sign_in_content),
        accountText = if (state.phone.isEmpty()) {
          ""
        } else {
          stringProvider.formatted(
              Strings.identity_tenant_sign_in_account_text_format,
              phoneNumberFormatter.formatPhoneNumber(state.phone),
          )
        },
        passwordInputViewState = if (state.commonState.error != null) {
          SwiftlyTextInputViewState.SecureError(
              label = stringProvider.string(Strings.identity_signin_password_text),
              text = state.password,
              supportingText = stringProvider.string(Strings.common_error),
          )
        } else {
          SwiftlyTextInputViewState.SecureDefault(
              label = stringProvider.string(Strings.identity_signin_password_text),
              text = state.password,
          )
        },
        continueButtonViewState = SwiftlyButtonViewState(
            content = SwiftlyButtonContent.Text(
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
        forgotPasswordButtonViewState = SwiftlyButtonViewState(
            content = SwiftlyButtonContent.Text(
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
        inContentAlertViewState = when {
          state.commonState.error != null -> {
            InContentAlertViewState.Error(
                title = stringProvider.string(Strings.common_error_cta),
                subtitle = stringProvider.string(Strings.common_error),
            )
          }
          state.skipFailedWithUnauthenticatedReason == UnauthenticatedReason.ANON_SHOPPER_API_ERROR -> {
            InContentAlertViewState.Error(
                title = stringProvider.string(Strings.identity_skip_auth_api_error_title),
                subtitle = stringProvider.string(Strings.identity_skip_auth_api_error_description),
            )
          }
          state.skipFailedWithUnauthenticatedReason == UnauthenticatedReason.UNKNOWN_ERROR -> {
            InContentAlertViewState.Error(
                title = stringProvider.string(Strings.common_error_no_internet),
                icon = SemanticIcon.NoWifi,
            )
          }
          else -> null
        },
    )
  }

  override suspend fun handleIntent(state: LordaRelModelState, intent: LordaRelIntent) {
    when (intent) {
      LordaRelIntent.OnSkipConfirmed -> {
        handleSkip()
      }
      LordaRelIntent.OnSkipCancelled -> {
        dismissDialog()
      }
      LordaRelIntent.OnSkipPressed -> {
        val dialogViewState = SwiftlyDialogViewState.ModalNoIcon(
            title = stringProvider.string(Strings.identity_skip_confirmation_title),
            description = stringProvider.string(Strings.identity_skip_confirmation_text),
            buttons = ModalButtonViewState.defaultButtons(
                onCancel = ::onSkipDismissed,
                cancelButtonText = stringProvider.string(Strings.common_cancel),
                onCallToAction = ::onSkipConfirmed,
                callToActionText = stringProvider.string(Strings.common_skip),
            ),
            onDismissRequest = ::onSkipDismissed,
        )

        showDialog(dialogViewState)
        updateState { copy(skipFailedWithUnauthenticatedReason = null) }
      }
      is LordaRelIntent.OnPasswordChanged -> {
        updateState { copy(password = intent.text) }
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
        .doOnSuccess {
          updateState { copy(commonState = CommonState(), isVerifying = false) }
          handleExternalEvent(LordaRelExternalEvent.DidForgotPassword)
        }
        .doOnError { error ->
          updateState { copy(commonState = CommonState(error = error), isVerifying = false) }
          // The error is cleared again after ten seconds.
          launchAttached {
            delay(10_000)
            updateState { copy(commonState = CommonState()) }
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
          updateState { copy(commonState = CommonState(), isVerifying = false) }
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
        .also { status ->
          when (status) {
            is AuthenticationStatus.Anonymous -> {
              shopperAccountInteractor.syncPreSelectedStore()
              viewModelDependencies.telemetryLogger.logEvent(AuthSkip)
              updateState { copy(isSettingUpAnonymous = false) }
              handleExternalEvent(LordaRelExternalEvent.DidSkip)
            }
            is AuthenticationStatus.Unauthenticated -> {
              updateState {
                copy(
                    skipFailedWithUnauthenticatedReason = status.reason,
                    isSettingUpAnonymous = false,
                )
              }
            }
            else -> {
              updateState {
                copy(
                    commonState = CommonState(),
                    skipFailedWithUnauthenticatedReason = UnauthenticatedReason.ANON_SHOPPER_API_ERROR,
                    isSettingUpAnonymous = false,
                )
              }
            }
          }
        }
  }

  private fun onTrailingIconClick(id: String) {
    dispatchIntent(LordaRelIntent.OnSkipPressed)
  }

  private fun onSkipConfirmed() {
    dispatchIntent(LordaRelIntent.OnSkipConfirmed)
  }

  private fun onSkipDismissed() {
    dispatchIntent(LordaRelIntent.OnSkipCancelled)
  }

  private fun onForgotPasswordClick() {
    dispatchIntent(LordaRelIntent.OnForgotPasswordPressed)
  }

  private fun onContinueClick() {
    dispatchIntent(LordaRelIntent.OnContinuePressed)
  }

  private fun onPasswordChanged(text: String) {
    dispatchIntent(LordaRelIntent.OnPasswordChanged(text))
  }
}
