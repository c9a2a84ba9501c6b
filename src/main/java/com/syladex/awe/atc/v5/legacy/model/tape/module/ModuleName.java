/*
 * Names the module kinds as shared string-valued constants. ModuleDefinition pairs one of these
 * with a UiModuleConfig and rejects null for either.
 */
package com.syladex.awe.atc.v5.legacy.model.tape.module;

import com.syladex.awe.atc.v5.legacy.model.util.ExtendableEnum;

/**
 * Type for each Module contained in the UI.
 *
 */
public class ModuleName extends ExtendableEnum<String>{
    /**
     * Each CELL_ name lines up with the CellModuleConfig subclass of the same letter, such as
     * CELL_A with CellAUiModuleConfig. ModuleDefinition does not check that a name and its config
     * match.
     */
    public static final ModuleName CELL_A = new ModuleName("CELL_A");
    public static final ModuleName CELL_B = new ModuleName("CELL_B");
    public static final ModuleName CELL_C = new ModuleName("CELL_C");
    public static final ModuleName CELL_D = new ModuleName("CELL_D");
    public static final ModuleName CELL_E = new ModuleName("CELL_E");
    public static final ModuleName CELL_F = new ModuleName("CELL_F");
    public static final ModuleName CELL_M = new ModuleName("CELL_M");
    public static final ModuleName ROW = new ModuleName("ROW");
    public static final ModuleName WRAP_ROW = new ModuleName("WRAP_ROW");
    /**
     * FILMSTRIP and CAROUSEL go with the DynamicModuleConfig kinds, which carry a default layout
     * and default modules.
     */
    public static final ModuleName FILMSTRIP = new ModuleName("FILMSTRIP");
    public static final ModuleName CAROUSEL = new ModuleName("CAROUSEL");
    public static final ModuleName SECTION_BREAK = new ModuleName("SECTION_BREAK");
    public static final ModuleName PLACE_HOLDER = new ModuleName("PLACE_HOLDER");

    /**
     * Protected, so further names can be added only from this package or a subclass.
     */
    protected ModuleName(String value) {
        super(value);
    }
}
