/*
 * Abstract base for one-argument functions; it declares no members.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class UnaryLambdaBase implements Function1 {
}
