/*
 * Forwards a tile id according to kind. For kind 0 it calls target as a string callback. For any
 * other kind it sends target, as the demo view model, a toggle-tile-clicked intent carrying the
 * id.
 */
package app.cashback2

import com.caltano.platform.feature.componentlibrary.presentation.LanraRioDemoViewModelAndroid
import com.caltano.platform.feature.componentlibrary.presentation.lanrario.LanraRioDemoIntent

internal class TileClickForwarder(
    private val target: Any,
    private val kind: Int,
) : (String) -> Unit {

    override fun invoke(tileId: String) {
        when (kind) {
            0 -> (target as (String) -> Unit).invoke(tileId)
            else -> (target as LanraRioDemoViewModelAndroid).onIntent(LanraRioDemoIntent.OnToggleTileClicked(tileId))
        }
    }
}
