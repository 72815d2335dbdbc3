package app.home.actions

import com.caltano.platform.domain.loyalty.models.rebates.Rebate
import com.caltano.platform.domain.loyalty.rebates.AllRebatesByCategorySingleRequestArguments
import com.caltano.platform.ui.home.HomePageModelState

class HomeStateOrRebateFilter(
    private val captured: Any,
    private val mode: Int,
) : (Any?) -> Any {
    /**
     * The captured value's type must suit the mode, or the cast throws.
     */
    override fun invoke(input: Any?): Any =
        when (mode) {
            // Replaces the model state's rebates with the captured list.
            0 -> (input as HomePageModelState).copy(rebates = captured as ArrayList<Rebate>)
            // Keeps the rebates whose category matches the requested category id.
            else -> {
                // A rebate without a category is kept only when categoryId is null.
                val categoryId = (captured as AllRebatesByCategorySingleRequestArguments).categoryId
                (input as List<Rebate>).filter { it.category?.id == categoryId }
            }
        }
}
