/*
 * Sets up sample states for the store-hours component from two seven-day tables: storeHours, and
 * specialStoreHours, which adds notes on Tuesday and Thursday. Six fixtures pair an Open or Closed
 * status with a summary row built as SwiftlyRowViewState.MultiLineLargeLabel. The compact pair
 * passes false as the last argument, and its row reads See store hours with a Down arrow. The
 * extant and annotated pairs pass true, with Hide store hours and an Up arrow. Four fixtures share
 * the storeHours list object, and the annotated pair shares specialStoreHours.
 */
package com.caltano.platform.ui.componentCore;

import app.cashback.lambdas.ProductNavArgumentConfigurer;
import app.cashback.lambdas.BalanceV2StateResetter;

import app.queries.ProductNavArgumentSetup;

import app.lambdas2.WelcomeStateFlagCopier;
import app.lambdas2.WelcomeStateDefaultCopier;
import app.lambdas2.NavArgumentTypeConfigurer;

import com.caltano.platform.resources.SemanticText;
import com.caltano.platform.resources.color.SemanticColor;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Abstract holder of static fixtures, read directly off the class.
 */
public abstract class FakeStoreHoursViewState {

    /**
     * Lists the days Monday to Sunday in that order. The third value is true only for Thursday,
     * and the fourth is null for all seven. These lists must stay above the fixtures, because
     * static initializers run top to bottom and the fixtures refer to the lists by name.
     */
    public static final List<StoreHoursDayInfo> storeHours = CollectionsKt.listOf(new StoreHoursDayInfo[]{
            new StoreHoursDayInfo(
                    "Mon",
                    "6:00 AM - 9:00 PM",
                    false,
                    null
            ),
            new StoreHoursDayInfo(
                    "Tue",
                    "6:00 AM - 10:00 PM",
                    false,
                    null
            ),
            new StoreHoursDayInfo(
                    "Wed",
                    "6:00 AM - 10:00 PM",
                    false,
                    null
            ),
            new StoreHoursDayInfo(
                    "Thu",
                    "6:00 AM - 10:00 PM",
                    true,
                    null
            ),
            new StoreHoursDayInfo(
                    "Fri",
                    "6:00 AM - 10:00 PM",
                    false,
                    null
            ),
            new StoreHoursDayInfo(
                    "Sat",
                    "10:00 AM - 9:00 PM",
                    false,
                    null
            ),
            new StoreHoursDayInfo(
                    "Sun",
                    "11:00 AM - 10:00 PM",
                    false,
                    null
            )
    });

    /**
     * Has the same hours and the same Thursday flag as storeHours. Only Tuesday and Thursday carry
     * a non-null fourth value, Festival Day and Special Hours.
     */
    public static final List<StoreHoursDayInfo> specialStoreHours = CollectionsKt.listOf(new StoreHoursDayInfo[]{
            new StoreHoursDayInfo(
                    "Mon",
                    "6:00 AM - 9:00 PM",
                    false,
                    null
            ),
            new StoreHoursDayInfo(
                    "Tue",
                    "6:00 AM - 10:00 PM",
                    false,
                    "Festival Day"
            ),
            new StoreHoursDayInfo(
                    "Wed",
                    "6:00 AM - 10:00 PM",
                    false,
                    null
            ),
            new StoreHoursDayInfo(
                    "Thu",
                    "6:00 AM - 10:00 PM",
                    true,
                    "Special Hours"
            ),
            new StoreHoursDayInfo(
                    "Fri",
                    "6:00 AM - 10:00 PM",
                    false,
                    null
            ),
            new StoreHoursDayInfo(
                    "Sat",
                    "10:00 AM - 9:00 PM",
                    false,
                    null
            ),
            new StoreHoursDayInfo(
                    "Sun",
                    "11:00 AM - 10:00 PM",
                    false,
                    null
            )
    });

    /*
    compact
     */

    public static final SwiftlyStoreHoursViewState extantCompactOpen = new SwiftlyStoreHoursViewState(
            "Extant Compact Open",
            new SwiftlyRowViewState.MultiLineLargeLabel(
                    "",
                    null,
                    SemanticColor.LayoutOnSurfaceSecondary,
                    "Store open until 10:00 PM",
                    SemanticColor.AdditionalSuccess,
                    "See store hours",
                    SwiftlyRowArrowIcon.Down,
                    false,
                    (Function1) new ProductNavArgumentConfigurer(2)
            ),
            StoreStatus.Open,
            storeHours,
            false
    );

    /**
     * The summary text and its color are literals chosen to match the status: open with
     * AdditionalSuccess, closed with AdditionalFail. They are not computed from the hours list, so
     * editing the table does not change them. The empty string, the null, LayoutOnSurfaceSecondary
     * and the false before the callback are the same in all six rows.
     */
    public static final SwiftlyStoreHoursViewState extantCompactClosed = new SwiftlyStoreHoursViewState(
            "Extant Compact Closed",
            new SwiftlyRowViewState.MultiLineLargeLabel(
                    "",
                    null,
                    SemanticColor.LayoutOnSurfaceSecondary,
                    "Store Closed",
                    SemanticColor.AdditionalFail,
                    "See store hours",
                    SwiftlyRowArrowIcon.Down,
                    false,
                    (Function1) new WelcomeStateFlagCopier(0)
            ),
            StoreStatus.Closed,
            storeHours,
            false
    );

    /*
    extant
     */

    public static final SwiftlyStoreHoursViewState extantOpen = new SwiftlyStoreHoursViewState(
            "Extant Open",
            new SwiftlyRowViewState.MultiLineLargeLabel(
                    "",
                    null,
                    SemanticColor.LayoutOnSurfaceSecondary,
                    "Store open until 10:00 PM",
                    SemanticColor.AdditionalSuccess,
                    "Hide store hours",
                    SwiftlyRowArrowIcon.Up,
                    false,
                    (Function1) new WelcomeStateDefaultCopier(0)
            ),
            StoreStatus.Open,
            storeHours,
            true
    );

    /**
     * The extant pair differs from the compact pair only in title, label text, arrow direction,
     * callback and the final true.
     */
    public static final SwiftlyStoreHoursViewState extantClosed = new SwiftlyStoreHoursViewState(
            "Extant Closed",
            new SwiftlyRowViewState.MultiLineLargeLabel(
                    "",
                    null,
                    SemanticColor.LayoutOnSurfaceSecondary,
                    "Store Closed",
                    SemanticColor.AdditionalFail,
                    "Hide store hours",
                    SwiftlyRowArrowIcon.Up,
                    false,
                    (Function1) new ProductNavArgumentSetup(1)
            ),
            StoreStatus.Closed,
            storeHours,
            true
    );

    /*
    extantAnnotated
     */

    public static final SwiftlyStoreHoursViewState annotatedOpen = new SwiftlyStoreHoursViewState(
            "Annotated Open",
            new SwiftlyRowViewState.MultiLineLargeLabel(
                    "",
                    null,
                    SemanticColor.LayoutOnSurfaceSecondary,
                    "Store open until 10:00 PM",
                    SemanticColor.AdditionalSuccess,
                    "Hide store hours",
                    SwiftlyRowArrowIcon.Up,
                    false,
                    (Function1) new BalanceV2StateResetter(1)
            ),
            StoreStatus.Open,
            specialStoreHours,
            true
    );

    /**
     * The annotated pair matches the extant pair except for the title, the callback and the use of
     * specialStoreHours.
     */
    public static final SwiftlyStoreHoursViewState annotatedClosed = new SwiftlyStoreHoursViewState(
            "Annotated Closed",
            new SwiftlyRowViewState.MultiLineLargeLabel(
                    "",
                    null,
                    SemanticColor.LayoutOnSurfaceSecondary,
                    "Store Closed",
                    SemanticColor.AdditionalFail,
                    "Hide store hours",
                    SwiftlyRowArrowIcon.Up,
                    false,
                    (Function1) new NavArgumentTypeConfigurer(0)
            ),
            StoreStatus.Closed,
            specialStoreHours,
            true
    );
}
