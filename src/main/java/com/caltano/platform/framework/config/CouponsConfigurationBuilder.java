/*
 * Builds a CouponsConfiguration from eleven optional settings held in public nullable fields.
 * build checks each field: a non-null value is used, with Booleans unboxed to primitives, and a
 * null value is replaced by the matching getter on a freshly constructed no-argument
 * CouponsConfiguration. Nothing is validated, and the fields are read only at build time, so the
 * builder can be filled in any order and reused.
 */
package com.caltano.platform.framework.config;

import com.caltano.platform.util.date.DateFormat;

import org.jetbrains.annotations.NotNull;

public final class CouponsConfigurationBuilder {

  public Boolean couponsEnabled;
  public Boolean showScanBarcode;
  public Boolean showSearchOnObbeTixMenu;
  public Boolean showSearchOnObbeTixList;
  /**
   * The list and details card styles are separate settings: setting only listCouponCardStyle
   * leaves detailsCouponCardStyle to fall back to its own default.
   */
  public CouponCardTicketStyle listCouponCardStyle;
  public CouponCardTicketStyle detailsCouponCardStyle;
  public DateFormat couponsExpiryDateFormat;
  public Boolean qualifyingProductsEnabled;
  public Boolean promptForStoreSelection;
  public Boolean allCouponsBatchingRequestEnabled;
  public Boolean enableIbotta;

  /**
   * For example, with couponsEnabled = TRUE and everything else null, the result carries true for
   * couponsEnabled and the default-instance values for the other ten, which means ten extra
   * CouponsConfiguration objects are created. Because nine arguments are plain booleans,
   * reordering them here or in the constructor would still compile but would swap the settings
   * silently.
   */
  @NotNull
  public final CouponsConfiguration build() {
    return new CouponsConfiguration(
        couponsEnabled != null ? couponsEnabled.booleanValue()
            : new CouponsConfiguration().getCouponsEnabled(),
        showScanBarcode != null ? showScanBarcode.booleanValue()
            : new CouponsConfiguration().getShowScanBarcode(),
        showSearchOnObbeTixMenu != null ? showSearchOnObbeTixMenu.booleanValue()
            : new CouponsConfiguration().getShowSearchOnObbeTixMenu(),
        showSearchOnObbeTixList != null ? showSearchOnObbeTixList.booleanValue()
            : new CouponsConfiguration().getShowSearchOnObbeTixList(),
        listCouponCardStyle != null ? listCouponCardStyle
            : new CouponsConfiguration().getListCouponCardStyle(),
        detailsCouponCardStyle != null ? detailsCouponCardStyle
            : new CouponsConfiguration().getDetailsCouponCardStyle(),
        couponsExpiryDateFormat != null ? couponsExpiryDateFormat
            : new CouponsConfiguration().getCouponsExpiryDateFormat(),
        qualifyingProductsEnabled != null ? qualifyingProductsEnabled.booleanValue()
            : new CouponsConfiguration().getQualifyingProductsEnabled(),
        promptForStoreSelection != null ? promptForStoreSelection.booleanValue()
            : new CouponsConfiguration().getPromptForStoreSelection(),
        allCouponsBatchingRequestEnabled != null ? allCouponsBatchingRequestEnabled.booleanValue()
            : new CouponsConfiguration().getAllCouponsBatchingRequestEnabled(),
        enableIbotta != null ? enableIbotta.booleanValue()
            : new CouponsConfiguration().getEnableIbotta()
    );
  }
}
