/*
 * Holds the Kodein database module, built at class load with bindings from a CursorMapper created
 * with 16.
 */
package app.typetokens;

import kotlin.jvm.functions.Function1;
import org.kodein.di.DI;
import app.data.mapping.CursorMapper;

public abstract class DatabaseModuleHolder {
    public static final DI.Module databaseModule = new DI.Module("DATABASE MODULE", false, "", (Function1) new CursorMapper(16));
}
