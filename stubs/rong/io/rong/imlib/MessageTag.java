// Stand-in for RongCloud IMLib's io.rong.imlib.MessageTag (closed SDK, not served): the annotation
// that names a message type ("RC:TxtMsg", "TB:LikeMessage") and how it is stored.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Inherited
public @interface MessageTag {
    int NONE = 0;
    int ISPERSISTED = 1;
    int ISCOUNTED = 3;

    String value() default "";

    int flag() default NONE;
}
