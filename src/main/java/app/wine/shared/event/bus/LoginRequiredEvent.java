package app.wine.shared.event.bus;

/** EventBus event: a page needs a logged-in member; MainActivity asks the user to log in. */
public class LoginRequiredEvent {
    /** The page to open after the login, if the poster names one. */
    public String target;
}
