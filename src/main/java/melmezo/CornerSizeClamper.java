/*
 * Acts as a unary operator over corner sizes for a shape appearance model. It replaces each
 * absolute size with a clamped one built from the same value and passes other sizes through.
 */
package melmezo;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Wraps absolute corner sizes in ClampedCornerSize.
 */
public final class CornerSizeClamper implements ShapeAppearanceModel.CornerSizeUnaryOperator {

      public CornerSizeClamper() {
      }

      @Override
      public CornerSize apply(CornerSize cornerSize) {
        if (cornerSize instanceof AbsoluteCornerSize) {
          // Clamp absolute corner sizes.
          return new ClampedCornerSize(((AbsoluteCornerSize) cornerSize).getCornerSize());
        }

        // Any other kind of size, and null, comes back as the same reference.
        return cornerSize;
      }
    }
