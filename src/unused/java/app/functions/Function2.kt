/*
 * Two-argument function type; operator invoke allows call syntax like f(a, b).
 */
package app.functions

interface Function2<P1, P2, R> : Function<R> {
    operator fun invoke(p1: P1, p2: P2): R
}
