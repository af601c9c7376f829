/*
 * Shared Boolean callback that ignores its argument, for callers that need no result handling.
 */
package app.billing

val ToggleNoOpLambda: ((Boolean) -> Unit) = { _ -> }
