// Stand-ins for an ad SDK's internal service-locator components (the SDK is not served), under the
// names app.di4.ServiceProvider ids 7-27 build them by. Only what ServiceProvider uses: the objects and
// no-argument constructors. They hold nothing, load no ads and collect nothing.
package components

object ApplicationConfig

object UserDetailsContinuation

object TokenMapper

object UserTypeContinuation

object AndroidInfo

class NetworkInfo2

class UserMapper

class ConnectivityHelper

class VerificationConfig

class AppLogger

class SessionProvider

class ReportSender

class CacheStore

class PreferencesHelper
