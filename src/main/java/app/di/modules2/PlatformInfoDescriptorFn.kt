/*
 * Chooses among four one-argument actions by caseIndex: index 0 describes two String elements, 1
 * copies an OnSaleForYouModelState, 2 hands a String to a static helper, and any other index only
 * checks for a String.
 */
package app.di.modules2

import com.caltano.platform.feature.products.presentation.onsaleforyou.OnSaleForYouModelState
import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class PlatformInfoDescriptorFn(val caseIndex: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? =
      when (caseIndex) {
        0 ->
            (p1 as ClassSerialDescriptorBuilder).run {
              element("platform", String.serializer().descriptor)
              element("osVersion", String.serializer().descriptor)
            }

        1 ->
            (p1 as OnSaleForYouModelState).run {
              // storeId is passed its current value, so the copy keeps the receiver's storeId.
              copy(
                  storeId = storeId,
              )
            }

        2 -> SwiftlyHCouponCardViewState.Content.Expired.discardLabel(p1 as String)

        else -> {
          p1 as String
          Unit
        }
      }
}
