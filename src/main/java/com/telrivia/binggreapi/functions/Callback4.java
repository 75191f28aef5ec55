/*
 * Four-argument callback that returns nothing and can be the target of a lambda.
 */
package com.telrivia.binggreapi.functions;

@FunctionalInterface
public interface Callback4<T, U, V, W> {

    void accept(T t, U u, V v, W w);
}
