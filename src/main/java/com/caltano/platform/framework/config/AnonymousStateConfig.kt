/*
 * Serializable settings for anonymous users: a narrative count and the button options used for
 * dialogs and screens.
 */
package com.caltano.platform.framework.config

import com.caltano.platform.framework.config.serialization.AnonymousScreenButtonOptionsSerializer
import kotlinx.serialization.Serializable

/**
 * When decoding, missing fields take the defaults below; only the screen button option uses a
 * custom serializer.
 */
@Serializable
data class AnonymousStateConfig(
    val narrativeCount: Int = 0,
    val anonymousDialogButtonOptions: AnonymousDialogButtonOptions = AnonymousDialogButtonOptions.SignUpAndSignInSeparate,
    @Serializable(with = AnonymousScreenButtonOptionsSerializer::class)
    val anonymousScreenButtonOptions: AnonymousScreenButtonOptions = AnonymousScreenButtonOptions.SignUpAndSignIn,
)
