/*
 * Produces a state-to-state function that installs a new input list and recomputes updateEnabled.
 * The mapper judges validity against viewModel.cachedInputs, which is read when the reducer runs
 * rather than when it is built, so later changes to that baseline are seen.
 */
package app.identity.shopper

import com.caltano.platform.domain.auth.model.ShopperAttributeInput
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.DefaultUpdateShopperAccountAttributesMapper
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.DefaultUpdateShopperAccountViewModel
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.UpdateShopperAccountModelState

internal class InputsAssignmentReducer(
    private val inputs: ArrayList<ShopperAttributeInput>,
    private val viewModel: DefaultUpdateShopperAccountViewModel,
) : (UpdateShopperAccountModelState) -> UpdateShopperAccountModelState {

    override fun invoke(s: UpdateShopperAccountModelState): UpdateShopperAccountModelState {
        return s.copy(
            inputs = inputs,
            updateEnabled = DefaultUpdateShopperAccountAttributesMapper.areInputsValid(
                inputs = inputs,
                initialInputs = viewModel.cachedInputs,
            ),
        )
    }
}
