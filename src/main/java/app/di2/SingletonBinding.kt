/*
 * Kodein creator that returns its stored HttpClient for every kind, ignoring the binding context,
 * so each retrieval yields one instance.
 */
package app.di2

import org.kodein.di.bindings.NoArgBindingDI as BindingBuilder
import io.ktor.client.HttpClient as ApiClient

class SingletonBinding(val instance: ApiClient, val kind: Int) :
  (BindingBuilder<*>) -> ApiClient {
  override fun invoke(p1: BindingBuilder<*>): ApiClient = when (kind) {
    0 -> instance
    else -> instance
  }
}
