/*
 * One-argument callback that returns nothing and can be the target of a lambda.
 */
package com.telrivia.binggreapi.functions;

@FunctionalInterface
public interface Callback<T> {

    void accept(T t);
}
