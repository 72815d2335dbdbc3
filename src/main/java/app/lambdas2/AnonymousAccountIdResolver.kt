/*
 * In case 2, turns a shopper account with auth info into an id string. The other cases only cast
 * the argument to String or Int and return Unit.
 */
package app.lambdas2

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.model.ShopperAccountWithAuthInfo

 class AnonymousAccountIdResolver(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                arg as kotlin.String
                return Unit
            }
            1 -> return Unit.also { arg as kotlin.String }
            2 -> {
                val info: ShopperAccountWithAuthInfo = arg as ShopperAccountWithAuthInfo
                val id = info.shopperAccount?.id ?: ""
                val status: AuthenticationStatus<*>? = info.authStatus
                // Only Authenticating or Authenticated keep the bare id. Any other status,
                // including null, gets the prefix: for example, id "42" with a null status gives
                // "anon_42".
                return if (status !is AuthenticationStatus.Authenticating && status !is AuthenticationStatus.Authenticated) {
                    "anon_$id"
                } else {
                    id
                }
            }
            3 -> {
                arg as kotlin.String
                return Unit
            }
            else -> {
                arg as Int
                return Unit
            }
        }
    }
}
