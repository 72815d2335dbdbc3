package com.caltano.platform.ui.componentCore;

import app.lambdas2.BriveTecKoinModuleInitializer;
import app.lambdas2.NavArgumentTypeConfigurer2;
import app.lambdas2.StringAckNavArgConfigurer;
import app.lambdas2.OnSaleListFunction;

import com.caltano.platform.resources.images.SemanticImage;

/**
 * Sample featured-card states covering left and right image alignment, with and without icon, plus
 * the skeleton placeholder.
 */
public abstract class FakeFeaturedCardViewState {
    /**
     * Null is passed here with no mask, so the sixth parameter receives null itself rather than
     * its default.
     */
    public static final SwiftlyFeaturedCardViewState imageOnLeft = new SwiftlyFeaturedCardViewState("Image On The Left", "Title", "A detailed description of something that would be featured on the card.", new SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage), ImageHorizontalAlignment.Left, null, new BriveTecKoinModuleInitializer(0), false);
    public static final SwiftlyFeaturedCardViewState skeleton;

    static {
        new SwiftlyFeaturedCardViewState("Image On The Right", "Title", "A detailed description of something that would be featured on the card.", new SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage), ImageHorizontalAlignment.Right, null, new NavArgumentTypeConfigurer2(0), false);
        // The trailing mask and null marker select Kotlin default parameter values.
        new SwiftlyFeaturedCardViewState("Image On The Left With Icon", "Title", "A detailed description of something that would be featured on the card.", new SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage), ImageHorizontalAlignment.Left, null, new StringAckNavArgConfigurer(0), false, 32, null);
        // Mask 32 is bit 5 (2^5), so the sixth argument, the null after the alignment, is replaced
        // by its default.
        new SwiftlyFeaturedCardViewState("Image On The Right With Icon", "Title", "A detailed description of something that would be featured on the card.", new SwiftlyImageSource.Semantic(SemanticImage.SwiftlyProductImage), ImageHorizontalAlignment.Right, null, new OnSaleListFunction(0), false, 32, null);
        // The skeleton comes from the companion factory rather than the constructor, and it is the
        // only value this block assigns.
        skeleton = SwiftlyFeaturedCardViewState.Companion.skeleton("Skeleton");
    }
}
