/*
 * Three-argument callback that returns nothing and can be the target of a lambda.
 */
package com.telrivia.binggreapi.functions;

@FunctionalInterface
public interface Callback3<T, U, V> {

    void accept(T t, U u, V v);
}
