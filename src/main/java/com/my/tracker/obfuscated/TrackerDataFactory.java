/*
 * Builds the tracker's data snapshot from a fixed set of collectors held by one lazily created,
 * process-wide instance. The constructor is private, so callers get the instance through
 * getInstance. buildData then runs the collectors against the given context and packs their
 * results into one ActionHistorySyncCoroutine. Which collectors run depends on the
 * limited-collection flag and, for geo data, on geoEnabled.
 */
package com.my.tracker.obfuscated;

import android.content.Context;

import com.my.tracker.MyTrackerConfig;

public final class TrackerDataFactory {
    /**
     * volatile so that a thread seeing a non-null reference also sees the fully constructed
     * object; the double-checked locking in getInstance relies on it.
     */
    private static volatile TrackerDataFactory instance;

    private final TimeSource headerCollector = new TimeSource();

    private final SessionProvider packageCollector = new SessionProvider();

    private final SessionCollector sessionCollector = new SessionCollector();

    private final ConfigCollector configCollector = new ConfigCollector();

    private final UnreadCountContinuation referrerCollector = new UnreadCountContinuation();

    private final DeviceCollector deviceCollector = new DeviceCollector();

    private final InstallCollector installCollector = new InstallCollector();

    private final GarvaToContinuation advertisingCollector = new GarvaToContinuation();

    private final GeoCollector geoCollector = new GeoCollector();

    private final LocaleCollector localeCollector = new LocaleCollector();

    private final AuthService networkCollector = new AuthService();

    private TrackerDataFactory() {
    }

    public static TrackerDataFactory getInstance() {
        // Reading the field once into a local keeps the common path to one volatile read and no
        // lock.
        TrackerDataFactory current = instance;
        if (current == null) {
            TrackerDataFactory created;
            synchronized (TrackerDataFactory.class) {
                // Re-checked under the lock because another thread may have created the instance
                // between the first check and acquiring the monitor. A second instance would give
                // callers different collector sets.
                created = instance;
                if (created == null) {
                    created = new TrackerDataFactory();
                    instance = created;
                }
            }
            return created;
        }
        return current;
    }

    // In limited mode only the basic data is collected; the rest stays empty.
    public ActionHistorySyncCoroutine buildData(MyTrackerConfig.InstalledPackagesProvider installedPackagesProvider, boolean geoEnabled, int installMode, boolean limitedCollection, String source, MyTrackerConfig.OkHttpClientProvider okHttpClientProvider, Context context) {
        NetworkData networkData;
        UserMapper userMapper;
        GeoData geoData;
        AppSetIdData appSetIdData = this.headerCollector.collect(context);
        GroupHistoryRepository sessionData = this.sessionCollector.collect(context);
        AuthorizationCodeMapper deviceData = this.deviceCollector.collect(context);
        AdvertisingData advertisingData = this.advertisingCollector.collect(installedPackagesProvider, context);
        // These are the values the limited path keeps; the else branch overwrites installData,
        // configData and userAuthorizationSource.
        InstallData installData = InstallData.DEFAULT;
        ConfigData configData = null;
        UserAuthorizationSource userAuthorizationSource = null;
        if (limitedCollection) {
            geoData = GeoData.DEFAULT;
            userMapper = null;
            networkData = null;
        } else {
            userAuthorizationSource = this.referrerCollector.collect(context);
            configData = this.configCollector.collect(context);
            // Geo data is loaded only when collection is not limited and geoEnabled is true;
            // otherwise GeoData.DEFAULT is passed on.
            geoData = geoEnabled ? this.geoCollector.load(context) : GeoData.DEFAULT;
            networkData = this.networkCollector.collect(context);
            userMapper = this.packageCollector.collect(source, okHttpClientProvider);
            installData = this.installCollector.collect(installMode, context);
        }
        return new ActionHistorySyncCoroutine(appSetIdData, userMapper, sessionData, configData, userAuthorizationSource, deviceData, installData, advertisingData, geoData, this.localeCollector.collect(context), networkData);
    }
}
