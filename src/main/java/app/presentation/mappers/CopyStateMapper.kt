/*
 * Picks one state change from the variant fixed at construction. Variant 0 clears an interactive
 * content state's featured card list. Variants 1 and 2 only cast to String. Any higher variant
 * marks a CPG offers widget's common state as Loading.
 */
package app.presentation.mappers

import com.caltano.platform.feature.products.presentation.interactivecontent.InteractiveContentModelState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.loyalty.cpgoffers.widget.CpgOffersListCompositeWidgetModelState

class CopyStateMapper(
    val variant: Int
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (variant) {
            0 -> (it as InteractiveContentModelState).copy(featuredCardList = null)
            1 -> {
                it as String
                Unit
            }

            2 -> {
                it as String
                Unit
            }

            else -> with(it as CpgOffersListCompositeWidgetModelState) { copy(commonState = commonState.copy(dataLoadState = LoadState.Loading())) }
        }
    }
}
