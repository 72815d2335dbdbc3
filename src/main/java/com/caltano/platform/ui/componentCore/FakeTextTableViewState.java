/*
 * Builds four shared SwiftlyTextTableViewState fixtures once, in the static initializer, when the
 * class is first used. Each fixture gets its own freshly built list of the same seven raw
 * department labels. They vary in title, icon, the numeric argument and the two spacing styles,
 * and each of the last three differs from headline by lacking the icon plus one further change.
 */
package com.caltano.platform.ui.componentCore;

import com.caltano.platform.resources.SemanticText;
import com.caltano.platform.resources.images.SemanticIcon;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class FakeTextTableViewState {
  public static final SwiftlyTextTableViewState headline;

  public static final SwiftlyTextTableViewState headlineThreeColumns;

  public static final SwiftlyTextTableViewState headlineTinySpacing;

  public static final SwiftlyTextTableViewState noHeadline;

  static {
    // The third label is much longer than the others, so the list mixes short and long entries;
    // each fixture builds its own copy of this list instead of sharing one.
    List<? extends SemanticText> departmentItems = CollectionsKt.listOf(new SemanticText.Raw("Pharmacy"), new SemanticText.Raw("Bakery"), new SemanticText.Raw("Fresh seafood flown in daily from the Pacific Northwest"), new SemanticText.Raw("Frozen Foods"), new SemanticText.Raw("Produce"), new SemanticText.Raw("Alcohol"), new SemanticText.Raw("Smokes"));
    // Only this fixture carries an icon.
    headline = new SwiftlyTextTableViewState("Headline", new SemanticText.Raw("Departments"), SemanticIcon.Basket, departmentItems, 2, SpacingStyle.SmallSpacing, SpacingStyle.LargeSpacing);
    List<? extends SemanticText> departmentItems2 = CollectionsKt.listOf(new SemanticText.Raw("Pharmacy"), new SemanticText.Raw("Bakery"), new SemanticText.Raw("Fresh seafood flown in daily from the Pacific Northwest"), new SemanticText.Raw("Frozen Foods"), new SemanticText.Raw("Produce"), new SemanticText.Raw("Alcohol"), new SemanticText.Raw("Smokes"));
    // Differs from headline, apart from the icon, only in passing 3 where every other fixture
    // passes 2.
    headlineThreeColumns = new SwiftlyTextTableViewState("Headline Three Columns", new SemanticText.Raw("Departments"), null, departmentItems2, 3, SpacingStyle.SmallSpacing, SpacingStyle.LargeSpacing);
    List<? extends SemanticText> departmentItems3 = CollectionsKt.listOf(new SemanticText.Raw("Pharmacy"), new SemanticText.Raw("Bakery"), new SemanticText.Raw("Fresh seafood flown in daily from the Pacific Northwest"), new SemanticText.Raw("Frozen Foods"), new SemanticText.Raw("Produce"), new SemanticText.Raw("Alcohol"), new SemanticText.Raw("Smokes"));
    // Passes TinySpacing for both spacing arguments, where the other fixtures pass SmallSpacing
    // then LargeSpacing.
    headlineTinySpacing = new SwiftlyTextTableViewState("Headline Tiny Spacing", new SemanticText.Raw("Departments"), null, departmentItems3, 2, SpacingStyle.TinySpacing, SpacingStyle.TinySpacing);
    List<? extends SemanticText> departmentItems4 = CollectionsKt.listOf(new SemanticText.Raw("Pharmacy"), new SemanticText.Raw("Bakery"), new SemanticText.Raw("Fresh seafood flown in daily from the Pacific Northwest"), new SemanticText.Raw("Frozen Foods"), new SemanticText.Raw("Produce"), new SemanticText.Raw("Alcohol"), new SemanticText.Raw("Smokes"));
    // Passes null for the title as well as the icon, so this fixture has neither.
    noHeadline = new SwiftlyTextTableViewState("No Headline", null, null, departmentItems4, 2, SpacingStyle.SmallSpacing, SpacingStyle.LargeSpacing);
  }
}
