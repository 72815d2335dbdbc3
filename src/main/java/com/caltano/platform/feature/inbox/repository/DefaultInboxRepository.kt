package com.caltano.platform.feature.inbox.repository

import com.caltano.platform.feature.inbox.data.source.InboxMessagesRemoteDataSource

/** The inbox of the configured messaging backend. */
class DefaultInboxRepository(
    val dataSource: InboxMessagesRemoteDataSource,
)
