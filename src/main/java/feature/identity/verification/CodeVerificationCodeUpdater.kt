/*
 * Replaces the code in a verification state and recomputes whether the user can continue.
 */
package feature.identity.verification

import com.caltano.platform.feature.identity.presentation.codeverification.DefaultCodeVerificationViewModel
import com.caltano.platform.feature.identity.presentation.codeverification.CodeVerificationModelState
import com.caltano.platform.framework.config.AppConfigurationProviderImpl

/**
 * canContinue becomes true once the code length reaches the configured length. With a length of 6,
 * "12345" gives false and "123456" gives true. The provider must be an
 * AppConfigurationProviderImpl for the cast to succeed.
 */
internal class CodeVerificationCodeUpdater(
    private val code: String,
    private val viewModel: DefaultCodeVerificationViewModel,
) : ((CodeVerificationModelState) -> CodeVerificationModelState) by ({ state: CodeVerificationModelState ->
    state.copy(
        code = code,
        canContinue = code.length >= (viewModel.viewModelDependencies.appConfigurationProvider as AppConfigurationProviderImpl).authenticationConfiguration.phoneAuthConfiguration.verificationCodeLength,
    )
})
