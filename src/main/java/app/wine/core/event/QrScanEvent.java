/*
 * Bus message that carries the scanned text in qrCode.
 */
package app.wine.core.event;

/** EventBus event: a code read by the card scanner, for ScanActivity to validate. */
public class QrScanEvent {
    public String qrCode;
}
