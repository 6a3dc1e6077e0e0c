/*
 * Callback interface, extending Invocable, whose invoke takes five Objects and returns an Object.
 */
package app.common.callback;

import base.Invocable;

public interface Function5 extends Invocable {

    Object invoke(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4);

}
