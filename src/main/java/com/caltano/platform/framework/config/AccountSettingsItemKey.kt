package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

/**
 * An account settings item key used to reference known items or custom items ([Custom]).
 */
@Serializable
public enum class AccountSettingsItemKey {
    AccessibilityStatement,
    AppSettings,
    CashbackAccount,
    CashbackEmail,
    ContactUs,
    Custom,
    DeleteAccount,
    LinkLoyalty,
    ManageMyAccount,
    MyBrandHistory,
    Notifications,
    Orders,
    PaymentMethods,
    Phone,
    Profile,
    SavedAddresses,
    SelectStore,
    SignOut,
    SignUp,
    YourStore,
}
