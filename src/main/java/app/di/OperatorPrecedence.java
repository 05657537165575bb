/*
 * Runtime-visible annotation on types that gives an operator's precedence (default 60) and
 * associativity (default left).
 */
package app.di;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface OperatorPrecedence {
    int precedence() default 60;

    boolean leftAssociative() default true;
}
