/*
 * An empty interface that declares no methods and no behavior.
 */
package com.torlator.awe.view.editor;

public interface TextViewAction {
}
