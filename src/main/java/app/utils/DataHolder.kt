/*
 * Holds one of four payloads chosen by its constructor and recorded in kind: a content-type string
 * with parameters (3), a list of count slots (1), a Context (2) or a HistoryStore (0). The payload
 * lives in the untyped fields contentKey and supercedingApplicationState, and each method casts
 * them back, so a method works only on an instance built by the matching constructor. toString
 * formats kind 3; the broadcast methods need the HistoryStore in supercedingApplicationState and
 * cache the receiver in contentKey; wrapMenuItem needs the Context in contentKey and keeps a
 * wrapper cache in supercedingApplicationState. Subclasses supply the intent filter and lifecycle
 * callbacks.
 */
package app.utils

import android.content.Context
import android.content.IntentFilter
import android.view.MenuItem
import headers.ContentType
import maps.ArrayMap
import menuitems.MenuItemImpl
import menus.MenuItemWrapper
import receivers.ChangeReceiver
import slots.Callback
import slots.Slot

abstract class DataHolder {
  val kind: Int

  var contentKey: Any? = null
  var supercedingApplicationState: Any? = null

  constructor(content: String, parameters: List<ContentType.Parameter>) {
    this.kind = 3
    this.contentKey = content
    this.supercedingApplicationState = parameters
  }

  constructor(count: Int) {
    this.kind = 1;
    this.supercedingApplicationState = MutableList(count) { Slot() }
  }

  constructor(context: Context) {
    this.kind = 2;
    this.contentKey = context
  }

  constructor(store: HistoryStore) {
    this.kind = 0;
    this.supercedingApplicationState = store
  }

  /**
   * Kind 3 appends "; name=value" for each parameter after the content, quoting values that need
   * it. Capacity counts 3 extra characters per parameter, matching "; " plus "=". With no
   * parameters the stored content string itself is returned. An empty value becomes name="".
   */
  override fun toString(): String = when (kind) {
    3 -> {
      val htmlBody: String = this.contentKey as String
      @Suppress("UNCHECKED_CAST")
      val parameters: List<ContentType.Parameter> = this.supercedingApplicationState as List<ContentType.Parameter>
      var builder: StringBuilder? = null
      val bodyLength = htmlBody.length
      if (!parameters.isEmpty()) {
        var totalLength: Int = bodyLength
        for (parameter in parameters) {
          totalLength += 1 + parameter.name.length + 2 + parameter.value.length
        }
        builder = StringBuilder(totalLength)
        builder.append(htmlBody)
        val size = parameters.size
        for (ix in 0 until size) {
          val parameter = parameters[ix]
          builder.append("; ").append(parameter.name)
            .append("=")
          val parameterValue = parameter.value
          if (needsEscaping(parameterValue)) {
            builder.append(escapeQuoted(parameterValue))
          } else {
            builder.append(parameterValue)
          }
        }
      }
      if (builder != null) builder.toString() else htmlBody
    }

    else -> super.toString()
  }

  private fun containsSeparator(value: String): Boolean {
    for (ch in value) {
      if (ch in ContentType.TOKEN_SEPARATORS) {
        return true
      }
    }
    return false
  }

  /**
   * An empty value always needs quoting; an unquoted value needs it only if it holds a token
   * separator.
   */
  private fun needsEscaping(value: String): Boolean {
    if (value.isEmpty()) {
      return true
    }

    if (value.length >= 2 && value.first() == '"' && value.last() == '"') {
      // quoted string: every inner '"' must be preceded by an odd number of '\'
      var idx = 1
      do {
        idx = value.indexOf('"', idx)
        if (idx == value.lastIndex) {
          break
        }
        var slashes = 0
        var position = idx - 1
        // Index 0 is a quote, so the backslash count stops there and never goes below zero.
        while (value[position] == '\\') {
          slashes++
          position--
        }
        // An even count means the quote is unescaped; for "a\"b" the inner quote has one
        // backslash, scanning continues to the end and false is returned.
        if (slashes % 2 == 0) {
          // '"' found and not escaped: see whether separators are used:
          return containsSeparator(value)
        }
        idx++
      } while (idx < value.length)
      return false // no unescaped '"' found
    } else {
      return containsSeparator(value)
    }
  }

  /**
   * Wraps the value in quotes and escapes backslash, CR, LF, tab and quote; a"b becomes "a\"b".
   */
  private fun escapeQuoted(parameterValue: String): String {
    val builder = StringBuilder("\"")

    for (i in 0 until parameterValue.length) {
      val c = parameterValue[i]
      when (c) {
        '\\' -> builder.append("\\\\")
        '\r' -> builder.append("\\r")
        '\n' -> builder.append("\\n")
        '\t' -> builder.append("\\t")
        '"' -> builder.append("\\\"")
        else -> builder.append(c)
      }
    }
    builder.append("\"")
    return builder.toString()
  }

  companion object {
    /**
     * For progress 15, min 10, interval 20 the result is 0.25; with interval 0 the result is 1
     * above min, 0 below min and NaN at min.
     */
    fun calculateProgressFraction(progress: Int, min: Int, interval: Int): Float {
      val numerator = (progress - min).toFloat()
      val numberOfTransitions = interval.toFloat()
      return (numerator / numberOfTransitions).coerceIn(0f, 1f)
    }

  }

  fun unregisterBroadcastReceiver() {
    // Nothing is done unless a receiver exists; an IllegalArgumentException for an unregistered
    // receiver is ignored, and contentKey is cleared either way, so the next registration builds a
    // new receiver.
    val intent = this.contentKey as ChangeReceiver?
    if (intent != null) {
      try {
        (this.supercedingApplicationState as HistoryStore).context.unregisterReceiver(intent)
      } catch (e: IllegalArgumentException) {
        // This receiver was not registered.
        // Ignore.
      }

      this.contentKey = null
    }
  }

  fun registerBroadcastReceiver() {
    // Unregistering first keeps one receiver from being registered twice; a filter with no actions
    // leaves nothing registered.
    unregisterBroadcastReceiver()
    val filter = createIntentFilter()
    if (filter.countActions() == 0) {
      return
    }
    if (this.contentKey as ChangeReceiver? == null) {
      this.contentKey = ChangeReceiver(this, 2)
    }
    (this.supercedingApplicationState as HistoryStore).context
      .registerReceiver(this.contentKey as ChangeReceiver, filter)
  }

  fun wrapMenuItem(item: MenuItem): MenuItem {
    // Only MenuItemImpl items are wrapped; each one maps to a single cached MenuItemWrapper, so
    // repeated calls return the same wrapper.
    if (item !is MenuItemImpl) {
      return item
    }
    if (this.supercedingApplicationState == null) {
      this.supercedingApplicationState = ArrayMap<MenuItemImpl, MenuItem>(0)
    }
    @Suppress("UNCHECKED_CAST")
    val menuItems = this.supercedingApplicationState as ArrayMap<MenuItemImpl, MenuItem>
    var menuItem: MenuItem? = menuItems.get(item)
    if (menuItem == null) {
      menuItem = MenuItemWrapper(this.contentKey as Context, item)
      menuItems.put(item, menuItem)
    }
    return menuItem
  }

  abstract fun createIntentFilter(): IntentFilter

  abstract fun getMode(): Int

  abstract fun onAttach()

  abstract fun onStart()

  abstract fun onResume()

  abstract fun onPause()

  abstract fun onStop()

  abstract fun onDetach()

  abstract fun onBind(viewHolder: Callback)

}
