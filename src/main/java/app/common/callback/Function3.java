/*
 * Callback interface, extending Invocable, whose invoke takes three Objects and returns an Object.
 */
package app.common.callback;

import base.Invocable;

public interface Function3 extends Invocable {

    Object invoke(Object arg0, Object arg1, Object arg2);

}
