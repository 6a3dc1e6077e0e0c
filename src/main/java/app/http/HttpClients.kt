package app.http

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.util.concurrent.TimeUnit

/**
 * The ktor clients of the container (AppModuleInitializer kind 0): OkHttp with the four timeouts
 * (connect, read, write, call) in seconds.
 */
object HttpClients {
    fun create(connectTimeout: Long, readTimeout: Long, writeTimeout: Long, callTimeout: Long): HttpClient =
        HttpClient(OkHttp) {
            engine {
                config {
                    connectTimeout(connectTimeout, TimeUnit.SECONDS)
                    readTimeout(readTimeout, TimeUnit.SECONDS)
                    writeTimeout(writeTimeout, TimeUnit.SECONDS)
                    callTimeout(callTimeout, TimeUnit.SECONDS)
                }
            }
        }
}
