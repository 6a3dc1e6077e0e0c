package app.dispatch;

/**
 * Builds the start of an index error message: before, the index, then after.
 */
public final class Messages {
    private Messages() {
    }

    public static StringBuilder start(int index, String before, String after) {
        return new StringBuilder(before).append(index).append(after);
    }
}
