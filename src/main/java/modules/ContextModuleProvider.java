/*
 * Holds the ContextValue module whose context it provides.
 */
package modules;

/** Provides the context of its module. */
public final class ContextModuleProvider {

    public final ContextValue module;

    public ContextModuleProvider(ContextValue module) {
        this.module = module;
    }
}
