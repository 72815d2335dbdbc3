/*
 * Produces the starting reward list state with new common, view and screen view state objects on
 * each call, and sets the list type to the AvailableRewards singleton.
 */
package com.caltano.platform.ui.loyalty.rewards.list;

import com.caltano.platform.framework.mvi.CommonScreenViewState;
import com.caltano.platform.framework.mvi.CommonState;
import com.caltano.platform.framework.mvi.CommonViewState;
import com.caltano.platform.framework.mvi.ModelState;
import com.caltano.platform.framework.mvi.ModelStateFactory;

public final class RewardListCompositeModelStateFactory implements ModelStateFactory {
  @Override  // com.caltano.platform.framework.mvi.ModelStateFactory
  public ModelState initialModelState() {
    return new RewardListCompositeModelState(new CommonState(), new CommonViewState(), new CommonScreenViewState(), RewardListArguments.ListType.AvailableRewards.INSTANCE);
  }
}
