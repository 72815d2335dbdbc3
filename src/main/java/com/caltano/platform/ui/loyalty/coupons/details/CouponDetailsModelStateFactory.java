/*
 * Creates the starting coupon details state, which is the same on every call except for the
 * authenticated flag held by the factory.
 */
package com.caltano.platform.ui.loyalty.coupons.details;

import com.caltano.platform.framework.mvi.CommonState;
import com.caltano.platform.framework.mvi.CommonViewState;
import com.caltano.platform.framework.mvi.ModelState;
import com.caltano.platform.framework.mvi.ModelStateFactory;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

public final class CouponDetailsModelStateFactory implements ModelStateFactory {
  /**
   * Final, so every state one factory creates carries the same value.
   */
  public final boolean authenticated;

  /**
   * authenticated is the only input that varies the initial state; it is passed as the twelfth
   * constructor argument.
   */
  public CouponDetailsModelStateFactory(boolean authenticated) {
    super();
    this.authenticated = authenticated;
  }

  @Override  // com.caltano.platform.framework.mvi.ModelStateFactory
  public ModelState initialModelState() {
    // Each call allocates new CommonState and CommonViewState objects, while both lists are the
    // shared EmptyList instance and the map is empty; the remaining arguments are an empty string,
    // nulls and fixed booleans.
    return new CouponDetailsModelState(new CommonState(), new CommonViewState(), "", null, null, false, EmptyList.INSTANCE, EmptyList.INSTANCE, MapsKt.emptyMap(), false, null, this.authenticated, true, false, false, true, false, null, null, false);
  }
}
