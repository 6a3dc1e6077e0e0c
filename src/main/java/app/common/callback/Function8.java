/*
 * Callback interface, extending Invocable, that takes eight arguments through invokeEight rather
 * than invoke, with the fourth argument typed Serializable.
 */
package app.common.callback;

import java.io.Serializable;

import base.Invocable;

public interface Function8 extends Invocable {

    Object invokeEight(Object arg0, Object arg1, Object arg2, Serializable arg3, Object arg4, Object arg5, Object arg6, Object arg7);

}
