/*
 * Wraps a Metadata so the audience filters can reach it through the ConfigComponent interface.
 * featureConfig always returns the instance given at construction.
 */
package app.events;

import config.ConfigComponent;

/** What the audience filters read their flags from. */
public final class FilterConfig implements ConfigComponent {

    public final Metadata config;

    public FilterConfig(Metadata config) {
        this.config = config;
    }

    @Override
    public Metadata featureConfig() {
        return config;
    }
}
