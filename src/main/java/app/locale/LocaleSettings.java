package app.locale;

/**
 * Provides access to locale-related settings.
 */
public interface LocaleSettings {

    /**
     * The preferred language.
     */
    public String getLanguage();

    /**
     * The time zone id.
     */
    public String getTimeZoneId();
}
