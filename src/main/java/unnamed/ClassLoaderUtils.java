/*
 * Builds a DelegateLastClassLoader, which looks in its own path string before the given parent
 * loader; doNothing has an empty body.
 */
package unnamed;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaderUtils {
    public static void doNothing() {
    }

    public static DelegateLastClassLoader createClassLoader(ClassLoader classLoader, String str) {
        return new DelegateLastClassLoader(str, classLoader);
    }
}
