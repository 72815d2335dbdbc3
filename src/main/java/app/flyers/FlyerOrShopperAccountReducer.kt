/*
 * Holds two state reducers in one class, chosen by variant, and each reads from the captured view
 * model. Variant 0 merges fullscreen flyer arguments into flyer state. Any other variant stores
 * new shopper attribute inputs and checks them again. If model or capture does not match the
 * variant, the casts throw.
 */
package app.flyers

import com.caltano.platform.feature.identity.presentation.updateshopperaccount.DefaultUpdateShopperAccountViewModel
import com.caltano.platform.feature.identity.presentation.updateshopperaccount.UpdateShopperAccountModelState
import com.caltano.platform.flyers.presentation.fullscreen.DefaultFullscreenFlyerViewModel
import com.caltano.platform.flyers.presentation.fullscreen.FullscreenFlyerArguments
import com.caltano.platform.flyers.presentation.fullscreen.FullscreenFlyerModelState
import com.caltano.platform.framework.mvi.BaseSwiftlyMviModel

public class FlyerOrShopperAccountReducer(
  public val variant: Int,
  public val model: BaseSwiftlyMviModel,
  public val capture: Any?,
) : Function1<Any?, Any?> {
  // Shared lambda body: variant selects the flyer parameters reducer or the shopper account reducer.
  public override fun invoke(input: Any?): Any? = when (variant) {
    0 -> {
      val state = input as FullscreenFlyerModelState
      val arguments = capture as FullscreenFlyerArguments
      val flyerViewModel = model as DefaultFullscreenFlyerViewModel
      state.copy(
          pageNumber = if (flyerViewModel.modelState.pageNumber == 0) {
              arguments.pageIndex + 1 }
           else {
              flyerViewModel.modelState.pageNumber },
          storeId = arguments.storeId,
          flyerId = arguments.flyerId,
          tapTargetIdArg = arguments.tapTargetId)
    }
    else -> {
      val state = input as UpdateShopperAccountModelState
      val viewModel = model as DefaultUpdateShopperAccountViewModel
      val attributesMapper = viewModel.attributesMapper
      val shopperAttributes = viewModel.shopperAttributes
      val attributeInputs = capture as ArrayList<Nothing>
      // areInputsValid is computed from the same inputs that are being stored, so the flag and
      // attributeInputs always describe the same list.
      state.copy(
          attributeInputs = attributeInputs,
          areInputsValid = attributesMapper.areInputsValid(attributeInputs, shopperAttributes))
    }
  }
}
