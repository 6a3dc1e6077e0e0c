/*
 * Callback interface, extending Invocable, whose invoke takes no arguments and returns an Object.
 */
package app.common.callback;

import base.Invocable;

public interface Function0 extends Invocable {

    Object invoke();
}
