package app.endpoints;

import java.util.Collections;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * Both lists hold the same base URLs. Each is shuffled on its own when the class loads, so their
 * orders are random and independent of each other. When the setting {@link #BASE_URL_PROPERTY}
 * (system property) or {@link #BASE_URL_ENV} (environment variable) is given, its one URL takes
 * the place of both lists.
 */
public abstract class ApiEndpoints {

    public static final String BASE_URL_PROPERTY = "app.api.base.url";

    public static final String BASE_URL_ENV = "APP_API_BASE_URL";

    public static final List endpoints;

    public static final List fallbackEndpoints;

    static {
        // Collections.shuffle reorders in place, so the list it gets must support set.
        List endpointList = CollectionsKt.toMutableList(
            ArraysKt.toList(
                new String[]{
                    "https://api.example/app/api/",
                    "https://api1.example/app/api/",
                    "https://api2.example/app/api/",
                    "https://api3.example/app/api/",
                    "https://api4.example/app/api/",
                    "https://api5.example/app/api/",
                    "https://203.0.113.1/app/api/",
                    "https://203.0.113.2/app/api/",
                    "https://203.0.113.3/app/api/",
                    "https://203.0.113.4/app/api/",
                    "https://203.0.113.5/app/api/",
                    "https://203.0.113.6/app/api/"
                }
            )
        );
        // The order is fixed once here and stays the same for the life of the loaded class.
        Collections.shuffle(endpointList);
        // The setting, when given, takes the place of both lists.
        String override = System.getProperty(BASE_URL_PROPERTY);
        if (override == null || override.isEmpty()) {
            override = System.getenv(BASE_URL_ENV);
        }
        if (override != null && override.isEmpty()) {
            override = null;
        }
        endpoints = override != null ? Collections.singletonList(override) : endpointList;

        List fallback = CollectionsKt.toMutableList(
            ArraysKt.toList(
                new String[]{
                    "https://api.example/app/api/",
                    "https://api1.example/app/api/",
                    "https://api2.example/app/api/",
                    "https://api3.example/app/api/",
                    "https://api4.example/app/api/",
                    "https://api5.example/app/api/",
                    "https://203.0.113.1/app/api/",
                    "https://203.0.113.2/app/api/",
                    "https://203.0.113.3/app/api/",
                    "https://203.0.113.4/app/api/",
                    "https://203.0.113.5/app/api/",
                    "https://203.0.113.6/app/api/"
                }
            )
        );
        // This is a separate shuffle, so the fallback order is not tied to the order of endpoints.
        Collections.shuffle(fallback);
        fallbackEndpoints = override != null ? Collections.singletonList(override) : fallback;
    }
}
