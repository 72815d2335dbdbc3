/*
 * Variant 0 copies messageId from captured arguments into message details state. Any other variant
 * sends a category id string to the captured coupons category menu view model as an
 * OnObbeTixClicked intent and returns Unit.
 */
package app.inbox2

import com.caltano.platform.feature.inbox.presentation.details.MessageDetailsArguments
import com.caltano.platform.feature.inbox.presentation.details.MessageDetailsModelState
import com.caltano.platform.ui.loyalty.coupons.menu.CouponsCategoryMenuIntent
import com.caltano.platform.ui.loyalty.coupons.menu.DefaultCouponsCategoryMenuViewModel

public class MessageDetailsArgsReducer(
  public val capture: Any?,
  public val variant: Int,
) : Function1<Any?, Any?> {
  // Shared lambda body: variant selects the arguments reducer or the category click handler.
  public override fun invoke(input: Any?): Any? = when (variant) {
    0 -> {
      val state = input as MessageDetailsModelState
      state.copy(messageId = (capture as MessageDetailsArguments).messageId)
    }
    else -> {
      // The id is forwarded as it is, with no check, so an empty string is sent on too.
      val categoryId = input as String
      (capture as DefaultCouponsCategoryMenuViewModel).onIntent(
          CouponsCategoryMenuIntent.OnObbeTixClicked(categoryId))
      Unit
    }
  }
}
