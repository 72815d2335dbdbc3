/*
 * Produces the starting state for the challenge details composite screen: new CommonState and
 * CommonViewState objects and null for the third part, built again on every call so no two states
 * share them.
 */
package com.caltano.platform.ui.loyalty.challenges.details;

import com.caltano.platform.framework.mvi.CommonState;
import com.caltano.platform.framework.mvi.CommonViewState;
import com.caltano.platform.framework.mvi.ModelState;
import com.caltano.platform.framework.mvi.ModelStateFactory;

public final class ChallengeDetailsCompositeModelStateFactory implements ModelStateFactory {
  @Override  // com.caltano.platform.framework.mvi.ModelStateFactory
  public ModelState initialModelState() {
    return new ChallengeDetailsCompositeModelState(new CommonState(), new CommonViewState(), null);
  }
}
