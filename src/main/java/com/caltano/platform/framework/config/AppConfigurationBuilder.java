/*
 * Collects one configuration object per app feature area in public, mutable fields; nothing here
 * assembles or checks them, so each field stays null until a caller assigns it, and callers read
 * the fields directly.
 */
package com.caltano.platform.framework.config;

public final class AppConfigurationBuilder {

  public ProductsConfiguration products;
  public ScanConfiguration scan;
  public AuthenticationConfiguration authentication;
  public TordaTecConfiguration tordaTec;
  public LoyaltyConfiguration loyalty;
  public InboxConfiguration inbox;
  public SdkConfiguration sdk;
  public AccountSettingsConfiguration accountSettings;
  public SearchConfiguration search;
  public ShoppingListConfiguration shoppingList;
  public DesignStyleConfiguration designStyle;
  public StoreLocatorConfiguration storeLocator;
  public FlyersConfiguration flyers;
  public NavTilesMenuConfiguration navTilesMenu;
}
