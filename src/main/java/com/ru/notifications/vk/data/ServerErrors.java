/*
 * Defines integer error codes as constants, grouped by comments into general, authorization,
 * purchase, database, site data fetching and timing errors, followed by limits and target states.
 */
package com.ru.notifications.vk.data;

public class ServerErrors {

    // общие коды ошибок
    public static final int ERROR_UNKNOWN = 0;

    // общие коды ошибок авторизации
    public static final int ERROR_TOKEN = 1;
    public static final int ERROR_VERSION_NOT_SUPPORTED = 2;
    public static final int ERROR_USER_NOT_VALID = 3;
    public static final int ERROR_USER_TARGET_EXISTS = 4;
    public static final int ERROR_USER_TARGET_NOT_EXISTS = 5;

    // коды ошибок платежей
    public static final int ERROR_EXTERNAL_SERVER = 6;
    public static final int ERROR_PURCHASE_DATA = 7;
    public static final int ERROR_PURCHASE_UNAVAILABLE = 8;
    public static final int ERROR_PURCHASE_EXISTS = 9;

    // общие коды ошибок БД
    public static final int ERROR_DB_UNAVAILABLE = 10;
    public static final int ERROR_DB_UNKNOWN = 11;

    // общие коды ошибок получения некоторых данных с сайта
    public static final int ERROR_EXTERNAL_SERVER_CONNECTION = 12;
    public static final int ERROR_VK_TOO_MANY_REQUESTS_PER_SECOND = 13;
    public static final int ERROR_COOKIES_NOT_ENOUTH = 14;
    public static final int ERROR_TARGET_ID = 15;

    // ошибки времени
    public static final int ERROR_TO_SHORT_DELAY_BETWEEN_TARGET_OPERATIONS = 16;
    public static final int ERROR_TO_SHORT_DELAY_BETWEEN_COOKIES_OPERATIONS = 17;
    /**
     * The numbers do not follow the groups: 21 and 22 sit with the timing errors, while 18 to 20
     * come after them. A new code should take the next free number, 25, not the next number within
     * its group.
     */
    public static final int ERROR_TO_SHORT_DELAY_BETWEEN_AUTH_OPERATION = 21;
    public static final int ERROR_TIME = 22;

    public static final int ERROR_TARGETS_COUNT_LIMIT = 18;
    public static final int ERROR_USER_TARGET_ENABLED = 19;
    public static final int ERROR_USER_TARGET_DISABLED = 20;
    public static final int ERROR_NO_PAYMENTS = 23;
    public static final int ERROR_NEED_WAIT = 24;
}
