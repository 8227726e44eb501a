package com.app.core.event.navigation;

/** EventBus event: the member QR screen was closed in the QR-close flow (AppState.isQrCloseFlow). */
public class CloseQrEvent {
}
