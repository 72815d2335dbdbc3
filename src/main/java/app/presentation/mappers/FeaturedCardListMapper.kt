package app.presentation.mappers

import com.caltano.platform.domain.federatedcontent.model.SwiftlyFeaturedCardList
import com.caltano.platform.feature.debugmenu.presentation.DefaultMutableConfigurationViewModel
import com.caltano.platform.feature.products.presentation.interactivecontent.InteractiveContentModelState

/**
 * Variant 0 puts the captured featured card list into the interactive content state;
 * any other variant reloads the mutable configuration through the captured view model.
 */
class FeaturedCardListMapper(

    val argument: Any?,
    val variant: Int
) : (Any?) -> Any? {
    /**
     * Each branch expects its own pair of types, and a mismatch throws a ClassCastException.
     */
    override fun invoke(it: Any?): Any? =
        when (variant) {
            // A null argument clears the featured card list rather than leaving the old one in
            // place.
            0 -> (it as InteractiveContentModelState).copy(
                featuredCardList = argument as SwiftlyFeaturedCardList?,
            )

            else -> DefaultMutableConfigurationViewModel.reloadMutableConfigs(
                argument as DefaultMutableConfigurationViewModel,
                it as DefaultMutableConfigurationViewModel.MutableConfigurationState,
            )
        }

}
