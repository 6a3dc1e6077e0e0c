package com.ru.notifications.repackage.gson.util;

public class VersionUtils {
    /**
     * Computed once at class load and cached for every later call.
     */
    private static final int majorJavaVersion = determineMajorJavaVersion();

    private static int determineMajorJavaVersion() {
        // Splitting on dots and underscores gives "1.8.0_252" -> [1, 8, 0, 252] and "11.0.2" ->
        // [11, 0, 2].
        String[] parts = System.getProperty("java.version").split("[._]");
        int firstVer = Integer.parseInt(parts[0]);
        // Old "1.x" scheme: the major version is the second part
        if (firstVer == 1 && parts.length > 1) {
            // "1.8.0_252" yields 8, not 1.
            return Integer.parseInt(parts[1]);
        }
        // Newer scheme, where the first part already is the major version, e.g. 11.
        return firstVer;
    }

    public static int getMajorJavaVersion() {
        return majorJavaVersion;
    }

    /**
     * Whether the current Java version is Java 9 or later.
     */
    public static boolean isJava9OrLater() {
        return majorJavaVersion >= 9;
    }
}
