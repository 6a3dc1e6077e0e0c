package app.endpoints;

import java.util.Collections;
import java.util.List;

import collections.ArrayUtils;
import collections.CollectionUtils;

/**
 * Both lists hold the same base URLs. Each is shuffled on its own when the class loads, so their
 * orders are random and independent of each other.
 */
public abstract class ApiEndpoints {

    public static final List endpoints;

    public static final List fallbackEndpoints;

    static {
        // Collections.shuffle reorders in place, so the list it gets must support set.
        List endpointList = CollectionUtils.toMutableList(
            ArrayUtils.toList(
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
        endpoints = endpointList;

        List fallback = CollectionUtils.toMutableList(
            ArrayUtils.toList(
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
        fallbackEndpoints = fallback;
    }
}
