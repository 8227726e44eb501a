/*
 * Bus message. Subscribers read loginRequired to decide between redeeming stampInfo and asking for
 * a login.
 */
package app.wine.core.event.message;

import com.zenronix.wine.Model.EStampQRCodeInfoModel;

/** EventBus event: Redeems an e-stamp reward (stampInfo), or asks a guest to log in first (loginRequired). */
public class EStampRedeemEvent {
    public EStampQRCodeInfoModel stampInfo;
    public boolean loginRequired;
}
