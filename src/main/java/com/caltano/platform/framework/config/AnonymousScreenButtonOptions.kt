package com.caltano.platform.framework.config

import com.caltano.platform.framework.config.serialization.AnonymousScreenButtonOptionsSerializer
import kotlinx.serialization.Serializable

/** Which sign-up and sign-in buttons a screen shows to a shopper who is not signed in. */
@Serializable(with = AnonymousScreenButtonOptionsSerializer::class)
sealed class AnonymousScreenButtonOptions {
    data object SignUpAndSignIn : AnonymousScreenButtonOptions()
    data object SignInOnly : AnonymousScreenButtonOptions()
    data object SignUpOnly : AnonymousScreenButtonOptions()
}

/** Which sign-up and sign-in buttons the dialog shown to a shopper who is not signed in offers. */
@Serializable
sealed class AnonymousDialogButtonOptions {
    @Serializable data object SignInOnly : AnonymousDialogButtonOptions()
    @Serializable data object SignUpOnly : AnonymousDialogButtonOptions()
    @Serializable data object SignUpAndSignInSeparate : AnonymousDialogButtonOptions()
    @Serializable data object SignUpAndSignInTogether : AnonymousDialogButtonOptions()
    @Serializable data object SignUpAndSignInTogetherWithIcon : AnonymousDialogButtonOptions()
}
