/*
 * Continuation for AuthPreferences.clearSession: on resume it stores the result, sets the top bit
 * of state and calls clearSession again with itself, so that method can read result and state.
 */
package app.prefs;

import coroutines.BaseContinuation;

public final class SuspendingContinuation extends BaseContinuation {
   public Object result;
   public int state;
   public final AuthPreferences outer;

   public SuspendingContinuation(AuthPreferences outer, BaseContinuation completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // marks the call as resumed
      this.state |= Integer.MIN_VALUE;
      return this.outer.clearSession(this);
   }
}
