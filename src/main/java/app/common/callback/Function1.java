/*
 * Callback interface, extending Invocable, whose invoke takes one Object and returns an Object.
 */
package app.common.callback;

import base.Invocable;

public interface Function1 extends Invocable {

    Object invoke(Object arg0);

}
