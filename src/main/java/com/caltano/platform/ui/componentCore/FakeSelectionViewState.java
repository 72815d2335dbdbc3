/*
 * Defines sample states for the selection component: eight address fixtures and eight row fixtures
 * covering every mix of Single or Multiple style, selected or not, and background or none, plus
 * one skeleton. Address fixtures wrap FakeAddressItemViewState.getOpenDirections() in
 * SwiftlySelectionContentStyle.Address, and row fixtures wrap FakeRowViewState.getWithSubtitle()
 * in SwiftlySelectionContentStyle.Row. Each fixture also takes a one-argument callback. That
 * callback is either a lambda that ignores its input or an instance of an app callback class cast
 * to raw Function1. The fields do not depend on one another; skeleton is built separately in a
 * static block.
 */
package com.caltano.platform.ui.componentCore;

import app.screens.ShopperAccountLambda;


import app.cashback.di.CashbackModuleLambda;

import app.brivetec.BriveTecLambda;
import app.brivetec.factories.FlyersAndHomepageModuleDefinitions;

import app.lambdas2.ShopperAccountStateLambda;
import app.lambdas2.CouponRedeemedHandler;
import app.lambdas2.ShopperAccountStateClearer;
import app.lambdas2.ShopperAccountStateReset;
import app.lambdas2.ShopperAccountStateUpdater;
import app.lambdas2.CompleteAccountStateUpdater;
import app.lambdas2.HomePageStateUpdater;
import app.lambdas2.CompleteAccountLambda;
import app.lambdas2.StringNoOpHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Abstract and holding only static fields, so the fixtures are read straight from the class.
 */
public abstract class FakeSelectionViewState {

    /*
    address
     */

    public static final SwiftlySelectionViewState addressMultiSelectedBackground = new SwiftlySelectionViewState(
            "AddressMultiSelectedBackground",
            SelectionStyle.Multiple,
            true,
            new SwiftlySelectionContentStyle.Address(FakeAddressItemViewState.INSTANCE.getOpenDirections()),
            true,
            false,
            (Function1) new ShopperAccountStateLambda(0)
    );

    /**
     * The third argument is true exactly in the fixtures titled Selected, and the fifth exactly in
     * those titled Background rather than NoBackground. The sixth is false in all sixteen
     * fixtures.
     */
    public static final SwiftlySelectionViewState addressMultiSelectedNoBackground = new SwiftlySelectionViewState(
            "AddressMultiSelectedNoBackground",
            SelectionStyle.Multiple,
            true,
            new SwiftlySelectionContentStyle.Address(FakeAddressItemViewState.INSTANCE.getOpenDirections()),
            false,
            false,
            id -> Unit.INSTANCE
    );

    /**
     * id -> Unit.INSTANCE ignores its argument and returns Kotlin's Unit, which a Java lambda must
     * return to satisfy Function1.
     */
    public static final SwiftlySelectionViewState addressMultiDeselectedBackground = new SwiftlySelectionViewState(
            "AddressMultiDeselectedBackground",
            SelectionStyle.Multiple,
            false,
            new SwiftlySelectionContentStyle.Address(FakeAddressItemViewState.INSTANCE.getOpenDirections()),
            true,
            false,
            id -> Unit.INSTANCE
    );

    /**
     * The raw Function1 cast drops the type parameters, so the compiler does not check which
     * argument type this handler expects.
     */
    public static final SwiftlySelectionViewState addressMultiDeselectedNoBackground = new SwiftlySelectionViewState(
            "AddressMultiDeselectedNoBackground",
            SelectionStyle.Multiple,
            false,
            new SwiftlySelectionContentStyle.Address(FakeAddressItemViewState.INSTANCE.getOpenDirections()),
            false,
            false,
            (Function1) new StringNoOpHandler()
    );

    /**
     * The four Single fixtures mirror the Multiple ones above with the same content and the same
     * boolean pattern; only the style and the callback change.
     */
    public static final SwiftlySelectionViewState addressSingleSelectedBackground = new SwiftlySelectionViewState(
            "AddressSingleSelectedBackground",
            SelectionStyle.Single,
            true,
            new SwiftlySelectionContentStyle.Address(FakeAddressItemViewState.INSTANCE.getOpenDirections()),
            true,
            false,
            (Function1) new ShopperAccountLambda(1)
    );

    public static final SwiftlySelectionViewState addressSingleSelectedNoBackground = new SwiftlySelectionViewState(
            "AddressSingleSelectedNoBackground",
            SelectionStyle.Single,
            true,
            new SwiftlySelectionContentStyle.Address(FakeAddressItemViewState.INSTANCE.getOpenDirections()),
            false,
            false,
            (Function1) new CashbackModuleLambda(1)
    );

    public static final SwiftlySelectionViewState addressSingleDeselectedBackground = new SwiftlySelectionViewState(
            "AddressSingleDeselectedBackground",
            SelectionStyle.Single,
            false,
            new SwiftlySelectionContentStyle.Address(FakeAddressItemViewState.INSTANCE.getOpenDirections()),
            true,
            false,
            (Function1) new CouponRedeemedHandler(0)
    );

    public static final SwiftlySelectionViewState addressSingleDeselectedNoBackground = new SwiftlySelectionViewState(
            "AddressSingleDeselectedNoBackground",
            SelectionStyle.Single,
            false,
            new SwiftlySelectionContentStyle.Address(FakeAddressItemViewState.INSTANCE.getOpenDirections()),
            false,
            false,
            (Function1) new FlyersAndHomepageModuleDefinitions(1)
    );

    /*
    row
     */

    public static final SwiftlySelectionViewState rowMultiSelectedBackground = new SwiftlySelectionViewState(
            "RowMultiSelectedBackground",
            SelectionStyle.Multiple,
            true,
            new SwiftlySelectionContentStyle.Row(FakeRowViewState.INSTANCE.getWithSubtitle()),
            true,
            false,
            (Function1) new ShopperAccountStateClearer(0)
    );

    /**
     * The row fixtures repeat the address pattern in the same order, with the same
     * title-to-boolean mapping, and swap only the content style.
     */
    public static final SwiftlySelectionViewState rowMultiSelectedNoBackground = new SwiftlySelectionViewState(
            "RowMultiSelectedNoBackground",
            SelectionStyle.Multiple,
            true,
            new SwiftlySelectionContentStyle.Row(FakeRowViewState.INSTANCE.getWithSubtitle()),
            false,
            false,
            (Function1) new ShopperAccountStateReset(0)
    );

    public static final SwiftlySelectionViewState rowMultiDeselectedBackground = new SwiftlySelectionViewState(
            "RowMultiDeselectedBackground",
            SelectionStyle.Multiple,
            false,
            new SwiftlySelectionContentStyle.Row(FakeRowViewState.INSTANCE.getWithSubtitle()),
            true,
            false,
            (Function1) new ShopperAccountStateUpdater(0)
    );

    public static final SwiftlySelectionViewState rowMultiDeselectedNoBackground = new SwiftlySelectionViewState(
            "RowMultiDeselectedNoBackground",
            SelectionStyle.Multiple,
            false,
            new SwiftlySelectionContentStyle.Row(FakeRowViewState.INSTANCE.getWithSubtitle()),
            false,
            false,
            (Function1) new CompleteAccountStateUpdater(0)
    );

    public static final SwiftlySelectionViewState rowSingleSelectedBackground = new SwiftlySelectionViewState(
            "RowSingleSelectedBackground",
            SelectionStyle.Single,
            true,
            new SwiftlySelectionContentStyle.Row(FakeRowViewState.INSTANCE.getWithSubtitle()),
            true,
            false,
            (Function1) new BriveTecLambda(1)
    );

    public static final SwiftlySelectionViewState rowSingleSelectedNoBackground = new SwiftlySelectionViewState(
            "RowSingleSelectedNoBackground",
            SelectionStyle.Single,
            true,
            new SwiftlySelectionContentStyle.Row(FakeRowViewState.INSTANCE.getWithSubtitle()),
            false,
            false,
            (Function1) new HomePageStateUpdater(0)
    );

    public static final SwiftlySelectionViewState rowSingleDeselectedBackground = new SwiftlySelectionViewState(
            "RowSingleDeselectedBackground",
            SelectionStyle.Single,
            false,
            new SwiftlySelectionContentStyle.Row(FakeRowViewState.INSTANCE.getWithSubtitle()),
            true,
            false,
            (Function1) new CompleteAccountLambda(0)
    );

    public static final SwiftlySelectionViewState rowSingleDeselectedNoBackground = new SwiftlySelectionViewState(
            "RowSingleDeselectedNoBackground",
            SelectionStyle.Single,
            false,
            new SwiftlySelectionContentStyle.Row(FakeRowViewState.INSTANCE.getWithSubtitle()),
            false,
            false,
            id -> Unit.INSTANCE
    );

    /*
    skeleton
     */

    public static final SwiftlySelectionViewState skeleton;

    static {
        // The skeleton comes from the companion factory with just a title, not from the
        // seven-argument constructor. A static block runs after the field initializers above it,
        // in textual order.
        skeleton = SwiftlySelectionViewState.Companion.skeleton("Skeleton");
    }
}
