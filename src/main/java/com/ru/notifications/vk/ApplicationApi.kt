package com.ru.notifications.vk

/**
 * The application's entry to its container-held services; App resolves it once, on first read.
 */
class ApplicationApi
