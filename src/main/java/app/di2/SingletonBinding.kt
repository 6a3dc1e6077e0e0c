package app.di2

import app.binding3.BindingBuilder
import app.network.ApiClient

/**
 * Always returns the captured client instance; every kind gives the same result.
 */
class SingletonBinding(val instance: ApiClient, val kind: Int) :
  (BindingBuilder) -> ApiClient {
  override fun invoke(p1: BindingBuilder): ApiClient = when (kind) {
    0 -> instance
    else -> instance
  }
}
