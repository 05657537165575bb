/*
 * Declares an empty AbstractFunction subclass registered under the function name "cosine".
 */
package app.di;

@FunctionName(name = "cosine")
public final class Cosine extends AbstractFunction {

}
