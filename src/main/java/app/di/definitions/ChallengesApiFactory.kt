package app.di.definitions

import com.caltano.platform.data.loyalty.challenges.DefaultChallengesApi
import com.caltano.platform.swiftlyservice.loyalty.api.ChallengesRoutesApi
import org.koin.dsl.module

val ChallengesApiModule = module {
    // One instance, wrapping the same ChallengesRoutesApi that nearby stores use.
    single<DefaultChallengesApi> {
        DefaultChallengesApi(
            get<ChallengesRoutesApi>()
        )
    }
}
