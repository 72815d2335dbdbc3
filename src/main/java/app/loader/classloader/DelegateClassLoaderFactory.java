/*
 * Creates a class loader for the given dex path that searches that path before asking the parent.
 */
package app.loader.classloader;

import dalvik.system.DelegateLastClassLoader;

public abstract class DelegateClassLoaderFactory {
    public static DelegateLastClassLoader createClassLoader(ClassLoader parent, String dexPath) {
        return new DelegateLastClassLoader(dexPath, parent);
    }
}
