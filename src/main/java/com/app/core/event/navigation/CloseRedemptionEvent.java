package com.app.core.event.navigation;

/** EventBus event: the QR screen was closed in the redemption-close flow (AppState.isRedemptionCloseFlow). */
public class CloseRedemptionEvent {
}
