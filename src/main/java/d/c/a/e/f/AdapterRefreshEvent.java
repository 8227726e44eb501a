package d.c.a.e.f;

/** EventBus event: the history lists redraw their "last updated" row. */
public class AdapterRefreshEvent {
}
