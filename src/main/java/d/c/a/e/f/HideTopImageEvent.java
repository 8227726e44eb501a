package d.c.a.e.f;

/** EventBus event: hides the share-points screen's top image. */
public class HideTopImageEvent {
}
