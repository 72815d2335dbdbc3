/*
 * Runs one of six unrelated operations on an untyped input, picked by the caseIndex fixed at
 * construction. The operations are: copying a store-search or claim model state with one field
 * changed, writing a verbose log line, calling SwiftlyRowViewState.Skeleton.defaultInitTapAction
 * on a string, returning a Long, or filling a lazy list with button samples. Each branch except
 * the logging one casts _state unchecked, so the caller must pass the type that its case expects.
 */
package app.fulfillment.lambdas

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.caltano.platform.compose.componentlib.ui.`ComposableSingletons$SwiftlyButtonSampleScreenKt`
import com.caltano.platform.compose.componentlib.ui.SwiftlyButtonSampleItems11
import com.caltano.platform.compose.componentlib.ui.SwiftlyButtonSampleItems12
import com.caltano.platform.compose.componentlib.ui.SwiftlyButtonSampleItems15
import com.caltano.platform.compose.componentlib.ui.SwiftlyButtonSampleItems16
import com.caltano.platform.compose.componentlib.ui.SwiftlyButtonSampleItems19
import com.caltano.platform.compose.componentlib.ui.SwiftlyButtonSampleItems20
import com.caltano.platform.compose.componentlib.ui.SwiftlyButtonSampleItems23
import com.caltano.platform.compose.componentlib.ui.SwiftlyButtonSampleItems24
import com.caltano.platform.compose.componentlib.ui.SwiftlyButtonSampleItems27
import com.caltano.platform.compose.componentlib.ui.SwiftlyButtonSampleItems28
import com.caltano.platform.compose.componentlib.ui.SwiftlyButtonSampleItems3
import com.caltano.platform.compose.componentlib.ui.SwiftlyButtonSampleItems31
import com.caltano.platform.compose.componentlib.ui.SwiftlyButtonSampleItems32
import com.caltano.platform.compose.componentlib.ui.SwiftlyButtonSampleItems35
import com.caltano.platform.compose.componentlib.ui.SwiftlyButtonSampleItems36
import com.caltano.platform.compose.componentlib.ui.SwiftlyButtonSampleItems39
import com.caltano.platform.compose.componentlib.ui.SwiftlyButtonSampleItems4
import com.caltano.platform.compose.componentlib.ui.SwiftlyButtonSampleItems40
import com.caltano.platform.compose.componentlib.ui.SwiftlyButtonSampleItems43
import com.caltano.platform.compose.componentlib.ui.SwiftlyButtonSampleItems44
import com.caltano.platform.compose.componentlib.ui.SwiftlyButtonSampleItems47
import com.caltano.platform.compose.componentlib.ui.SwiftlyButtonSampleItems48
import com.caltano.platform.compose.componentlib.ui.SwiftlyButtonSampleItems7
import com.caltano.platform.compose.componentlib.ui.SwiftlyButtonSampleItems8
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchScreenModelState
import com.caltano.platform.ui.cashback.claim.ClaimState
import com.caltano.platform.ui.cashback.claim.FileAClaimModelState
import com.caltano.platform.ui.componentCore.SwiftlyButtonState
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState
import com.caltano.platform.util.logger

// caseIndex selects which of the merged lambdas this instance runs.
class SampleScreenLambda(
    val caseIndex: Int,
) : (Any?) -> Any {
    /**
     * Cases 0 through 4 match exactly, and any other value, negatives included, falls to the
     * list-building branch. A mismatched _state throws ClassCastException, and a null one throws
     * as well, since every target type is non-null.
     */
    override fun invoke(_state: Any?): Any = when (caseIndex) {
        // Returns a new state with storesFound set to false, and the incoming state object is left
        // unchanged.
        0 -> (_state as FulfillmentStoreSearchScreenModelState).copy(storesFound = false)

        // Same pattern: a copy of the claim model with its claimState replaced by
        // ClaimState.Error.
        1 -> (_state as FileAClaimModelState).copy(claimState = ClaimState.Error)

        // Ignores _state entirely, and the result is whatever logger.v returns.
        2 -> logger.v { "Tapped 'Horizontal Expiry Fill'" }

        // Here _state must be a String, and it is passed through as the only argument.
        3 -> SwiftlyRowViewState.Skeleton.defaultInitTapAction(_state as String)

        // Returns the value it receives, so the cast is the only effect, and it fails for any
        // non-Long, including an Int.
        4 -> (_state as Long).toLong()

        else -> (_state as LazyListIntervalContent).run {
            // List order follows call order: this single item, six groups, a second single item,
            // then six more groups. With N entries in SwiftlyButtonState the list holds 2 + 12 × N
            // items, so 50 when N is 4.
            item(content = `ComposableSingletons$SwiftlyButtonSampleScreenKt`.composableLambda1)
            // Each items call passes a count, a null key so rows are keyed by position, a
            // contentType builder and the row content, both built over SwiftlyButtonState.entries.
            // All twelve groups reuse the same ComposableLambdaImpl key and differ only in the
            // builder classes.
            items(SwiftlyButtonState.entries.size, null, SwiftlyButtonSampleItems3(SwiftlyButtonState.entries), ComposableLambdaImpl(-632812321, true, SwiftlyButtonSampleItems4(SwiftlyButtonState.entries)))
            items(SwiftlyButtonState.entries.size, null, SwiftlyButtonSampleItems7(SwiftlyButtonState.entries), ComposableLambdaImpl(-632812321, true, SwiftlyButtonSampleItems8(SwiftlyButtonState.entries)))
            items(SwiftlyButtonState.entries.size, null, SwiftlyButtonSampleItems11(SwiftlyButtonState.entries), ComposableLambdaImpl(-632812321, true, SwiftlyButtonSampleItems12(SwiftlyButtonState.entries)))
            items(SwiftlyButtonState.entries.size, null, SwiftlyButtonSampleItems15(SwiftlyButtonState.entries), ComposableLambdaImpl(-632812321, true, SwiftlyButtonSampleItems16(SwiftlyButtonState.entries)))
            items(SwiftlyButtonState.entries.size, null, SwiftlyButtonSampleItems19(SwiftlyButtonState.entries), ComposableLambdaImpl(-632812321, true, SwiftlyButtonSampleItems20(SwiftlyButtonState.entries)))
            items(SwiftlyButtonState.entries.size, null, SwiftlyButtonSampleItems23(SwiftlyButtonState.entries), ComposableLambdaImpl(-632812321, true, SwiftlyButtonSampleItems24(SwiftlyButtonState.entries)))
            // The second standalone item separates the first six groups from the last six.
            item(content = `ComposableSingletons$SwiftlyButtonSampleScreenKt`.composableLambda2)
            items(SwiftlyButtonState.entries.size, null, SwiftlyButtonSampleItems27(SwiftlyButtonState.entries), ComposableLambdaImpl(-632812321, true, SwiftlyButtonSampleItems28(SwiftlyButtonState.entries)))
            items(SwiftlyButtonState.entries.size, null, SwiftlyButtonSampleItems31(SwiftlyButtonState.entries), ComposableLambdaImpl(-632812321, true, SwiftlyButtonSampleItems32(SwiftlyButtonState.entries)))
            items(SwiftlyButtonState.entries.size, null, SwiftlyButtonSampleItems35(SwiftlyButtonState.entries), ComposableLambdaImpl(-632812321, true, SwiftlyButtonSampleItems36(SwiftlyButtonState.entries)))
            items(SwiftlyButtonState.entries.size, null, SwiftlyButtonSampleItems39(SwiftlyButtonState.entries), ComposableLambdaImpl(-632812321, true, SwiftlyButtonSampleItems40(SwiftlyButtonState.entries)))
            items(SwiftlyButtonState.entries.size, null, SwiftlyButtonSampleItems43(SwiftlyButtonState.entries), ComposableLambdaImpl(-632812321, true, SwiftlyButtonSampleItems44(SwiftlyButtonState.entries)))
            // The run block yields the value of this last call as invoke's result for this branch.
            items(SwiftlyButtonState.entries.size, null, SwiftlyButtonSampleItems47(SwiftlyButtonState.entries), ComposableLambdaImpl(-632812321, true, SwiftlyButtonSampleItems48(SwiftlyButtonState.entries)))
        }
    }
}
