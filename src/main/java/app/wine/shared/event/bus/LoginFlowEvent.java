package app.wine.shared.event.bus;

/** EventBus event: login has finished; MainActivity runs the next pending step (login action, push, deep link...). */
public class LoginFlowEvent {
}
