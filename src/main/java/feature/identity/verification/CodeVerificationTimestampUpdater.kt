/*
 * Returns a copy of the verification state with the phone-number fetch timestamp set to the given
 * milliseconds.
 */
package feature.identity.verification

import com.caltano.platform.feature.identity.presentation.codeverification.CodeVerificationModelState

internal class CodeVerificationTimestampUpdater(
    private val timeMillis: Long,
) : ((CodeVerificationModelState) -> CodeVerificationModelState) by ({ state: CodeVerificationModelState ->
    state.copy(fetchPhoneNumberTimestampMillis = timeMillis)
})
