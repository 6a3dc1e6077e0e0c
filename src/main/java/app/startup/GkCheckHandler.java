/*
 * Middleware handler that accepts only events whose class is exactly StartupLoadEffect. execute
 * casts the event, calls checkActive twice and returns a QueuedMiddlewareResult whose three
 * arguments are all null. handle only casts the event. Both throw ClassCastException when given
 * any other action type.
 */
package app.startup;

import app.authorization.flow.ScreenItemsFactory;

import app.store.Action;
import app.store.QueuedMiddlewareResult;
import kotlin.coroutines.Continuation;

import app.targets2.StartupEvent;
import app.targets2.StartupLoadEffect;

public final class GkCheckHandler extends ScreenItemsFactory {
   @Override
   public final Object execute(Action event, Continuation<? super QueuedMiddlewareResult> context) {
      StartupLoadEffect gkCheckEvent = (StartupLoadEffect) event;
      this.checkActive();
      this.checkActive();
      return new QueuedMiddlewareResult(null, null, null);
   }

   @Override
   public final boolean canHandle(Action event) {
      // Exact class match, so StartupLoadEffect subclasses are not handled; the cast throws if event is
      // not a StartupEvent.
      return ((StartupEvent) event).getClass() == StartupLoadEffect.class;
   }

   @Override
   public final void handle(Action event) {
      StartupLoadEffect gkCheckEvent = (StartupLoadEffect) event;
   }
}
