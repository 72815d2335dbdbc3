/*
 * Runs one of three callbacks chosen by variant: copying captured message content into message
 * details state, forwarding each value into a captured MediatorLiveData, or marking the coupons
 * category menu loaded with the captured categories.
 */
package app.inbox2

import androidx.lifecycle.MediatorLiveData
import com.caltano.platform.feature.inbox.models.MessageDetails
import com.caltano.platform.feature.inbox.presentation.details.MessageDetailsModelState
import com.caltano.platform.framework.mvi.LoadState
import com.caltano.platform.ui.loyalty.coupons.menu.CouponsCategoryMenuModelState

public class MessageDetailsAndCouponsReducer(
  public val capture: Any?,
  public val variant: Int,
) : Function1<Any?, Any?> {
  // Shared lambda body: variant selects the message reducer, the live data forwarder or the coupons reducer.
  public override fun invoke(input: Any?): Any? = when (variant) {
    0 -> (input as MessageDetailsModelState).copy(content = (capture as MessageDetails).content)
    // Assigning value calls LiveData.setValue, which must run on the main thread.
    1 -> {
      (capture as MediatorLiveData<Any?>).value = input
      Unit
    }
    else -> {
      val state = input as CouponsCategoryMenuModelState
      // Setting Loaded also clears any earlier error, so this state never reports Loaded together
      // with a stale error.
      state.copy(
          commonState = state.commonState.copy(
              dataLoadState = LoadState.Loaded, error = null), categories = capture as List<Nothing>)
    }
  }
}
