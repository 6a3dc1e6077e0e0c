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
  fun putBoolean2(key: String, value: Boolean) {
    // apply() makes the value visible in memory at once and writes it to disk asynchronously.
    with(prefs.edit()) { putBoolean(key, value) }.apply()
  }

  /**
   * Записать строковое значение по ключу
   */
  fun putString2(key: String, value: String) {
    with(prefs.edit()) { putString(key, value) }.apply()
  }

  /**
   * Удалить значение по ключу
   */
  fun remove2(key: String) {
    with(prefs.edit()) { remove(key) }.apply()
  }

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
