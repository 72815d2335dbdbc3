/*
 * Events the current-store header sends out: a new store id, or a tap toward the store locator.
 */
package com.caltano.platform.feature.currentstore.presentation

import com.caltano.platform.framework.mvi.ExternalEvent

sealed class UsersCurrentStoreExternalEvent : ExternalEvent {
    data class DidChangeStore(val newStoreId: String) : UsersCurrentStoreExternalEvent()
    object DidPressGotoStoreLocator : UsersCurrentStoreExternalEvent()
}
