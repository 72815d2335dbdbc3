/*
 * Models three intent messages (close, an error with a message and code, and navigate with a deep
 * link), each carrying a default intent string that names its kind.
 */
package com.caltano.platform.feature.webview.presentation

import kotlinx.serialization.Serializable

/**
 * The sealed base is serialized through the Serializer class instead of a generated serializer.
 */
@Serializable(with = Serializer::class)
public sealed class WebDomainIntentMessage {
    abstract val intent: String

    @Serializable
    public data class Close(override val intent: String = "CloseWebView"): WebDomainIntentMessage()

    @Serializable
    public data class Error(
        override val intent: String = "ErrorIntent",
        val data: Data
    ): WebDomainIntentMessage() {

        @Serializable
        public data class Data(
            val message: String,
            val code: String,
        )
    }

    @Serializable
    public data class Navigate(
        val data: Data,
        override val intent: String = "Navigate"
    ): WebDomainIntentMessage() {

        @Serializable
        public data class Data(
            val deepLink: String,
        )
    }

}
