/*
 * Runs one of three actions on the stored target: 0 requests insets for a pager view holder's
 * itemView, 1 passes it to AFb1vSDK.c, and any other value closes it via safeClose.
 */
package layoutwidget;

import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.core.view.ViewCompat;

import com.appsflyer.internal.AFb1vSDK;
import com.urbanairship.android.layout.widget.PagerAdapter$ViewHolder;

public final class ViewHolderDispatchRunnable implements Runnable {
    // Selects which action run() performs on the target.
    public final int which;
    /**
     * Must have the type the selector expects, or run() throws ClassCastException.
     */
    public final Object target;

    public ViewHolderDispatchRunnable(Object obj, int n) {
        this.which = n;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.which) {
            case 0:
                ViewCompat.requestApplyInsets(((PagerAdapter$ViewHolder) this.target).itemView);
                return;
            case 1:
                AFb1vSDK.c((AFb1vSDK) this.target);
                return;
            default:
                ((SafeCloseImageReaderProxy) this.target).safeClose();
        }
    }
}
