/*
 * Binds a view model and a department so that a callback taking a URL can dispatch the
 * timetable-tapped intent. The URL parameter is not used; only the department's display name is
 * sent.
 */
package storedetails.lambdas

import com.caltano.platform.domain.store.model.StoreDepartment
import com.caltano.platform.feature.priretix.presentation.storedetails.DefaultStoreDetailsViewModelV2
import com.caltano.platform.feature.priretix.presentation.storedetails.StoreDetailsIntentV2

/**
 * Lambda to dispatch OnStoreDepartmentTimetableTapped intent.
 */
internal class StoreDetailsTimetableTapLambda(
    private val viewModel: DefaultStoreDetailsViewModelV2,
    private val department: StoreDepartment,
) : (String) -> Unit {
    override fun invoke(url: String) {
        viewModel.onIntent(StoreDetailsIntentV2.OnStoreDepartmentTimetableTapped(department.displayName))
    }
}
