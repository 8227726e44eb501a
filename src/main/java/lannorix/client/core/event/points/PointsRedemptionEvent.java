/*
 * Carries the quantity sheet's outcome as plain public fields, which the poster fills in before
 * posting.
 */
package lannorix.client.core.event.points;

import com.zenronix.wine.Model.EStampQRCodeInfoModel;
import com.zenronix.wine.Model.GenerateQrCodeEvent;

import app.wine.core.fragment.BaseFragment;

/**
 * EventBus event of the redemption quantity sheet (PointsRedemptionBottomSheetDialogFragment):
 * the item or e-stamp to redeem, how many, whether the balance allows it, and the screen that
 * opened the sheet, which then shows the redemption QR code.
 */
public class PointsRedemptionEvent {
    public GenerateQrCodeEvent qrCodeEvent;
    public EStampQRCodeInfoModel stampInfo;
    public int quantity;
    public boolean canRedeem;
    /**
     * The event holds a fragment reference, which ties it to that screen's lifetime; a receiver
     * should not keep the event after the screen is gone.
     */
    public BaseFragment sourceFragment;
}
