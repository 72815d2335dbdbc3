/*
 * Serves as a one-argument callback for two unrelated jobs, picked by kind. One maps a coupon DTO
 * through the coupons data source; the other turns a toggle value into a notification settings
 * intent. The target's type must match the kind, since invoke casts it without checks.
 */
package app.loyalty.mapping;

import com.caltano.platform.data.loyalty.coupons.DefaultCouponsRemoteDataSource;
import com.caltano.platform.feature.identity.presentation.notificationsettings.DefaultNotificationSettingsViewModel;
import com.caltano.platform.feature.identity.presentation.notificationsettings.NotificationSettingsIntent$OnItemClicked;
import com.caltano.platform.swiftlyservice.loyalty.model.CouponDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CouponsNotificationCallback implements Function1 {
    // 0 maps a coupon, anything else forwards a toggle to the notification settings.
    public final int kind;
    public final Object target;

    /**
     * The target comes first and the kind second.
     */
    public CouponsNotificationCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // Returns the mapped value from the data source's static mapper.
                return DefaultCouponsRemoteDataSource.mapDtoToListInfoAgain((DefaultCouponsRemoteDataSource) obj2, (CouponDto) obj);
            default:
                // A null argument throws NullPointerException on unboxing; a non-Boolean throws
                // ClassCastException.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                DefaultNotificationSettingsViewModel defaultNotificationSettingsViewModel = (DefaultNotificationSettingsViewModel) obj2;
                // Each call sends a new OnItemClicked intent carrying the toggle value, then
                // returns Unit.
                defaultNotificationSettingsViewModel.onIntent(new NotificationSettingsIntent$OnItemClicked(booleanValue));
                return Unit.INSTANCE;
        }
    }
}
