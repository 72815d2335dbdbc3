package com.caltano.platform.ui.componentCore

import dev.drewhamilton.poko.Poko

/**
 * @param id store id
 * @param timeInfo information related to time
 * @param isMyStore if it's the current selected store
 * @param title store title
 * @param detail additional details about the store
 */
@Poko class SwiftlyStoreListItemViewState(
    override val id: String,
    val timeInfo: StoreListTimeInfo?,
    val isMyStore: Boolean,
    val title: String,
    val detail: String?
) : ViewState
