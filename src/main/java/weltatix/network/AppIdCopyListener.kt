/*
 * When clicked, shows a short toast, then puts SettingsManager's field a on the clipboard as plain
 * text labelled "App Id".
 */
package weltatix.network

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.Toast
import io.weltatix.android.core.SettingsManager
import io.weltatix.android.okhttp.internal.ui.NetworkHomeFragment

class AppIdCopyListener(
    val fragment: NetworkHomeFragment,
    val clipboardManager: ClipboardManager
) : View.OnClickListener {
    override fun onClick(view: View) {
        Toast.makeText(fragment.context, "App Id is copied!", Toast.LENGTH_SHORT).show()
        // The value is read from the settings singleton at click time, so the copy reflects its
        // current contents.
        clipboardManager.setPrimaryClip(
            ClipData.newPlainText("App Id", SettingsManager.getInstance().a)
        )
    }
}
