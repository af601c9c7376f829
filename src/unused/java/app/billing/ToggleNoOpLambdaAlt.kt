package app.billing

val ToggleNoOpLambdaAlt: ((Boolean) -> Unit) = { _ -> }
