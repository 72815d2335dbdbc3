/*
 * Runs one of nine callbacks picked by itemKind on the received value. Each branch first casts the
 * value to the type it expects, so a kind paired with the wrong input throws ClassCastException.
 * Some branches return a copied model state, some change a navigation builder in place and return
 * Unit, and the rest log, delegate or map an error to a fixed value.
 */
package app.shoppinglist.actions

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import com.caltano.platform.compose.componentlib.ui.`ComposableSingletons$SwiftlyBannerImageSampleScreenKt`
import com.caltano.platform.domain.auth.SettingsInteractor
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchScreenModelState
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.ui.shoppinglist.components.activeshoppinglist.DefaultActiveShoppingListViewModel
import com.caltano.platform.util.logger

/**
 * Merged callbacks; [itemKind] selects which one runs.
 */
class PopUpLambda(val itemKind: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = when (itemKind) {
        // Clears the manual input update and the manual item focus
        0 -> (state as DefaultActiveShoppingListViewModel.ActiveShoppingListModelState).copy(
            manualInputUpdate = null,
            manualItemOnFocus = false
        )
        // Asks for the state of the popped destinations to be saved; the lambda ends in an
        // assignment, so the branch yields Unit and not the builder.
        1 -> {
            (state as PopUpToBuilder).run { saveState = true }
        }

        2 -> {
            // The standalone cast smart-casts state so copy can be called, and the copy keeps
            // every field unchanged.
            state as FulfillmentStoreSearchScreenModelState
            state.copy()
        }

        3 -> {
            // This cast only checks that the input is a String; the branch's value is whatever
            // logger.d returns.
            state as String
            logger.d { "SwiftlyCartItemViewState 'Maximal' onClick" }
        }

        // Returns the result of noOpTapAction for the String unchanged.
        4 -> {
            SwiftlyRowViewState.CashbackHistory.noOpTapAction(state as String)
        }

        // Changes the builder in place, so the caller gets Unit back.
        5 -> {
            (state as NavArgumentBuilder).type = NavType.k
            Unit
        }

        6 -> {
            // Accepts only a String and ignores its value.
            state as String
            Unit
        }

        7 -> {
            // Every Error, whatever its details, maps to the same UnknownError.
            state as Error
            SettingsInteractor.SettingsError.UnknownError
        }

        else -> {
            // Makes six calls on the same content, all passing null and 3 and differing only in
            // the sample banner. The branch evaluates to the last call's result.
            state as LazyListIntervalContent
            androidx.compose.foundation.lazy.b_2.a(
                state,
                null,
                `ComposableSingletons$SwiftlyBannerImageSampleScreenKt`.remoteBannerTwoToOne,
                3
            )
            androidx.compose.foundation.lazy.b_2.a(
                state,
                null,
                `ComposableSingletons$SwiftlyBannerImageSampleScreenKt`.remoteBannerOneToTwo,
                3
            )
            androidx.compose.foundation.lazy.b_2.a(
                state,
                null,
                `ComposableSingletons$SwiftlyBannerImageSampleScreenKt`.remoteBannerThreeToOne,
                3
            )
            androidx.compose.foundation.lazy.b_2.a(
                state,
                null,
                `ComposableSingletons$SwiftlyBannerImageSampleScreenKt`.remoteBannerOneToOne,
                3
            )
            androidx.compose.foundation.lazy.b_2.a(
                state,
                null,
                `ComposableSingletons$SwiftlyBannerImageSampleScreenKt`.semanticBannerThreeToOne,
                3
            )
            androidx.compose.foundation.lazy.b_2.a(
                state,
                null,
                `ComposableSingletons$SwiftlyBannerImageSampleScreenKt`.semanticBannerTwoToOne,
                3
            )
        }

    }
}
