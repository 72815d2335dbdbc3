/*
 * Declares the account settings hub's view model contract, its Android wrapper, and the intents it
 * accepts.
 */
package com.caltano.platform.feature.identity.presentation.accountsettings

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.framework.mvi.MviViewModelWrapper
import com.caltano.platform.framework.mvi.ScreenViewModel

interface AccountSettingsViewModel :
    ScreenViewModel<AccountSettingsArguments, AccountSettingsIntent, AccountSettingsViewState, AccountSettingsExternalEvent>

/**
 * Wraps the shared view model for Android, with the same four type parameters.
 */
class AccountSettingsViewModelAndroid(viewModel: AccountSettingsViewModel) :
    MviViewModelWrapper<AccountSettingsArguments, AccountSettingsIntent, AccountSettingsViewState, AccountSettingsExternalEvent>(viewModel)

/** The account settings hub takes no arguments. */
data object AccountSettingsArguments : Arguments

/**
 * The hub takes two intents: a row tap named by its label, and a top bar tap.
 */
sealed class AccountSettingsIntent {
    /**
     * Intent naming the tapped row only by its label string.
     */
    data class ItemClicked(val itemLabel: String) : AccountSettingsIntent()

    data object TopBarClick : AccountSettingsIntent()
}
