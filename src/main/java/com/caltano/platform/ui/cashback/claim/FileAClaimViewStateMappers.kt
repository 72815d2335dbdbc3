/*
 * Turns FileAClaimModelState into one FileAClaimContent screen for rendering. It checks
 * commonState.dataLoadState first: a failure gives the error screen, initialization or loading
 * gives a skeleton, and only a loaded state goes on to branch on claimState. Those branches give
 * the claim form, the offer selection list, the success screen or the shared error screen. The
 * callbacks pass unchanged into the button, row and selection view states. shouldAllowSubmission
 * decides whether the form's submit button is enabled.
 */
package com.caltano.platform.ui.cashback.claim

import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.SwiftlyStringProvider
import com.caltano.platform.resources.color.SemanticColor
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SemanticTypography
import com.caltano.platform.ui.componentCore.SwiftlyButtonContent
import com.caltano.platform.ui.componentCore.SwiftlyButtonHeight
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlySelectionContentStyle
import com.caltano.platform.ui.componentCore.SwiftlySelectionViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState
import com.caltano.platform.util.email.EmailValidator
import com.caltano.platform.util.phone.DefaultPhoneValidator

/**
 * Builds the error screen used both for a failed load and for the Error and AlreadySubmitted claim
 * states: a warning empty state, a primary button wired to onErrorCtaClicked and a tertiary
 * contact support button, both always Active and enabled.
 */
private fun errorState(
    stringProvider: SwiftlyStringProvider,
    onErrorCtaClicked: () -> Unit,
    onContactSupportCtaClicked: () -> Unit,
): FileAClaimContent.Error = with(stringProvider) {
    FileAClaimContent.Error(
        errorViewState = SwiftlyEmptyStateViewState(
            title = string(Strings.file_claim_error_title),
            text = string(Strings.file_claim_error_text),
            icon = SemanticIcon.Warning,
            iconColor = SemanticColor.AdditionalFail,
        ),
        errorCtaViewState = SwiftlyButtonViewState(
            content = SwiftlyButtonContent.Text(string(Strings.file_claim_error_cta)),
            style = SwiftlyButtonStyle.Primary,
            state = SwiftlyButtonState.Active,
            height = SwiftlyButtonHeight.Tall,
            isEnabled = true,
            onClick = onErrorCtaClicked,
        ),
        contactSupportCtaViewState = SwiftlyButtonViewState(
            content = SwiftlyButtonContent.Text(string(Strings.receipt_scan_upload_error_locked_submission_cta)),
            style = SwiftlyButtonStyle.Tertiary,
            state = SwiftlyButtonState.Active,
            height = SwiftlyButtonHeight.Tall,
            isEnabled = true,
            onClick = onContactSupportCtaClicked
        ),
    )
}

/**
 * The parameter offerSelectionRowOtherId becomes the id of the extra "other" selection row, so
 * onOfferSelectionRowTapped receives it when that row is tapped. The rebate rows pass their own
 * rebate ids.
 */
internal fun FileAClaimModelState.mapViewState(
    stringProvider: SwiftlyStringProvider,
    emailValidator: EmailValidator,
    phoneValidator: DefaultPhoneValidator,
    onOfferRowClicked: (String) -> Unit,
    onSubmitClicked: () -> Unit,
    onErrorCtaClicked: () -> Unit,
    onContactSupportCtaClicked: () -> Unit,
    onSuccessCtaClicked: () -> Unit,
    onOfferSelectionCtaClicked: () -> Unit,
    onOfferSelectionRowTapped: (String) -> Unit,
    offerSelectionRowOtherId: String,
): FileAClaimContent = when (commonState.dataLoadState) {
    // A failed load shows the error screen whatever claimState holds.
    LoadState.Failed -> errorState(
        stringProvider = stringProvider,
        onErrorCtaClicked = onErrorCtaClicked,
        onContactSupportCtaClicked = onContactSupportCtaClicked,
    )

    // Loading is matched with `is`, so any data it carries is ignored and only the skeleton is
    // shown.
    LoadState.Initialized, is LoadState.Loading -> FileAClaimContent.Skeleton()

    LoadState.Loaded -> with(stringProvider) {
        // Inside `with(stringProvider)` the receiver is the provider, so the model state must be
        // reached through the labelled `this@mapViewState`.
        val state = this@mapViewState
        val claimState = state.claimState
        // This `when` is an expression with no else branch, so a new ClaimState value will not
        // compile until a branch is added here.
        when (claimState) {
            // These three states share the form and differ only in the submit button. With a
            // complete form, NotStarted gives Active. Submitting gives Loading. FileAClaim always
            // falls to Inactive.
            ClaimState.NotStarted, ClaimState.FileAClaim, ClaimState.Submitting -> with(state) {
                // The offer row subtitle falls back to the "other" text when offerData is null.
                // The store address field is never shown as an error and is not checked by
                // shouldAllowSubmission.
                FileAClaimContent.Content(
                    labelTextViewState = SwiftlyTextViewState(
                        semanticText = SemanticText.Res(Strings.file_claim_label),
                        typography = SemanticTypography.SubtitleRegular,
                        semanticColor = SemanticColor.LayoutOnSurface,
                    ),
                    emailInputViewState = if (shopperEmail != null && !emailValidator.isValidEmail(shopperEmail)) {
                        // A null email shows the hint with empty text. Only a non-null value that
                        // fails isValidEmail shows the error label.
                        SwiftlyTextInputViewState.Error(
                            label = string(Strings.file_claim_email_error),
                            text = shopperEmail,
                        )
                    } else SwiftlyTextInputViewState.Default(
                        label = string(Strings.file_claim_email_hint),
                        text = shopperEmail ?: "",
                    ),
                    offerRowViewState = SwiftlyRowViewState.WithArrowTextAndSubtitle(
                        labelText = string(Strings.file_claim_offer_selection_title),
                        subtitleText = offerData?.summary ?: string(Strings.file_claim_offer_selection_other),
                        showDivider = false,
                        tapAction = onOfferRowClicked,
                    ),
                    commentInputViewState = when {
                        // For the comment, null means nothing has been entered yet and shows the
                        // hint. An empty string shows the error. Example: "" gives Error and "hi"
                        // gives Default.
                        claimComment != null && claimComment.isEmpty() -> SwiftlyTextInputViewState.Error(
                            label = string(Strings.file_claim_comment_error),
                            text = claimComment,
                        )
                        else -> SwiftlyTextInputViewState.Default(
                            label = string(Strings.file_claim_comment_hint),
                            text = claimComment ?: "",
                        )
                    },
                    phoneInputViewState = when {
                        // The phone is optional: null or "" both show the hint, and only a
                        // non-empty number that fails isValidPhone is an error. This matches the
                        // phone rule in shouldAllowSubmission.
                        shopperPhoneNumber != null
                                && shopperPhoneNumber.isNotEmpty()
                                && !phoneValidator.isValidPhone(shopperPhoneNumber) -> SwiftlyTextInputViewState.Error(
                            label = string(Strings.file_claim_phone_error),
                            text = shopperPhoneNumber,
                        )
                        else -> SwiftlyTextInputViewState.Default(
                            label = string(Strings.file_claim_phone_hint),
                            text = shopperPhoneNumber ?: "",
                        )
                    },
                    addressInputViewState = SwiftlyTextInputViewState.Default(
                        label = string(Strings.file_claim_store_hint),
                        text = claimStoreAddress ?: "",
                    ),
                    ctaViewState = SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Text(string(Strings.file_claim_submit_cta)),
                        style = SwiftlyButtonStyle.Primary,
                        state = when {
                            // Active needs NotStarted plus a complete form; `isEnabled` below repeats
                            // this condition so the handler is enabled exactly when the button
                            // shows Active.
                            claimState == ClaimState.NotStarted && shouldAllowSubmission(
                                state = state,
                                emailValidator = emailValidator,
                                phoneValidator = phoneValidator,
                            ) -> SwiftlyButtonState.Active
                            // isEnabled is false here because the NotStarted check fails, so a
                            // loading button ignores taps.
                            claimState == ClaimState.Submitting -> SwiftlyButtonState.Loading
                            else -> SwiftlyButtonState.Inactive
                        },
                        height = SwiftlyButtonHeight.Tall,
                        isEnabled = claimState == ClaimState.NotStarted && shouldAllowSubmission(
                            state = state,
                            emailValidator = emailValidator,
                            phoneValidator = phoneValidator,
                        ),
                        onClick = onSubmitClicked,
                    ),
                )
            }

            // Highlighting reads selectedOfferData, while the form's subtitle reads offerData, so
            // the two can differ until the state copies one into the other.
            ClaimState.OfferSelection -> with(state) {
                // If availableRebates is null the list starts empty, and the "other" row is the
                // only choice. The list is mutable so that row can be appended.
                val selectionRows: MutableList<SwiftlySelectionViewState> =
                    availableRebates?.map { rebate ->
                        SwiftlySelectionViewState(
                            selected = selectedOfferData?.id == rebate.id,
                            content = SwiftlySelectionContentStyle.Row(
                                row = SwiftlyRowViewState.Simple(
                                    id = rebate.id,
                                    labelText = rebate.summary,
                                    showDivider = false,
                                    tapAction = onOfferSelectionRowTapped,
                                ),
                            ),
                            onTapped = onOfferSelectionRowTapped,
                        )
                    }?.toMutableList() ?: mutableListOf()

                // The "other" row always comes last and is selected when selectedOfferData is
                // null. Example: rebates A and B with no selection give three rows, and only the
                // third is selected.
                selectionRows.add(
                    SwiftlySelectionViewState(
                        selected = selectedOfferData == null,
                        content = SwiftlySelectionContentStyle.Row(
                            row = SwiftlyRowViewState.Simple(
                                id = offerSelectionRowOtherId,
                                labelText = string(Strings.file_claim_offer_selection_other),
                                showDivider = false,
                                tapAction = onOfferSelectionRowTapped,
                            ),
                        ),
                        onTapped = onOfferSelectionRowTapped,
                    )
                )

                // The selection button is always Active and enabled, even when no rebate is
                // selected.
                FileAClaimContent.OfferSelection(
                    selectionOfferListViewState = SwiftlyVerticalListViewState.Selection(
                        selectionViewStates = selectionRows,
                    ),
                    selectionCtaViewState = SwiftlyButtonViewState(
                        content = SwiftlyButtonContent.Text(string(Strings.file_claim_offer_selection_cta)),
                        style = SwiftlyButtonStyle.Primary,
                        state = SwiftlyButtonState.Active,
                        height = SwiftlyButtonHeight.Tall,
                        isEnabled = true,
                        onClick = onOfferSelectionCtaClicked,
                    ),
                )
            }

            // The success screen shows a check icon, and its single button calls
            // onSuccessCtaClicked.
            ClaimState.Success -> FileAClaimContent.Success(
                successViewState = SwiftlyEmptyStateViewState(
                    title = string(Strings.file_claim_success_title),
                    text = string(Strings.file_claim_success_text),
                    icon = SemanticIcon.Check,
                    iconColor = SemanticColor.AdditionalSuccess,
                ),
                successCtaViewState = SwiftlyButtonViewState(
                    content = SwiftlyButtonContent.Text(string(Strings.file_claim_success_cta)),
                    state = SwiftlyButtonState.Active,
                    style = SwiftlyButtonStyle.Primary,
                    height = SwiftlyButtonHeight.Tall,
                    onClick = onSuccessCtaClicked,
                ),
            )

            // A failed submission reuses the load error screen and its callbacks; so does a claim
            // already submitted, whose way on is contact support.
            ClaimState.Error, ClaimState.AlreadySubmitted -> errorState(
                stringProvider = stringProvider,
                onErrorCtaClicked = onErrorCtaClicked,
                onContactSupportCtaClicked = onContactSupportCtaClicked,
            )
        }
    }
}

/**
 * Submission needs a non-null offerData, a non-empty valid email and a non-empty comment. The
 * phone must pass validation only when it is non-empty. Example: offerData set, email that
 * validates, comment "x", phone "" gives true. The same fields with offerData null give false, so
 * while the form shows the "other" subtitle, submit stays disabled.
 */
private fun shouldAllowSubmission(
    state: FileAClaimModelState,
    emailValidator: EmailValidator,
    phoneValidator: DefaultPhoneValidator,
) = with(state) {
    // The `&&` chain short-circuits and relies on smart casts, so each field is null-checked
    // before use, and the email validator is never called with null or "".
    offerData != null
    && shopperEmail != null
    && shopperEmail.isNotEmpty()
    && emailValidator.isValidEmail(shopperEmail)
    && claimComment != null
    && claimComment.isNotEmpty()
    && (shopperPhoneNumber == null || shopperPhoneNumber.isEmpty() || phoneValidator.isValidPhone(shopperPhoneNumber))
}
