package layoutwidget;

import android.view.View;

import com.urbanairship.android.layout.widget.WeightlessLinearLayout;

import java.util.Comparator;

/**
 * Orders views ascending by LayoutParams.b, the max height percent; Float.compare puts NaN last and -0.0 before 0.0.
 */
public final class MaxHeightPercentComparator implements Comparator {

    @Override
    public final int compare(Object o, Object o1) {
        View view = (View) o;
        View view2 = (View) o1;
        // Reads the static field; the value is unused.
        int ignored = WeightlessLinearLayout.d;
        // Throws ClassCastException for views whose params are another type.
        return Float.compare(((WeightlessLinearLayout.LayoutParams) view.getLayoutParams()).b,
                ((WeightlessLinearLayout.LayoutParams) view2.getLayoutParams()).b);
    }
}
