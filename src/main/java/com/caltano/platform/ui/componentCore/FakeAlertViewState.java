/*
 * Builds one fixed sample of each toast and in-content alert view state when the class
 * initializes, and exposes them as public constants. Each alert kind comes in four forms: rich
 * text with a subtitle, rich text with a null subtitle (the Default names), plain String text (the
 * Deprecated names), and plain String text with null for the last text. Icon locals are read once
 * and shared between states. Every state except NoInternet takes as its first argument a label
 * string matching its field name, and no two labels repeat.
 */
package com.caltano.platform.ui.componentCore;

import jalrivio.WaysToShopSupplier;

import app.lambdas2.DeprecatedToastMixedSupplier;
import app.lambdas2.DefaultDeprecatedToastMixedSupplier;
import app.lambdas2.ToastSuccessTapLogAction;
import app.lambdas2.ToastSuccessDeprecatedTapLogAction;
import app.lambdas2.PermissionAdSourceAction;
import app.lambdas2.ToastErrorTrailingLogAction;

import com.caltano.platform.resources.SemanticText;
import com.caltano.platform.resources.images.SemanticIcon;

/**
 * Abstract and holding only static members, so it works as a constant holder and cannot be created
 * with new.
 */
public abstract class FakeAlertViewState {
    /**
     * All fields are final and assigned exactly once in the static block below; the compiler
     * rejects a missed or repeated assignment.
     */
    public static final ToastAlertViewState.Success toastSuccess;
    public static final ToastAlertViewState.Success toastSuccessDefault;
    public static final ToastAlertViewState.Success toastSuccessDeprecated;
    public static final ToastAlertViewState.Success toastSuccessDefaultDeprecated;
    public static final ToastAlertViewState.Error toastError;
    public static final ToastAlertViewState.Error toastErrorDefault;
    public static final ToastAlertViewState.Error toastErrorDeprecated;
    public static final ToastAlertViewState.Error toastErrorDefaultDeprecated;
    public static final ToastAlertViewState.NoInternet toastNoInternet;
    public static final InContentAlertViewState.Success contentSuccess;
    public static final InContentAlertViewState.Success contentSuccessDefault;
    public static final InContentAlertViewState.Success contentSuccessDeprecated;
    public static final InContentAlertViewState.Success contentSuccessDefaultDeprecated;
    public static final InContentAlertViewState.Error contentError;
    public static final InContentAlertViewState.Error contentErrorDefault;
    public static final InContentAlertViewState.Error contentErrorDeprecated;
    public static final InContentAlertViewState.Error contentErrorDefaultDeprecated;
    public static final InContentAlertViewState.Neutral contentNeutral;
    public static final InContentAlertViewState.Neutral contentNeutralDefault;
    public static final InContentAlertViewState.Neutral contentNeutralDeprecated;
    public static final InContentAlertViewState.Neutral contentNeutralDefaultDeprecated;
    public static final InContentAlertViewState.NotInteractive contentNotInteractive;
    public static final InContentAlertViewState.NotInteractive contentNotInteractiveDefault;
    public static final InContentAlertViewState.NotInteractive contentNotInteractiveDeprecated;
    public static final InContentAlertViewState.NotInteractive contentNotInteractiveDefaultDeprecated;

    static {
        // Read into a local once so that every success-style state below shares the same icon
        // reference.
        SemanticIcon successIcon = SemanticIcon.Check;
        // Toast states end with an action object, which none of the in-content states below take.
        toastSuccess = new ToastAlertViewState.Success("ToastSuccess", new SemanticText.Raw("Title"),
                new SemanticText.Raw("Added to list"), successIcon, new ToastSuccessTapLogAction());
        // Differs from toastSuccess in its null subtitle and in the type of its action.
        toastSuccessDefault = new ToastAlertViewState.Success("ToastSuccessDefault", new SemanticText.Raw("Title"),
                null, successIcon, new WaysToShopSupplier(1));
        // Passing plain Strings selects the String constructor overload; the texts match
        // toastSuccess.
        toastSuccessDeprecated = new ToastAlertViewState.Success("ToastSuccessDeprecated", "Title", "Added to list",
                successIcon, new ToastSuccessDeprecatedTapLogAction());
        // This variant takes the String constructor's default icon.
        toastSuccessDefaultDeprecated = new ToastAlertViewState.Success("ToastSuccessDefaultDeprecated", "Title", null,
                SemanticIcon.Check, new PermissionAdSourceAction(0));
        SemanticIcon errorIcon = SemanticIcon.Error;
        SemanticIcon refreshIcon = SemanticIcon.Refresh;
        // Error toasts take two icons, the error icon and then the refresh icon, before the
        // action.
        toastError = new ToastAlertViewState.Error("ToastError", new SemanticText.Raw("Something went wrong"),
                new SemanticText.Raw("Pull to refresh"), errorIcon, refreshIcon, new ToastErrorTrailingLogAction(0));
        // This is the only toast built with a null action as well as a null subtitle.
        toastErrorDefault = new ToastAlertViewState.Error("ToastErrorDefault", new SemanticText.Raw("Something went wrong"),
                null, errorIcon, refreshIcon, null);
        // Same texts and icons as toastError, given as Strings, with a different action type.
        toastErrorDeprecated = new ToastAlertViewState.Error("ToastErrorDeprecated", "Something went wrong",
                "Pull to refresh", errorIcon, refreshIcon, new DeprecatedToastMixedSupplier(0));
        // Both icons are the String constructor's defaults.
        toastErrorDefaultDeprecated = new ToastAlertViewState.Error("ToastErrorDefaultDeprecated",
                "Something went wrong", null, SemanticIcon.Error, SemanticIcon.Refresh,
                new DefaultDeprecatedToastMixedSupplier(0));
        // The no-internet toast takes no text or icons.
        toastNoInternet = new ToastAlertViewState.NoInternet();
        // In-content states take a label, title, subtitle and icon, with no action.
        contentSuccess = new InContentAlertViewState.Success("ContentSuccess", new SemanticText.Raw("Title"),
                new SemanticText.Raw("Added to list"), successIcon);
        contentSuccessDefault = new InContentAlertViewState.Success("ContentSuccessDefault",
                new SemanticText.Raw("Title"), null, successIcon);
        // The String form of in-content success takes a single text instead of a title and a
        // subtitle.
        contentSuccessDeprecated = new InContentAlertViewState.Success("ContentSuccessDeprecated", "Added to list",
                successIcon);
        contentSuccessDefaultDeprecated = new InContentAlertViewState.Success("ContentSuccessDefaultDeprecated", null,
                successIcon);
        // Content errors reuse the error icon but leave out the refresh icon that error toasts
        // carry.
        contentError = new InContentAlertViewState.Error("ContentError", new SemanticText.Raw("Title"),
                new SemanticText.Raw("Pull to refresh"), errorIcon);
        contentErrorDefault = new InContentAlertViewState.Error("ContentErrorDefault", new SemanticText.Raw("Title"),
                null, errorIcon);
        // Unlike success, the String form of the error state takes two texts.
        contentErrorDeprecated = new InContentAlertViewState.Error("ContentErrorDeprecated", "Title",
                "Pull to refresh", errorIcon);
        // The icon is the String constructor's default.
        contentErrorDefaultDeprecated = new InContentAlertViewState.Error("ContentErrorDefaultDeprecated", "Title",
                null, SemanticIcon.Error);
        // Neutral alerts are the only states here that use the help icon.
        SemanticIcon helpIcon = SemanticIcon.Help;
        contentNeutral = new InContentAlertViewState.Neutral("ContentNeutral", new SemanticText.Raw("Title"),
                new SemanticText.Raw("A meaningful subtitle"), helpIcon);
        contentNeutralDefault = new InContentAlertViewState.Neutral("ContentNeutralDefault",
                new SemanticText.Raw("Title"), null, helpIcon);
        contentNeutralDeprecated = new InContentAlertViewState.Neutral("ContentNeutralDeprecated", "Title",
                "A meaningful subtitle", helpIcon);
        // The cast gives the null a type, which steers overload resolution to the String
        // constructor.
        contentNeutralDefaultDeprecated = new InContentAlertViewState.Neutral("ContentNeutralDefaultDeprecated",
                "Title", (String) null, helpIcon);
        // NotInteractive reuses the success icon rather than an icon of its own.
        contentNotInteractive = new InContentAlertViewState.NotInteractive("ContentNotInteractive",
                new SemanticText.Raw("Title"), new SemanticText.Raw("A meaningful subtitle"), successIcon);
        contentNotInteractiveDefault = new InContentAlertViewState.NotInteractive("ContentNotInteractiveDefault",
                new SemanticText.Raw("Title"), null, successIcon);
        // Like content success, the String form of NotInteractive takes one text, here the
        // subtitle wording.
        contentNotInteractiveDeprecated = new InContentAlertViewState.NotInteractive(
                "ContentNotInteractiveDeprecated", "A meaningful subtitle", successIcon);
        // Last assignment; once the block finishes every constant is set, before any outside code
        // can read a field.
        contentNotInteractiveDefaultDeprecated = new InContentAlertViewState.NotInteractive(
                "ContentNotInteractiveDefaultDeprecated", null, successIcon);
    }
}
