/*
 * Shared stateless AdvertisingProvider, reached through the static instance field.
 */
package balance.advertising;

public final class DefaultEmptyProvider implements AdvertisingProvider {
    public static final DefaultEmptyProvider instance = new DefaultEmptyProvider();
}
