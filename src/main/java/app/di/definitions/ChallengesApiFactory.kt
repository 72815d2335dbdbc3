/*
 * Registers two Koin singletons: a ChallengesRoutesApi built on the shopper-account requester, and
 * a DefaultChallengesApi that wraps it.
 */
package app.di.definitions

import com.caltano.platform.data.loyalty.challenges.DefaultChallengesApi
import com.caltano.platform.swiftlyservice.loyalty.api.ChallengesRoutesApi
import com.caltano.platform.di.shopperAccountAuthorizedRequesterQualifier
import org.koin.dsl.module

val ChallengesApiModule = module {
    // Only the first argument is qualified. The other get() calls resolve by the constructor's
    // parameter types.
    single<ChallengesRoutesApi> { ChallengesRoutesApi(get(shopperAccountAuthorizedRequesterQualifier), get(), false, get(), null, true) }
    single<DefaultChallengesApi> {
        DefaultChallengesApi(
            get<ChallengesRoutesApi>()
        )
    }
}
