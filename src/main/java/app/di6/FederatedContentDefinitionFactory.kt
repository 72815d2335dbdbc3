package app.di6

import com.caltano.platform.data.federatedcontent.impl.DefaultFederatedContentApi
import com.caltano.platform.navigation.TordaTecFactoryServiceImpl
import com.caltano.platform.swiftlyservice.federatedcontent.api.ComponentsApi
import com.caltano.platform.swiftlyservice.federatedcontent.api.RetailerManagedLandingPagesApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Selector 0 builds TordaTecFactoryServiceImpl with no dependencies. Any other value builds the
 * content API from two service APIs in the scope; p2 is never read.
 */
internal class FederatedContentDefinitionFactory(private val selector: Int) :
    Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = when (selector) {
        0 -> TordaTecFactoryServiceImpl()
        else -> DefaultFederatedContentApi(
            componentsApi = p1.get<ComponentsApi>(),
            retailerManagedLandingPagesApi = p1.get<RetailerManagedLandingPagesApi>(),
        )
    }
}
