/*
 * Turns a 1-based number into its 0-based ordinal by subtracting one; 0 gives -1.
 */
package common.enums.util;

/** The ordinal of a 1-based tab or step number: 1, 2, 3 give 0, 1, 2. */
public final class EnumOrdinals {

    public static int ordinal(int value) {
        return value - 1;
    }
}
