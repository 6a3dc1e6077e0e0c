/*
 * Defaults for a binding's cancel-on-release and local-only options.
 */
package ru.soldeto.servicetask;

public class Constants {
    public static final boolean cancelOnReleaseByDefault = true;
    public static final boolean localOnlyByDefault = false;
}
