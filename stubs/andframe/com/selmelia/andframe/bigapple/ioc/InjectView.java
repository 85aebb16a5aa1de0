/*
 * Stand-in for the maker's andframe library (not served by any registry): the view injection
 * annotation. BaseActivity fills each annotated field after setContentView.
 */
package com.selmelia.andframe.bigapple.ioc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectView {
    /**
     * 控件 id
     */
    int value();
}
