/*
 * Six-argument function type returning R; its body declares nothing beyond FunctionBase.
 */
package app.di;

public interface SixParamFunction<P1, P2, P3, P4, P5, P6, R> extends FunctionBase<R>{  }
