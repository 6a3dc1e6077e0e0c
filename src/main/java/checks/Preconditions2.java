package checks;

/**
 * Message helpers of the adapter checks.
 */
public final class Preconditions2 {
    private Preconditions2() {
    }

    public static String message(String before, int value, String after) {
        return before + value + after;
    }
}
