/*
 * Supplies the starting model state for the age verification OTP screen through one shared factory
 * instance. Each call returns a new state with two empty strings, both flags false and a fresh
 * CommonState.
 */
package com.caltano.platform.feature.presentation.age_verification;

import com.caltano.platform.framework.mvi.CommonState;
import com.caltano.platform.framework.mvi.ModelState;
import com.caltano.platform.framework.mvi.ModelStateFactory;

public final class AgeVerificationOTPViewModelStateFactory implements ModelStateFactory {
    public static final AgeVerificationOTPViewModelStateFactory instance = new AgeVerificationOTPViewModelStateFactory();
    
    @Override
    public final ModelState initialModelState() {

        return new AgeVerificationOTPViewModelState("", "", false, false, new CommonState());
    }
}
