/*
 * A method annotation kept at runtime, naming the permissions a method requires and a request code
 * to pair with them.
 */
package com.garmedex.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionNeed {
    String[] permissions();
    int requestCode() ;
}
