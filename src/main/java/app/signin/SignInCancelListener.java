/*
 * Reacts to a cancelled Google Play services task by showing a short "Cancelled" toast on the
 * helper's activity.
 */
package app.signin;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCanceledListener;
import com.caltano.platform.app.external.signin.GoogleSignInHelper;

public final class SignInCancelListener implements OnCanceledListener {
    public final GoogleSignInHelper signInHelper;

    public SignInCancelListener(GoogleSignInHelper googleSignInHelper) {
        this.signInHelper = googleSignInHelper;
    }

    @Override
    public final void onCanceled() {
        // A duration of 0 equals Toast.LENGTH_SHORT.
        Toast.makeText(this.signInHelper.getActivity(), "Cancelled", 0).show();
    }
}
