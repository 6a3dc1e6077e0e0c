/*
 * Checked exception holding just the detail message passed at construction.
 */
package com.ru.notifications.vk.api.vk;

public class InvalidUserIdException extends Exception {
    public InvalidUserIdException(String message) {
        super(message);
    }
}
