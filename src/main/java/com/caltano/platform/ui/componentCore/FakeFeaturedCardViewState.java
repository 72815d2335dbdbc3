/*
 * Defines sample featured-card states: imageOnLeft, with a product image aligned left and no icon,
 * and skeleton, made by the companion factory at the end of the static block. Before that
 * assignment, the block also runs card constructors for the right-aligned and with-icon variants.
 */
package com.caltano.platform.ui.componentCore;

import app.lambdas2.BriveTecKoinModuleInitializer;
import app.lambdas2.NavArgumentTypeConfigurer2;
import app.lambdas2.StringAckNavArgConfigurer;

import com.caltano.platform.resources.images.SemanticIcon;
import com.caltano.platform.resources.images.SemanticImage;
import com.caltano.platform.swiftlyservice.federatedcontent.model.ImageHorizontalAlignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class FakeFeaturedCardViewState {
    /**
     * Null is passed for the icon, so this card shows none.
     */
    public static final SwiftlyFeaturedCardViewState imageOnLeft = new SwiftlyFeaturedCardViewState("Image On The Left", "Title", "A detailed description of something that would be featured on the card.", new SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage), ImageHorizontalAlignment.Left, null, (Function1) new BriveTecKoinModuleInitializer(0), false);
    /**
     * Blank final, so the static block below must assign it exactly once.
     */
    public static final SwiftlyFeaturedCardViewState skeleton;

    static {
        // Matches imageOnLeft except for the label, the Right alignment and its callback object;
        // the icon stays null.
        new SwiftlyFeaturedCardViewState("Image On The Right", "Title", "A detailed description of something that would be featured on the card.", new SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage), ImageHorizontalAlignment.Right, null, (Function1) new NavArgumentTypeConfigurer2(0), false);
        // The "With Icon" samples show the default icon.
        new SwiftlyFeaturedCardViewState("Image On The Left With Icon", "Title", "A detailed description of something that would be featured on the card.", new SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage), ImageHorizontalAlignment.Left, SemanticIcon.ArrowOut, (Function1) new StringAckNavArgConfigurer(0), false);
        // This callback ignores the id and returns Unit.INSTANCE, the value a Kotlin Function1
        // returning Unit expects from Java code.
        new SwiftlyFeaturedCardViewState("Image On The Right With Icon", "Title", "A detailed description of something that would be featured on the card.", new SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage), ImageHorizontalAlignment.Right, SemanticIcon.ArrowOut, id -> Unit.INSTANCE, false);
        // Built from just a label by the companion's skeleton factory, so its content comes from
        // that factory rather than from anything in this class.
        skeleton = SwiftlyFeaturedCardViewState.Companion.skeleton("Skeleton");
    }
}
