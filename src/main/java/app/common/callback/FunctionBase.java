/*
 * Interface extending Invocable that declares no methods of its own.
 */
package app.common.callback;

import base.Invocable;

public interface FunctionBase extends Invocable {

}
