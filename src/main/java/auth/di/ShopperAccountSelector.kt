/*
 * Builds a selector that reads the ID token from a shopper account's profile.
 */
package auth.di

import com.caltano.platform.domain.auth.model.ShopperAccount

fun ShopperAccountSelector(): (ShopperAccount) -> Any? = {
    it.profile.idToken
}
