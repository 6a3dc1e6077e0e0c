/*
 * Single-method callback; implementers receive a CallbackResult through onResult.
 */
package app.callbacks2;

public interface ResultCallback {
    void onResult(CallbackResult result);
}
