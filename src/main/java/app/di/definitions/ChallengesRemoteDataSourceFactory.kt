/*
 * The module registers two challenges singletons: the in-memory local source, built by
 * ChallengesSingleDefinition with the clearables qualifier, and the remote source. The remote
 * source is assembled from the challenges API, the configuration provider and the date formatter,
 * all resolved from the same Koin graph.
 */
package app.di.definitions

import com.caltano.platform.data.loyalty.challenges.DefaultChallengesApi
import com.caltano.platform.data.loyalty.challenges.DefaultChallengesRemoteDataSource
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.util.date.MultiplatformDateTimeFormatter
import com.caltano.platform.data.loyalty.challenges.InMemoryChallengesLocalDataSource
import com.caltano.platform.data.loyalty.koin.ChallengesSingleDefinition
import com.caltano.platform.di.clearablesQualifier
import org.koin.core.definition.Definition
import org.koin.dsl.module

val ChallengesRemoteDataSourceModule = module {
    // The cast to Definition is unchecked, so a definition that returns another type fails only
    // when its instance is first used as InMemoryChallengesLocalDataSource.
    single<InMemoryChallengesLocalDataSource>(definition = ChallengesSingleDefinition(clearablesQualifier) as Definition<InMemoryChallengesLocalDataSource>)
    // The challenges repository (CouponFactory) reads this source; the date formatter must also be registered.
    single<DefaultChallengesRemoteDataSource> {
        DefaultChallengesRemoteDataSource(
            get<DefaultChallengesApi>(),
            get<AppConfigurationProvider>(),
            get<MultiplatformDateTimeFormatter>()
        )
    }
}
