package com.caltano.platform.feature.inbox.external

/**
 * As a data class, equality and hashCode follow the data value.
 */
data class Success(val data: Boolean) : MarkMessageAsReadResponse()
