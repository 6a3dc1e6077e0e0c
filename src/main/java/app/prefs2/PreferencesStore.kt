package app.prefs2

import android.content.SharedPreferences

/**
 * Класс для сохранения значений в [SharedPreferences]
 * и в дальнейшем получения значений из них
 */
class PreferencesStore(val prefs: SharedPreferences) {

  /**
   * Записать логическое значение по ключу
   */
  fun putBoolean(key: String, value: Boolean) {
    // apply() makes the value visible in memory at once and writes it to disk asynchronously.
    with(prefs.edit()) { putBoolean(key, value) }.apply()
  }

  /**
   * Записать строковое значение по ключу
   */
  fun putString(key: String, value: String?) {
    with(prefs.edit()) { putString(key, value) }.apply()
  }

  /**
   * Удалить значение по ключу
   */
  fun remove(key: String) {
    with(prefs.edit()) { remove(key) }.apply()
  }

  /**
   * Получить логическое значение, если нет - значение по умолчанию
   */
  fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

  /**
   * Получить число, если нет - значение по умолчанию
   */
  fun getLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)

  /**
   * Получить значение если оно записано, если нет, вернуть null
   */
  fun getString(
    key: String
  ): String? {
    // Returns null only when the key is absent. A stored value is returned as is.
    return with(prefs) { if (contains(key)) getString(key, "") else null }
  }
}
