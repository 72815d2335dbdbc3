/*
 * Handles a string callback by id without reading the string: id 0 sends OnSearchPressed to the
 * category list view model, and any other id invokes a captured no-argument function.
 */
package app.products.reducers

import com.caltano.platform.feature.products.presentation.categoryitemlistscreen.CategoryItemListScreenIntent
import com.caltano.platform.feature.products.presentation.categoryitemlistscreen.DefaultCategoryItemListScreenViewModel

public class SearchPressedHandler(public final val capturedValue: Any?,
        public final val id: Int) : Function1<String, Unit> {
    public override fun invoke(value: String) {
        when (id) {
            0 -> (capturedValue as DefaultCategoryItemListScreenViewModel).onIntent(CategoryItemListScreenIntent.OnSearchPressed)
            else -> (capturedValue as Function0<*>).invoke()
        }
    }
}
