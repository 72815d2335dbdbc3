package app.mvi.mappers

import com.caltano.platform.domain.auth.PhoneAuthInteractor.SendCodeToPhoneResult.CodeSent
import com.caltano.platform.framework.mvi.CommonExternalEvent
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.framework.mvi.composite.CompositeViewModel

// `kind` selects the mapping; `captured` is the value it was created with.
class ExternalEventHandler(val captured: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val event = input as ExternalEvent
                val viewModel = captured as CompositeViewModel<*, *, *, *, *>
                // Common events go to the view model's own handler. All others are passed on to
                // its children.
                if (event is CommonExternalEvent) {
                    viewModel.handleExternalEvent(event)
                } else {
                    viewModel.handleChildExternalEvent(event)
                }
                // Returns Unit so that the branch yields a value for the Any? result.
                Unit
            }
            // Falls back to the captured value when no verification id is given.
            else -> CodeSent(input as String? ?: captured as String)
        }
    }
}
