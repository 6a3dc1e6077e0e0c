// Stand-in for an ad SDK's internal callback factory (the SDK is not served), which app.di4.ServiceProvider
// id 7 builds. Only the no-argument constructor; it makes no callbacks, loads no ads, collects nothing.
package callbacks

class CallbackFactory
