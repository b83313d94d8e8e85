// Stand-in for xUtils 2 (com.lidroid.xutils), which is not served: @Id marks the primary-key field
// of an entity stored by DbUtils; int/long ids are auto-incremented.
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Id {
    String column() default "";
}
