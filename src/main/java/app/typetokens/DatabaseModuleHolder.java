package app.typetokens;

import app.binding3.ModuleDefinition;
import app.data.mapping.CursorMapper;

public abstract class DatabaseModuleHolder {
    /**
     * Built once when the class loads and shared by every reference.
     */
    public static final ModuleDefinition databaseModule = new ModuleDefinition("DATABASE MODULE", new CursorMapper(16));
}
