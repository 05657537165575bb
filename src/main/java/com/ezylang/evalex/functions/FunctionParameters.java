/*
 * Marks a type, both at run time and in its Javadoc, with an array of Alias values that reflection
 * can read.
 */
package com.ezylang.evalex.functions;

import app.di.Alias;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface FunctionParameters {

    Alias[] value();
}
