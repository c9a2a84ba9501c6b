/*
 * Declares no members beyond UiModulePresenter; the FreeWheel ad presenter implements it.
 */
package com.torlator.awe.gridtape.module.presenters;

public interface CellFeatureTapeAdPresenter extends UiModulePresenter {
}
