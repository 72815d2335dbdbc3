/*
 * Declares the delete-account screen's view-model contract and the model state behind it. The
 * screen sends DeleteAccountIntent values, the model keeps DeleteAccountModelState, and the
 * factory supplies the state a new screen starts from. The Android wrapper hands a
 * DeleteAccountViewModel to MviViewModelWrapper with the same four type arguments, so a change to
 * one type list has to be made in both.
 */
package com.caltano.platform.feature.identity.presentation.deleteaccount

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.Intent
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel
import com.caltano.platform.framework.mvi.StateCommon

internal interface DeleteAccountViewModel :
    ScreenViewModel<DeleteAccountArguments, DeleteAccountIntent, DeleteAccountViewState, DeleteAccountExternalEvent>

internal class AndroidDeleteAccountViewModel(viewModel: DeleteAccountViewModel) :
    MviViewModelWrapper<DeleteAccountArguments, DeleteAccountIntent, DeleteAccountViewState, DeleteAccountExternalEvent>(viewModel)

data object DeleteAccountArguments : Arguments

/**
 * Each intent is a data object, so every instance of one intent is equal to every other.
 */
sealed class DeleteAccountIntent : Intent {
    data object OnCancel : DeleteAccountIntent()

    data object OnDeleteConfirm : DeleteAccountIntent()

    data object OnGoHomePressed : DeleteAccountIntent()

    data object OnContactInfoPressed : DeleteAccountIntent()
}

/**
 * Where the deletion request stands; the screen shows the landing, progress, sent or failed
 * content from it.
 */
enum class DeleteAccountRequestStatus { NotSent, Sending, Sent, Failed }

data class DeleteAccountModelState(
    override val commonState: CommonState,
    val deleteAccountRequestStatus: DeleteAccountRequestStatus,
) : StateCommon {
    /**
     * Replaces only commonState and keeps deleteAccountRequestStatus as it was.
     */
    override fun copyCommon(commonState: CommonState): Any = copy(commonState = commonState)
}

object DeleteAccountModelStateFactory : ModelStateFactory {
    /**
     * A new screen starts with a default CommonState and status NotSent, before any request has
     * gone out.
     */
    override fun initialModelState(): ModelState = DeleteAccountModelState(CommonState(), DeleteAccountRequestStatus.NotSent)
}
