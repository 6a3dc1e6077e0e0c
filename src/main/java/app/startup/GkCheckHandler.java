package app.startup;

import com.bumptech.glide.f_2;

import app.authorization.flow.ScreenItemsFactory;

import app.store.Action;
import app.store.ActionContext;

import targets.GkCheckEvent;
import app.targets2.StartupEvent;

public final class GkCheckHandler extends ScreenItemsFactory {
   @Override
   public final Object execute(Action event, ActionContext context) {
      GkCheckEvent gkCheckEvent = (GkCheckEvent) event;
      this.processSuccess();
      this.processSuccess();
      return f_2.q(null);
   }

   @Override
   public final boolean canHandle(Action event) {
      // Exact class match, so GkCheckEvent subclasses are not handled; the cast throws if event is
      // not a StartupEvent.
      return ((StartupEvent) event).getClass() == GkCheckEvent.class;
   }

   @Override
   public final void handle(Action event) {
      GkCheckEvent gkCheckEvent = (GkCheckEvent) event;
   }
}
