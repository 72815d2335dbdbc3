/*
 * Builds the default ads repository from a dependency-injection scope. The configuration provider,
 * the two remote sources told apart by their qualifiers, and the in-memory local source are each
 * resolved from the same scope and handed to the repository constructor. Each dependency must
 * already be registered in the scope, including both qualified remote sources.
 */
package app.di.support;

import com.caltano.platform.data.ads.DefaultAdsRepository;
import com.caltano.platform.data.ads.InMemoryAdsLocalDataSource;
import com.caltano.platform.di.QualifiersKt;
import com.caltano.platform.domain.ads.AdsRemoteDataSource;
import com.caltano.platform.framework.config.AppConfigurationProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

public final class AdsRepositoryFactory
implements Function2 {

    @Override
    public final Object invoke(Object o, Object o1) {
        Scope scope = (Scope) o;
        // Resolved with no qualifier, so the scope's unqualified AppConfigurationProvider is used.
        AppConfigurationProvider provider = (AppConfigurationProvider)scope.get(Reflection.getOrCreateKotlinClass((Class)AppConfigurationProvider.class), null, null);
        // The default source is resolved before the placement source
        AdsRemoteDataSource defaultSource = (AdsRemoteDataSource)scope.get(Reflection.getOrCreateKotlinClass((Class)AdsRemoteDataSource.class), QualifiersKt.getDefaultAdsRemoteDataSourceQualifier(), null);
        AdsRemoteDataSource placementSource = (AdsRemoteDataSource)scope.get(Reflection.getOrCreateKotlinClass((Class)AdsRemoteDataSource.class), QualifiersKt.getDefaultAdsPlacementRemoteDataSourceQualifier(), null);
        InMemoryAdsLocalDataSource localSource = (InMemoryAdsLocalDataSource)scope.get(Reflection.getOrCreateKotlinClass((Class)InMemoryAdsLocalDataSource.class), null, null);
        // The constructor receives the placement source second and the default source third, in
        // the reverse of the order in which they were resolved.
        return new DefaultAdsRepository(
                provider,
                placementSource,
                defaultSource,
                localSource);
    }
}
