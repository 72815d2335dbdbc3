/*
 * Chooses the inbox state on the home page from the data source's support for a message inbox.
 */
package com.caltano.platform.ui.home

import app.lambdas2.HomePageStateUpdater

internal suspend fun DefaultHomePageViewModel.onActiveInboxCheck() {
    val inboxInteractor = inboxInteractor
    val inboxRepository = inboxInteractor.inboxRepository
    val inboxDataSource = inboxRepository.dataSource

    // The comparison with true sends a null answer to the unsupported branch.
    if (inboxDataSource.isMessageInboxSupported() == true) {
        // collect suspends this function for as long as the count flow keeps emitting.
        inboxInteractor.newMessagesCount()
            .collect(
                NewMessagesCountCollector(
                    this
                )
            )
    } else {
        updateState(HomePageStateUpdater(2))
    }
}
