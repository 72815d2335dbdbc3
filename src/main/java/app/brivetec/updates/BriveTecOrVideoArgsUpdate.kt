/*
 * Seeds a screen state from its arguments. Kind 0 takes the page internal name, and any other kind
 * takes the video aspect ratio.
 */
package app.brivetec.updates

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.ui.brandlandingpage.presentation.BriveTecPageArguments
import com.caltano.platform.ui.brandlandingpage.presentation.BriveTecPageModelState
import com.caltano.platform.ui.brandlandingpage.presentation.video.BriveTecPageVideoArguments
import com.caltano.platform.ui.brandlandingpage.presentation.video.BriveTecPageVideoModelState

/**
 * arguments is cast to the concrete type of the chosen branch, so a mismatch between kind and
 * arguments throws ClassCastException.
 */
class BriveTecOrVideoArgsUpdate(val arguments: Arguments, val kind: Int) :
    (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (value as BriveTecPageModelState).copy(
            briveTecPageInternalName = (arguments as BriveTecPageArguments).internalName
        )
        else -> (value as BriveTecPageVideoModelState).copy(
            aspectRatio = (arguments as BriveTecPageVideoArguments).aspectRatio
        )
    }
}
