package app.modal

import android.view.View
import com.urbanairship.android.layout.ui.ModalActivity

/**
 * Listener for clicks outside the modal to dismiss it.
 *
 * @param modalActivity [ModalActivity] to dismiss
 */
public class ModalDismissClickListener(private val modalActivity: ModalActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Reported before finish(), so the outside dismissal is recorded before the activity
        // closes.
        modalActivity.reportDismissFromOutside()
        modalActivity.finish()
    }
}
