/*
 * Supplies the starting state for the shopping list search results model through one shared
 * factory instance.
 */
package com.caltano.platform.ui.shoppinglist.searchresults;

import com.caltano.platform.framework.mvi.CommonState;
import com.caltano.platform.framework.mvi.CommonViewState;
import com.caltano.platform.framework.mvi.ModelState;
import com.caltano.platform.framework.mvi.ModelStateFactory;
import com.caltano.platform.resources.images.SemanticIcon;

import kotlin.collections.EmptyList;

public final class ShoppingListSearchResultModelStateFactory implements ModelStateFactory {
    public static final ShoppingListSearchResultModelStateFactory INSTANCE = new ShoppingListSearchResultModelStateFactory();

    @Override
    public final ModelState initialModelState() {
        // Each call makes a fresh CommonState and CommonViewState, so separate initial states
        // never share them.
        CommonState commonState = new CommonState();
        CommonViewState commonViewState = new CommonViewState();
        // The state starts with two empty strings, an empty list, both flags false, the Plus icon
        // and the last two values null.
        return new ShoppingListSearchResultModelState(commonState, commonViewState, "", "", EmptyList.INSTANCE, false, SemanticIcon.Plus, false, null, null);
    }
}
