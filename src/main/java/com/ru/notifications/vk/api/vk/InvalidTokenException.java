/*
 * Checked exception that carries no message, because its constructor passes nothing on.
 */
package com.ru.notifications.vk.api.vk;

public class InvalidTokenException extends Exception {
    public InvalidTokenException() {
        super();
    }
}
