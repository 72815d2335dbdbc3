@file:JvmName("FakeViewStateSupport")

package app.ui.image

import androidx.compose.runtime.Composer
import com.caltano.platform.ui.componentCore.ViewState
import com.caltano.platform.ui.componentCore.ViewStateFake
import kotlin.jvm.internal.Intrinsics

// Checks the fake against the given parameter name and opens a replace group before reading its state.
fun viewStateOf(
    fake: ViewStateFake<*>?,
    parameterName: String,
    composer: Composer,
    key: Int,
): ViewState {
    // Throws with parameterName when fake is null, so the !! below cannot fail.
    Intrinsics.checkNotNullParameter(fake, parameterName)
    // The replace group is left open here; the caller must end it.
    composer.startReplaceGroup(key)
    return fake!!.viewState
}
