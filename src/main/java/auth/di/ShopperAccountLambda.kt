package auth.di

import com.caltano.platform.domain.auth.model.ShopperAccount

/**
 * Each call returns a new lambda mapping an account to its profile email.
 */
fun ShopperAccountLambda(): (ShopperAccount) -> Any? = {
    it.attributes.email
}

// Callback that ignores the given text.
val ignoreString: (String) -> Unit = {}
