package app.bindings;

import initializers.ModuleInitializer;

import app.binding3.z4_2;

public abstract class UseCaseModules {

    /**
     * Created once when the class loads and shared by every reader of this field.
     */
    public static final z4_2 useCaseModule = new z4_2(
            "USE CASE MODULE",
            new ModuleInitializer(7));
}
