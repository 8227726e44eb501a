package app.wine.core.global;

public class GlobalState {
}
