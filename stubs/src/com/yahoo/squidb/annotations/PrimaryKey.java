// Stand-in for SquiDB's PrimaryKey annotation (SquiDB is not served by any registry here): marks the
// row id field of a spec; nothing processes it.
package com.yahoo.squidb.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
