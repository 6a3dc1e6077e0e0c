/*
 * Builds PushUpdatesTimeController objects for a Dagger Factory. create returns one shared factory
 * instance. get, provideInstance and newPushUpdatesTimeController each construct a new controller
 * per call.
 */
package com.ru.notifications.vk.controller;

import dagger.internal.Factory;

public final class PushUpdatesTimeController_Factory implements Factory<PushUpdatesTimeController> {
  private static final PushUpdatesTimeController_Factory INSTANCE = new PushUpdatesTimeController_Factory();

  @Override
  public PushUpdatesTimeController get() {
    return provideInstance();
  }

  public static PushUpdatesTimeController provideInstance() {
    return new PushUpdatesTimeController();
  }

  public static PushUpdatesTimeController_Factory create() {
    return INSTANCE;
  }

  public static PushUpdatesTimeController newPushUpdatesTimeController() {
    return new PushUpdatesTimeController();
  }
}
