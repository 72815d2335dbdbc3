/*
 * Records the styleable attribute values resolved for the pager so view attribute inspection can
 * report them. It passes 0 for both the default style attribute and the default style resource, so
 * no default style is attributed.
 */
package app.view.pager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

public abstract class ViewPagerStyleableSaver {
    public static void saveStyleableAttributes(final ViewPager2 viewPager2, final Context context, final int[] styleable, final AttributeSet attrs, final TypedArray typedArray) {
        viewPager2.saveAttributeDataForStyleable(context, styleable, attrs, typedArray, 0, 0);
    }
}
