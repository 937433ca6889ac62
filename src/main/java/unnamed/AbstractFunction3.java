/*
 * Abstract base with no members; concrete subclasses must supply Function3's three-argument
 * invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public abstract class AbstractFunction3 implements Function3 {
}
