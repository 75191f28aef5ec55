/*
 * Two-argument callback that returns nothing and can be the target of a lambda.
 */
package com.telrivia.binggreapi.functions;

@FunctionalInterface
public interface Callback2<T, U> {

    void accept(T t, U u);
}
