/*
 * Declares an abstract base class with no members of its own.
 */
package com.ru.notifications.vk.core.model.history

abstract class HistoryCacheParametersModel
