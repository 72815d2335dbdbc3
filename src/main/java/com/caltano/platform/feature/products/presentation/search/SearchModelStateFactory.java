/*
 * Supplies the search screen's starting state through one shared factory. Each call returns fresh
 * common states, an empty string, flags all false, a zero, one null, empty lists and two empty
 * maps.
 */
package com.caltano.platform.feature.products.presentation.search;

import com.caltano.platform.framework.mvi.CommonState;
import com.caltano.platform.framework.mvi.CommonViewState;
import com.caltano.platform.framework.mvi.ModelState;
import com.caltano.platform.framework.mvi.ModelStateFactory;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

public final class SearchModelStateFactory implements ModelStateFactory {
    public static final SearchModelStateFactory instance = new SearchModelStateFactory();
    
    @Override
    public final ModelState initialModelState() {
        // Declared here without a value and assigned inside the argument list below. Java
        // evaluates arguments left to right and treats the variable as definitely assigned after
        // that point. As a result, the two later list arguments reuse this same EmptyList
        // instance.
        EmptyList emptyList;

        return new SearchModelState(
            new CommonState(),
            new CommonViewState(),
            "",
            false,
            emptyList = EmptyList.INSTANCE,
            false,
            false,
            0,
            false,
            null,
            false,
            false,
            emptyList,
            emptyList,
            MapsKt.emptyMap(),
            MapsKt.emptyMap()
        );
    }
}
