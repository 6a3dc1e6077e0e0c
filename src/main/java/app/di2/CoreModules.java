/*
 * Holds three Kodein dependency-injection modules as static fields, built when the class is first
 * loaded.
 */
package app.di2;

import kotlin.jvm.functions.Function1;
import org.kodein.di.DI;
import app.data.mapping.CursorMapper;
import app.di6.AppKodein;

public abstract class CoreModules {
    /**
     * Two modules get their bindings from CursorMapper instances built with different numbers, and
     * the JSON module gets them from AppKodein; each passes false and an empty prefix.
     */
    public static final DI.Module coroutineModule = new DI.Module("COROUTINE MODULE", false, "", (Function1) new CursorMapper(18));
    public static final DI.Module crashlyticsControllerModule = new DI.Module("CRASHLYTICS CONTROLLER MODULE", false, "", (Function1) new CursorMapper(21));
    public static final DI.Module jsonModule = new DI.Module("JSON MODULE", false, "", AppKodein.getJsonBindings());
}
