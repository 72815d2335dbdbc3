/*
 * Builds an Android view model wrapper around a platform view model resolved from a Koin scope.
 * The constructor id picks the component library home or the deal details screen.
 */
package app.componentlibrary.koin

import com.caltano.platform.feature.componentlibrary.presentation.ComponentLibraryHomeViewModelAndroid
import com.caltano.platform.feature.componentlibrary.presentation.home.ComponentLibraryHomeViewModel
import com.caltano.platform.feature.deals.presentation.dealdetails.DealDetailsViewModel
import com.caltano.platform.feature.deals.presentation.dealdetails.DealDetailsViewModelAndroid
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class ScreenViewModelFactory(
    id: Int,
) : (Scope, ParametersHolder) -> Any? {
    private val id: Int

    init {
        this.id = id
    }

    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        // id 0 yields the component library home wrapper, and any other value, such as 1, yields
        // the deal details wrapper. In both cases only the inner view model comes from the scope.
        when(id) {
            0 -> {
                return ComponentLibraryHomeViewModelAndroid(
                    viewModel = p1.get<ComponentLibraryHomeViewModel>()
                )
            }

            else -> {
                return DealDetailsViewModelAndroid(
                    viewModel = p1.get<DealDetailsViewModel>()
                )
            }
        }
    }
}
