/*
 * When clicked, shows a short toast, then copies SettingsManager's field b to the clipboard as
 * plain text labelled "Device Id".
 */
package weltatix.network

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.Toast
import io.weltatix.android.core.SettingsManager
import io.weltatix.android.okhttp.internal.ui.NetworkHomeFragment

class DeviceIdCopyListener(
    private val fragment: NetworkHomeFragment,
    private val clipboardManager: ClipboardManager,
) : View.OnClickListener {
    override fun onClick(view: View) {
        Toast.makeText(fragment.context, "Device Id Copied!", Toast.LENGTH_SHORT).show()
        // The value is read from the settings singleton on each click rather than once when the
        // listener is built, so later changes are picked up.
        clipboardManager.setPrimaryClip(
            ClipData.newPlainText(
                "Device Id",
                SettingsManager.getInstance().b
            )
        )
    }
}
