/*
 * Builds one Kodein DI module labelled USE CASE MODULE once, at class load, and shares it through
 * a static field.
 */
package app.bindings;

import initializers.ModuleInitializer;

import org.kodein.di.DI;

public abstract class UseCaseModules {

    public static final DI.Module useCaseModule = new DI.Module(
            "USE CASE MODULE", false, "",
            new ModuleInitializer(7));
}
