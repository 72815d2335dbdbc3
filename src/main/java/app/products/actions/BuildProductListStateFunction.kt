/*
 * Turns search results into the product list's filter state. FLAG facets become flags and
 * VALUE_FILTER facets become value filters. The returned state is a copy of the argument with
 * those lists and the product count replaced. Checked states are not read from the argument but
 * looked up by title in the view model's current modelState, so a rebuilt filter stays checked if
 * it was checked before. When the store-availability filter is enabled, an extra flag is placed at
 * the head of the flag list.
 */
package app.products.actions

import com.caltano.platform.feature.core.products.model.FacetType
import com.caltano.platform.feature.core.products.model.ProductSearchResultFacet
import com.caltano.platform.feature.core.products.model.ProductSearchResults
import com.caltano.platform.feature.products.presentation.productlist.DefaultProductListViewModel
import com.caltano.platform.feature.products.presentation.productlist.ProductListModelState
import com.caltano.platform.feature.products.presentation.search.Flag
import com.caltano.platform.feature.products.presentation.search.ValueFilter
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.Strings

/**
 * Rebuilds the flags and value filters of the product list state from the facets of [results],
 * keeping the checked state of matching filters already in the view model's state.
 */
class BuildProductListStateFunction(
    private val viewModel: DefaultProductListViewModel,
    private val results: ProductSearchResults,
) : (ProductListModelState) -> ProductListModelState {

    override fun invoke(o: ProductListModelState): ProductListModelState {
        val state = o
        val searchResults = results
        val facets = searchResults.facets
        val model = viewModel
        // Null facets give an empty flag list, which stays mutable because the store flag may be
        // inserted into it below.
        val list = if (facets != null) {
            val flagFacets = ArrayList<ProductSearchResultFacet>()
            for (o in facets) {
                val productSearchResultFacet = o
                if (productSearchResultFacet.type == FacetType.FLAG) {
                    flagFacets.add(o)
                }
            }
            val flagCount = flagFacets.size
            val flags = ArrayList<Flag>(flagCount)
            for (o in flagFacets) {
                val productSearchResultFacet = o
                val title = productSearchResultFacet.title
                // An existing flag is matched by title, and the first match wins. No match means
                // unchecked, so a facet titled "Sale" comes back checked only if an old "Sale"
                // flag was checked.
                val flag = (model.modelState as ProductListModelState).flags.firstOrNull { flag_ ->
                    flag_.title == productSearchResultFacet.title
                }
                val match = flag
                val isChecked = match?.isChecked ?: false
                val filterName = productSearchResultFacet.filterName
                flags.add(Flag(title, filterName, isChecked))
            }
            flags.toMutableList()
        } else {
            ArrayList<Flag>()
        }
        // The store flag is matched by its localized label, so its checked state carries over only
        // while that string is unchanged. It is inserted at index 0 with filter name "instock",
        // turning [A, B] into [label, A, B].
        val updatedFlags =
            if ((model.modelState as ProductListModelState).availableAtYourStoreFilterIsEnabled) {
                val dependencies = model.viewModelDependencies
                val stringProvider = dependencies.stringProvider
                val refine = Strings.refine_bottom_sheet_toggle_available_at_your_store
                val label = (stringProvider as AndroidSwiftlyStringProvider).string(refine)
                val flag = (model.modelState as ProductListModelState).flags.firstOrNull<Flag> { flag_ ->
                    flag_.title == (dependencies.stringProvider as AndroidSwiftlyStringProvider).string(
                        Strings.refine_bottom_sheet_toggle_available_at_your_store
                    )
                }
                val match = flag
                val isChecked = if (match == null) {
                    false
                } else {
                    match.isChecked
                }
                list.add(0, Flag(label, "instock", isChecked))
                list.toList()
            } else {
                list.toList()
            }
        val filterFacets = searchResults.facets
        val valueFilters = if (filterFacets != null) {
            val valueFacets = ArrayList<ProductSearchResultFacet>()
            for (o in filterFacets) {
                val productSearchResultFacet = o
                if (productSearchResultFacet.type == FacetType.VALUE_FILTER) {
                    valueFacets.add(o)
                }
            }
            val filterCount = valueFacets.size
            val filters = ArrayList<ValueFilter>(filterCount)
            for (o in valueFacets) {
                val facet = o
                val title = facet.title
                val items = facet.items
                val itemCount = items.size
                val itemFlags = ArrayList<Flag>(itemCount)
                for (item in items) {
                    val name = item.name
                    // Checked state is found in two steps: first the filter by facet title, then
                    // the item by name. If the old "Size" filter had "M" checked, the new "Size"
                    // filter's "M" item is checked, and a missing filter or item gives false.
                    val filter = (model.modelState as ProductListModelState).valueFilters.firstOrNull { filter ->
                        filter.title == facet.title
                    }
                    val isChecked = filter?.items?.firstOrNull { it.title == item.name }?.isChecked
                        ?: false
                    // The item name serves as both the title and the filter name of the flag.
                    itemFlags.add(Flag(name, name, isChecked))
                }
                val filterName = facet.filterName
                // Every rebuilt filter is created expanded, whatever its earlier expanded state.
                filters.add(ValueFilter(title, filterName, true, itemFlags))
            }
            filters
        } else {
            emptyList<ValueFilter>()
        }
        // productsCount is the size of these results' product list.
        return state.copy(
            flags = updatedFlags,
            valueFilters = valueFilters,
            productsCount = searchResults.products.size,
        )
    }
}
