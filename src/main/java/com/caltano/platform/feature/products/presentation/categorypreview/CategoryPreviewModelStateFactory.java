/*
 * Builds the starting state of the category preview: fresh common state objects, empty strings, a
 * false flag, a zero, an empty list and nulls elsewhere. Unlike the other factories in this
 * package tree, it has no shared instance, so callers must construct it.
 */
package com.caltano.platform.feature.products.presentation.categorypreview;

import com.caltano.platform.framework.mvi.CommonState;
import com.caltano.platform.framework.mvi.CommonViewState;
import com.caltano.platform.framework.mvi.ModelState;
import com.caltano.platform.framework.mvi.ModelStateFactory;

import kotlin.collections.EmptyList;

public final class CategoryPreviewModelStateFactory implements ModelStateFactory {
    @Override
    public final ModelState initialModelState() {

        return new CategoryPreviewModelState(
            new CommonState(null, null, 255),
            new CommonViewState(),
            "",
            "",
            null,
            "",
            false,
            0, null,
            EmptyList.INSTANCE,
            null,
            null
        );
    }
}
