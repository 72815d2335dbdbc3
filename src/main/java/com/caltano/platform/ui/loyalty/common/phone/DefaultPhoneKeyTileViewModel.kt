/*
 * Shows a tile with the user's profile phone number, or a prompt to add one, and opens a
 * text-input dialog for changing it. loadData stores the fetched number and an anonymous-user flag
 * in the model state. mapViewState then turns that state into the tile's alert, and hides it for
 * anonymous users or when the arguments turn it off. UI callbacks are function references that
 * send intents back through handleIntent, which opens or dismisses the dialog. The context and
 * visibility flag come only from the arguments given in onAttached.
 */
package com.caltano.platform.ui.loyalty.common.phone

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.DefaultSessionInteractor
import com.caltano.platform.domain.loyalty.common.DefaultPhoneInteractor
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.framework.mvi.mapCommonState
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.zipOutcomes
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.ModalButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyDialogViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState
import com.caltano.platform.util.phone.PhoneNumberFormatter
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Only dependencies are held here; all screen data lives in PhoneKeyTileModelState and changes
 * only through updateState.
 */
internal class DefaultPhoneKeyTileViewModel(
    private val phoneInteractor: DefaultPhoneInteractor,
    private val sessionInteractor: DefaultSessionInteractor,
    singleThreadDispatcher: CoroutineDispatcher,
    private val viewModelDependencies: ViewModelDependencies,
    private val phoneNumberFormatter: PhoneNumberFormatter,
) : PhoneKeyTileViewModel, BaseSwiftlyMviModel<PhoneKeyTileModelState, PhoneKeyTileArguments, PhoneKeyTileIntent, PhoneKeyTileViewState, PhoneKeyTileExternalEvent>(
    singleThreadDispatcher,
    PhoneKeyTileModelStateFactory,
    viewModelDependencies,
) {

    /**
     * The dialog is built from the state snapshot passed in, so it shows invalidPhoneNumber and
     * currentPhoneNumber as they were when the intent arrived.
     */
    override suspend fun handleIntent(state: PhoneKeyTileModelState, intent: PhoneKeyTileIntent) {
        when (intent) {
            PhoneKeyTileIntent.OnDialogDismissed -> {
                dismissDialog()
                // Clearing both fields means the next opening starts with the default input and
                // empty text, not the last error.
                updateState { copy(invalidPhoneNumber = false, currentPhoneNumber = "") }
            }

            PhoneKeyTileIntent.OnRefresh -> reloadData()
            // The title is the edit wording when a profile number exists and the add wording when
            // it is null. The single button and an outside dismissal both lead to
            // OnDialogDismissed.
            PhoneKeyTileIntent.OnUpdatePhoneNumberPressed -> showDialog(
                SwiftlyDialogViewState.ModalWithTextInput(
                    title = if (state.onProfilePhoneNumber != null) viewModelDependencies.stringProvider.string(Strings.challenge_activation_edit_phone_dialog_title)
                        ?: viewModelDependencies.stringProvider.string(Strings.challenge_activation_add_phone_dialog_title)
                    else viewModelDependencies.stringProvider.string(Strings.challenge_activation_add_phone_dialog_title),
                    description = null,
                    buttons = listOf(
                        ModalButtonViewState(
                            label = viewModelDependencies.stringProvider.string(Strings.challenge_activation_phone_dialog_cta),
                            action = ::onDismissDialog,
                        ),
                    ),
                    onDismissRequest = ::onDismissDialog,
                    textInputViewState = if (state.invalidPhoneNumber) {
                        // The error variant keeps the typed text and shows the invalid-number
                        // message; orEmpty turns a null number into empty text.
                        SwiftlyTextInputViewState.PhoneError(
                            supportingText = viewModelDependencies.stringProvider.string(Strings.challenge_phone_invalid_number_error),
                            text = state.currentPhoneNumber.orEmpty(),
                        )
                    } else {
                        SwiftlyTextInputViewState.PhoneDefault(
                            label = viewModelDependencies.stringProvider.string(Strings.challenge_activation_phone_dialog_input_label),
                            text = state.currentPhoneNumber.orEmpty(),
                        )
                    },
                ),
            )
        }
    }

    /**
     * Anonymous status is wrapped in a success so only the phone lookup can fail the zip. State
     * changes only when both succeed, so a failed lookup leaves the previous number in place.
     */
    override suspend fun loadData(reload: Boolean) = zipOutcomes(
        { phoneInteractor.getPhoneNumber() },
        { Outcome.Success(sessionInteractor.authenticationStatus is AuthenticationStatus.Anonymous) },
        ::Pair,
    ).doOnSuccess { (phoneNumber, isAnonymousUser) ->
        updateState {
            copy(
                onProfilePhoneNumber = phoneNumber,
                isAnonymousUser = isAnonymousUser,
            )
        }
    }

    override fun mapViewState(currentState: PhoneKeyTileModelState) = PhoneKeyTileViewState(
        commonViewState = mapCommonState(
            state = currentState,
            stringProvider = viewModelDependencies.stringProvider,
        ),
        phoneNumberInfoViewState = if (!currentState.showPhoneKeyTile || currentState.isAnonymousUser) {
            // Hiding takes priority: with showPhoneKeyTile true but isAnonymousUser true there is
            // still no tile.
            null
        } else if (currentState.onProfilePhoneNumber != null) {
            // With a known number, the title is that number run through the formatter, with a
            // fixed subtitle.
            InContentAlertViewState.Neutral(
                titleSemanticText = SemanticText.Raw(phoneNumberFormatter.formatPhoneNumber(currentState.onProfilePhoneNumber)),
                subtitleSemanticText = SemanticText.Raw(
                    viewModelDependencies.stringProvider.string(Strings.challenge_details_existing_phone_subtitle),
                ),
                icon = SemanticIcon.Check,
            )
        } else {
            // With no number on the profile, the title follows the context from the arguments,
            // e.g. COUPONS gives the coupon wording. Because this when is used as a value, it must
            // cover every context.
            val resId = when (currentState.context) {
                PhoneKeyTileModelState.PhoneKeyTileContext.CHALLENGES -> Strings.challenge_details_no_existing_phone_title
                PhoneKeyTileModelState.PhoneKeyTileContext.COUPONS -> Strings.coupon_details_no_existing_phone_title
                PhoneKeyTileModelState.PhoneKeyTileContext.DEALS -> Strings.deals_details_no_existing_phone_title
            }
            // Unlike the known-number alert, this one has no subtitle, though it uses the same
            // check icon.
            InContentAlertViewState.Neutral(
                titleSemanticText = SemanticText.Raw(viewModelDependencies.stringProvider.string(resId)),
                icon = SemanticIcon.Check,
            )
        },
        phoneNumberInfoOnClick = ::onClickPhoneNumberInfo,
    )

    override fun onAttached(args: PhoneKeyTileArguments) {
        super.onAttached(args)
        // The context and whether the tile shows come from the arguments and are set after the
        // base attach runs.
        updateState { copy(context = args.context, showPhoneKeyTile = args.shouldShowKeyTile) }
    }

    /**
     * This is bound as the alert's click callback in mapViewState, so tapping the tile opens the
     * phone dialog through handleIntent.
     */
    private fun onClickPhoneNumberInfo() = onIntent(PhoneKeyTileIntent.OnUpdatePhoneNumberPressed)

    /**
     * This serves as both the dialog button's action and its dismiss request, so both paths clear
     * the input state.
     */
    private fun onDismissDialog() = onIntent(PhoneKeyTileIntent.OnDialogDismissed)
}
