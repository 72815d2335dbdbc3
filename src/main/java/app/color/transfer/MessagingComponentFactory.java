/*
 * Serves two unrelated roles: create hands the Firebase component container to
 * FirebaseMessagingRegistrar.a, and invoke encodes with the inverse of SrgbEotfFunction's formula.
 */
package app.color.transfer;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

public final class MessagingComponentFactory implements DoubleFunction, ComponentFactory {
    @Override
    public Object create(ComponentContainer componentContainer) {
        return FirebaseMessagingRegistrar.a(componentContainer);
    }

    // sRGB-style encoding curve applied to the magnitude, keeping the sign of the input.
    @Override
    public double invoke(double x) {
        double abs = x < (double)0 ? -x : x;
        // The cutoff 0.0031308… equals SrgbEotfFunction's cutoff 0.04045 times its slope
        // 0.0773993…, so the pieces switch at matching points, and 0.41666… is 1/2.4, undoing that
        // function's exponent.
        return Math.copySign(abs >= 0.0031308049535603718 ? (Math.pow(abs, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991 : abs / 0.07739938080495357, x);
    }
}
