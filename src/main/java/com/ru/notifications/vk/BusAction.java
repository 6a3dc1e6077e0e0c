/*
 * Holds the string constant that names the rate-the-app action.
 */
package com.ru.notifications.vk;

public class BusAction {
    public static final String RATE_APP = "RATE_APP";
}
