package app.ui.dialogs

import android.view.View
import io.weltatix.android.core.modules.hostSwitcher.HostSwitchItemModel

/**
 * Forwards a click to the model's first click callback, if one is set.
 */
public class HostSwitchOnClickListener(private val model: HostSwitchItemModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A missing callback makes the click a no-op; v is never read.
        model.e?.invoke()
    }
}
