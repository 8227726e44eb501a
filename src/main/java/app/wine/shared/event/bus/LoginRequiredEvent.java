package app.wine.shared.event.bus;

/**
 * EventBus event: asks the main screen for the login prompt; target, when set, is the page that
 * the login opens afterwards (LoginFragment.pendingFragmentName).
 */
public class LoginRequiredEvent {
    public String target;
}
