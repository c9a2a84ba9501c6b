// Stand-in for SquiDB's TableModelSpec annotation (SquiDB is not served by any registry here): marks
// a model spec; the generated models are already in the tree, so nothing processes it.
package com.yahoo.squidb.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface TableModelSpec {
    String className();

    String tableName();
}
