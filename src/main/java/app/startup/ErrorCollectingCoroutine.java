/*
 * Coroutine body that takes a Throwable, resets the bootstrap handler and adds error messages to a
 * shared list. invoke builds a fresh instance through create, which stores the throwable, then
 * runs invokeSuspend once with Unit; invokeSuspend always returns Unit and never suspends. A
 * network error message, when TypeUtils gives one, becomes a StaticCancellableMessage. A cause
 * that is an InfoLogEntry also adds LoggedErrorMessage, so one throwable adds zero, one or two
 * entries.
 */
package app.startup;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

import app.actionhistory3.TypeUtils;

import app.common.coroutine.Continuation2;

import coroutines.SuspendLambda;

import app.notifications.history.SideSheetEdgeHelper;

import intrinsics.CoroutineSingletons;

import lang.Unit;

import log.InfoLogEntry;

import message.LoggedErrorMessage;
import app.message.StaticCancellableMessage;

public final class ErrorCollectingCoroutine extends SuspendLambda implements Function2 {
   public Object throwable;
   public final BootstrapHandler handler;
   public final ArrayList errors;

   public ErrorCollectingCoroutine(BootstrapHandler handler, ArrayList errors, Continuation2 continuation) {
      super(2, continuation);
      this.handler = handler;
      this.errors = errors;
   }

   @Override
   public final Continuation2 create(Object value, Continuation2 completion) {
      ErrorCollectingCoroutine errorCollectingCoroutine = new ErrorCollectingCoroutine(this.handler, this.errors, completion);
      // The throwable goes on the new instance, not on this one, so each invoke works on its own
      // instance while handler and errors stay shared.
      errorCollectingCoroutine.throwable = value;
      return errorCollectingCoroutine;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      ErrorCollectingCoroutine coroutine = (ErrorCollectingCoroutine)this.create((Throwable)p1, (Continuation2)p2);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Throwable cause = (Throwable)this.throwable;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      SideSheetEdgeHelper.throwIfFailure(result);
      // The reset happens for every throwable, including one that adds no message.
      this.handler.reset();
      String networkError = TypeUtils.getNetworkErrorMessage(cause);
      ArrayList errors = this.errors;
      if(networkError != null) {
         errors.add(new StaticCancellableMessage(networkError));
      }

      if(cause instanceof InfoLogEntry) {
         errors.add(LoggedErrorMessage.INSTANCE);
      }

      return Unit.INSTANCE;
   }
}
