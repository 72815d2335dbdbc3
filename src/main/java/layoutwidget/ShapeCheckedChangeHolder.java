/*
 * Stores the object given at construction as the checked-change listener's target.
 */
package layoutwidget;

import com.urbanairship.android.layout.widget.ShapeButton;

public final class ShapeCheckedChangeHolder implements ShapeButton.OnCheckedChangeListener {

    public final Object target;

    public ShapeCheckedChangeHolder(Object target) {
        this.target = target;
    }
}
