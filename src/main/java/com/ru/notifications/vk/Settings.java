/*
 * Exposes a single public string constant, WALL_REPOST, and has no other state or behaviour.
 */
package com.ru.notifications.vk;

public class Settings {
    public static final String WALL_REPOST = "wall-145643972_12";
}
