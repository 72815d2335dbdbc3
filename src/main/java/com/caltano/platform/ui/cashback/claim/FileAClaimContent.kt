/*
 * Models the claim screen as a closed set of states: a loading skeleton, an editable form, an
 * offer picker, an error and a success state. Each variant only groups component view states and
 * holds no logic of its own.
 */
package com.caltano.platform.ui.cashback.claim

import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextInputViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState
import kotlinx.serialization.Serializable

/**
 * Each subclass is marked serializable so kotlinx.serialization can encode this sealed hierarchy
 * polymorphically. A new variant needs the same annotation and must be handled wherever code
 * matches exhaustively on this type.
 */
@Serializable
sealed class FileAClaimContent {

    /**
     * Every field has a default, so Skeleton() with no arguments yields a full placeholder: five
     * skeleton rows without dividers and a skeleton button.
     */
    @Serializable
    data class Skeleton(
        val offerRowViewState: SwiftlyRowViewState = SwiftlyRowViewState.Skeleton(showDivider = false),
        val emailRowViewState: SwiftlyRowViewState = SwiftlyRowViewState.Skeleton(showDivider = false),
        val claimCommentRowViewState: SwiftlyRowViewState = SwiftlyRowViewState.Skeleton(showDivider = false),
        val phoneRowViewState: SwiftlyRowViewState = SwiftlyRowViewState.Skeleton(showDivider = false),
        val storeAddressRowViewState: SwiftlyRowViewState = SwiftlyRowViewState.Skeleton(showDivider = false),
        val submitCtaViewState: SwiftlyButtonViewState = SwiftlyButtonViewState.skeleton()
    ) : FileAClaimContent()

    @Serializable
    data class Content(
        val labelTextViewState: SwiftlyTextViewState,
        val emailInputViewState: SwiftlyTextInputViewState,
        val offerRowViewState: SwiftlyRowViewState,
        val commentInputViewState: SwiftlyTextInputViewState,
        val phoneInputViewState: SwiftlyTextInputViewState,
        val addressInputViewState: SwiftlyTextInputViewState,
        val ctaViewState: SwiftlyButtonViewState
    ) : FileAClaimContent()

    @Serializable
    data class OfferSelection(
        val selectionOfferListViewState: SwiftlyVerticalListViewState,
        val selectionCtaViewState: SwiftlyButtonViewState
    ) : FileAClaimContent()

    /**
     * Besides the message, it carries two separate actions: a primary error button and a
     * contact-support button.
     */
    @Serializable
    data class Error(
        val errorViewState: SwiftlyEmptyStateViewState,
        val errorCtaViewState: SwiftlyButtonViewState,
        val contactSupportCtaViewState: SwiftlyButtonViewState,
    ) : FileAClaimContent()

    @Serializable
    data class Success(
        val successViewState: SwiftlyEmptyStateViewState,
        val successCtaViewState: SwiftlyButtonViewState
    ) : FileAClaimContent()
}
