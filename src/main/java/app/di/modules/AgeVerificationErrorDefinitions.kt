package app.di.modules

import com.caltano.platform.data.auth.DefaultShopperIdAuthRemoteDataSource
import com.caltano.platform.di.viewModelDispatcherQualifier
import com.caltano.platform.feature.presentation.age_verification.DefaultAgeVerificationErrorViewModel
import com.caltano.platform.framework.mvi.ViewModelDependencies
import com.caltano.platform.swiftlyservice.consumer.api.DefaultApi
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.dsl.module

val AgeVerificationErrorDefinitions = module {

    single {
        // This resolves the consumer DefaultApi single bound in AgeVerificationDetailsDefinitions,
        // so that module must be loaded too.
        DefaultShopperIdAuthRemoteDataSource(get<DefaultApi>())
    }
    factory {
        // The view model only takes the dispatcher and shared dependencies.
        DefaultAgeVerificationErrorViewModel(get<CoroutineDispatcher>(qualifier = viewModelDispatcherQualifier), get<ViewModelDependencies>())
    }
}
