/*
 * ValidateCodeResult variant pairing a shopper ID with a required CompleteAccountAction.
 */
package com.caltano.platform.domain.auth.custom

import com.caltano.platform.domain.auth.model.CompleteAccountAction

data class ActionRequiredValidateCodeResult(
    val shopperId: String,
    val action: CompleteAccountAction
) : ValidateCodeResult
