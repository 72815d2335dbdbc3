/*
 * Applies one of two actions chosen by kind, and the real types of transform and owner depend on
 * that kind. Kind 0 rebuilds a StateCommon by running transform over the owner model's current
 * common state and copying the result in. Every other kind passes the owner's text attribute id
 * and the incoming string to transform, which returns Unit. If the argument types do not match the
 * kind, a cast fails with ClassCastException.
 */
package app.mvi

import com.caltano.platform.domain.auth.model.ShopperAttributeInput
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon

internal class CommonStateUpdater(
    private val kind: Int,
    private val transform: Any,
    private val owner: Any,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                val state = value as StateCommon
                // The common state is taken from the owning model, not from the state being updated
                val currentCommonState =
                    ((owner as BaseSwiftlyMviModel<*, *, *, *, *>).modelState as StateCommon).commonState
                val updatedCommonState =
                    (transform as (CommonState) -> CommonState).invoke(currentCommonState)
                state.copyCommon(updatedCommonState)
            }
            else -> {
                val input = value as String
                val shopperAttributeInput = owner as ShopperAttributeInput.Text
                (transform as (String, String) -> Unit).invoke(
                    shopperAttributeInput.id,
                    input,
                )
            }
        }
}
