/*
 * Serializable base for lambdas; toString is delegated to LambdaRenderer.
 */
package runtime

import java.io.Serializable

abstract class Lambda<out R>(override val arity: Int) : FunctionBase<R>, Serializable {

    override fun toString(): String = LambdaRenderer.renderLambdaToString(this)

}
