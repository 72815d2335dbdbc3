/*
 * Recovers from a failed store update by clearing settingStore and showing an error toast with the
 * common error string.
 */
package com.caltano.platform.feature.priretix.presentation.storedetails

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.resources.SemanticText
import com.caltano.platform.resources.Strings
import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.ToastAlertViewState

internal suspend fun DefaultStoreDetailsViewModelV2.handleStoreUpdateError(it: Error) {
    updateState { copy(settingStore = false) }
    val toastText = viewModelDependencies.stringProvider.string(Strings.common_error)
    // The toast has an empty title, the localized text as raw body, and an error icon, and its
    // other slots are null.
    showToastAlert(ToastAlertViewState.Error("", SemanticText.Raw(toastText), null, SemanticIcon.Error, null, null))
}
