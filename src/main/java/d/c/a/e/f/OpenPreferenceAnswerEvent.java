/*
 * position is fixed at construction and counts from the list's first question.
 */
package d.c.a.e.f;

/** EventBus event: Opens the answers of the preference question at position. */
public class OpenPreferenceAnswerEvent {
    public int position;

    public OpenPreferenceAnswerEvent(int position) {
        this.position = position;
    }
}
