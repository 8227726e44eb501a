/*
 * Two callbacks on the host; region is passed as the tapped value's string.
 */
package core.client.app.fragment.dialog.region;

/** The region list dialog's host: closes the dialog, then takes the tapped region. */
public interface RegionSelectionListener {
    void close();

    void onRegionSelected(String region);
}
