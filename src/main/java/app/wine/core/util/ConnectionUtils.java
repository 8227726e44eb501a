package app.wine.core.util;

public class ConnectionUtils {
}
