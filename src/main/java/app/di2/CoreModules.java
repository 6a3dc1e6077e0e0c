package app.di2;

import app.binding3.ModuleDefinition;
import app.data.mapping.CursorMapper;

/**
 * Each module is a static constant, built once when the class loads and then shared.
 */
public abstract class CoreModules {
    public static final ModuleDefinition coroutineModule = new ModuleDefinition("COROUTINE MODULE", new CursorMapper(18));
    public static final ModuleDefinition crashlyticsControllerModule = new ModuleDefinition("CRASHLYTICS CONTROLLER MODULE", new CursorMapper(21));
    public static final ModuleDefinition jsonModule = new ModuleDefinition("JSON MODULE", new KodeinBindings(1));
}
