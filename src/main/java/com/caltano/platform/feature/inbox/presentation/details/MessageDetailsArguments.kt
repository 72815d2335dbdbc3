/*
 * Carries the id of the message to open into the details screen.
 */
package com.caltano.platform.feature.inbox.presentation.details

import com.caltano.platform.framework.mvi.Arguments

public class MessageDetailsArguments(public val messageId: String) : Arguments {
    override fun toString(): String = "MessageDetailsArguments(messageId=$messageId)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageDetailsArguments) return false

        // Two arguments objects are equal exactly when their ids match, which agrees with
        // hashCode.
        if (messageId != other.messageId) return false

        return true
    }

    override fun hashCode(): Int = messageId.hashCode()
}
