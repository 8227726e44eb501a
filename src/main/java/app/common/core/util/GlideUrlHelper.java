package app.common.core.util;

public class GlideUrlHelper {
}
