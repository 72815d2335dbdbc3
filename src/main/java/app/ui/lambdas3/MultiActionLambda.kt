/*
 * Packs five unrelated single-argument callbacks into one function object, with the constructor id
 * choosing which one runs. Each branch casts its argument to the type it expects, so a caller must
 * pass the matching type or the cast throws.
 */
package app.ui.lambdas3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.caltano.platform.compose.componentlib.ui.SwiftlySelectionEntryContent
import com.caltano.platform.compose.componentlib.ui.SwiftlySelectionEntryTypes
import com.caltano.platform.data.shopperaccount.mapping.toDomain
import com.caltano.platform.flyers.presentation.allcoupons.ViewAllCouponsModelState
import com.caltano.platform.swiftlyservice.consumer.model.AccountValue
import com.caltano.platform.ui.componentCore.FakeSwiftlySelectionViewState
import com.caltano.platform.ui.componentCore.SwiftlyToggleViewState
import com.caltano.platform.util.logger

/**
 * Single-argument lambda whose behaviour is selected by [id].
 * */
public class MultiActionLambda(
    id: Int,
) : (Any?) -> Any? {
    /**
     * Chosen once at construction, it decides which branch every later invoke call takes.
     */
    private val id: Int

    init {
        this.id = id
    }

    override fun invoke(p1: Any?): Any? {
        // Values 0 to 3 have their own branches, and any other id runs the coupons expansion
        // branch.
        when(id) {
            0 -> {
                // Maps the account value to its domain form and returns that form's value, not the
                // domain object itself.
                return (p1 as AccountValue).toDomain().value
            }

            1 -> {
                (p1 as String).also {
                    // The tapped string is cast but its content is not used, so only the debug log
                    // line records the tap.
                    logger.d { "did tap" }
                }
                // Unit is returned explicitly because the function type's result is Any?.
                return Unit
            }

            2 -> {
                // Delegates to onToggleNoOp with the new toggle state and returns whatever it
                // yields.
                return SwiftlyToggleViewState.Loaded.onToggleNoOp(p1 as Boolean)
            }

            3 -> {
                (p1 as LazyListScope).apply {
                    // The item count comes from the same entries list that the content type and
                    // item content builders receive, which keeps indices in range.
                    val entries = FakeSwiftlySelectionViewState.entries
                    val size = entries.size
                    val contentType = SwiftlySelectionEntryTypes(entries)
                    val itemContent = SwiftlySelectionEntryContent(entries)
                    // With a null key the lazy list identifies items by position. The item content
                    // is wrapped as a tracked composable lambda and cast to the item-content type
                    // that items expects.
                    items(
                        count = size,
                        key = null,
                        contentType = contentType,
                        itemContent = composableLambdaInstance(-632812321, true, itemContent)
                            as @Composable LazyItemScope.(Int) -> Unit
                    )
                }
                return Unit
            }

            else -> {
                // Returns a copy of the coupons state with isExpanded forced to true, so calling
                // it on an already expanded state changes nothing.
                return (p1 as ViewAllCouponsModelState).copy(
                    isExpanded = true
                )
            }
        }
    }
}
