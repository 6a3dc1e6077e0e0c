/*
 * Holds one shared module, named "API REPOSITORY MODULE", created once when the class initializes.
 */
package app.kodein.bindings;

import app.kodein.modules.ModuleBinder;

import app.binding3.z4_2;

public abstract class ApiRepositoryModule {

    public static final z4_2 module = new z4_2("API REPOSITORY MODULE", new ModuleBinder(25));
}
