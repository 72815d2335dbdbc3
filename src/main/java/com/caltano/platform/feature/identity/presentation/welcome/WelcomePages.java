/*
 * Keeps the ordered welcome page images in one static list; the abstract class holds no instance
 * members.
 */
package com.caltano.platform.feature.identity.presentation.welcome;

import com.caltano.platform.resources.images.SemanticImage;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class WelcomePages {

    /**
     * Ten entries, WelcomePage1 through WelcomePage10, kept in that order.
     */
    public static final List<SemanticImage> welcomePageImages =
        CollectionsKt.listOf(new SemanticImage[]{SemanticImage.WelcomePage1,
                SemanticImage.WelcomePage2, SemanticImage.WelcomePage3,
                SemanticImage.WelcomePage4, SemanticImage.WelcomePage5,
                SemanticImage.WelcomePage6, SemanticImage.WelcomePage7,
                SemanticImage.WelcomePage8, SemanticImage.WelcomePage9,
                SemanticImage.WelcomePage10});
}
