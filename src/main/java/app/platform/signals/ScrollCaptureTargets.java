/*
 * Static helper that builds an Android ScrollCaptureTarget from a view, its visible rect, its
 * window position and a callback.
 */
package app.platform.signals;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;

import android.view.View;

public abstract class ScrollCaptureTargets {
    /**
     * Arguments pass to the platform constructor in the same order.
     */
    public static ScrollCaptureTarget createScrollCaptureTarget(View view, Rect localVisibleRect, Point positionInWindow, ScrollCaptureCallback callback) {
        return new ScrollCaptureTarget(view, localVisibleRect, positionInWindow, callback);
    }
}
