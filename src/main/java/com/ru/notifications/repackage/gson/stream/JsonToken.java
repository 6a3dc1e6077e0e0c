package com.ru.notifications.repackage.gson.stream;

/**
 * A structure, name, or value type in a JSON-encoded string.
 */
public enum JsonToken {
  BEGIN_ARRAY,
  END_ARRAY,
  BEGIN_OBJECT,
  END_OBJECT,
  NAME,
  STRING,
  NUMBER,
  BOOLEAN,
  NULL,
  /**
   * Returned once the input is used up; no token follows it.
   */
  END_DOCUMENT
}
