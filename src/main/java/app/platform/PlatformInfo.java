/*
 * Exposes one constant platform value fixed to Platform.ANDROID.
 */
package app.platform;

public abstract class PlatformInfo {

    public static final Platform platform = Platform.ANDROID;

}
