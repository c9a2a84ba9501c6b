// Stand-in for SquiDB's ColumnSpec annotation (SquiDB is not served by any registry here): the
// column name, constraints and default of a spec field; nothing processes it.
package com.yahoo.squidb.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface ColumnSpec {
    String name() default "";

    String constraints() default "";

    String defaultValue() default "";
}
