package d.c.a.e.f;

/** EventBus event: shows the share-points screen's top image. */
public class ShowTopImageEvent {
}
