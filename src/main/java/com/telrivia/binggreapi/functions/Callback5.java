/*
 * Five-argument callback that returns nothing and can be the target of a lambda.
 */
package com.telrivia.binggreapi.functions;

@FunctionalInterface
public interface Callback5<T, U, V, W, X> {

    void accept(T t, U u, V v, W w, X x);
}
