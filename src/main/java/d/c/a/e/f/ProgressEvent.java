/*
 * Carries a single flag telling the host screen to show or hide its scan button.
 */
package d.c.a.e.f;

/**
 * EventBus event: whether the host screen's floating scan button shows (StoreFeaturesActivity);
 * pages post false while a tutorial, a panel or an empty state covers them.
 */
public class ProgressEvent {
    public boolean show;
}
