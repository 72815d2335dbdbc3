/*
 * Provides a single shared factory for the initial challenge details state.
 */
package com.caltano.platform.ui.loyalty.challenges.details;

import com.caltano.platform.framework.mvi.CommonState;
import com.caltano.platform.framework.mvi.ModelState;
import com.caltano.platform.framework.mvi.ModelStateFactory;
import com.caltano.platform.ui.loyalty.challenges.model.ChallengeProgressStatus;

public final class ChallengeDetailsModelStateFactory implements ModelStateFactory {
  public static final ChallengeDetailsModelStateFactory instance;

  static {
    instance = new ChallengeDetailsModelStateFactory();
  }

  @Override  // com.caltano.platform.framework.mvi.ModelStateFactory
  public ModelState initialModelState() {
    // Each call builds a new state with new CommonState, an empty string, null, the Unknown
    // progress status, null and false.
    return new ChallengeDetailsModelState(new CommonState(), "", null, ChallengeProgressStatus.Unknown, null, false);
  }
}
