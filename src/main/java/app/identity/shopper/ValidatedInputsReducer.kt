/*
 * Produces a state-to-state function that stores an input list in state and sets updateEnabled
 * from areInputsValid, checked against viewModel.cachedInputs. ShopperAccountInputPrefiller
 * creates it right after assigning cachedInputs, so the baseline it reads is that same prefilled
 * list.
 */
package app.identity.shopper

import com.caltano.platform.domain.auth.model.ShopperAttributeInput
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.DefaultUpdateShopperAccountAttributesMapper
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.DefaultUpdateShopperAccountViewModel
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.UpdateShopperAccountModelState

internal class ValidatedInputsReducer(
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
