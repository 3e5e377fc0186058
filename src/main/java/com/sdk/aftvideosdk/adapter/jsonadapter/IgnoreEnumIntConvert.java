package com.sdk.aftvideosdk.adapter.jsonadapter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an enum that EnumIntTypeAdapterFactory leaves to Gson's default (by name).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreEnumIntConvert {
}
