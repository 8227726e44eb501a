package app.wine.core.util;

public class Analytics {
}
