/*
 * Lets a component expose the measurement config Metadata its feature flags come from.
 */
package config;

import app.events.Metadata;

/** A component that reads its flags from the measurement config. */
public interface ConfigComponent {

    Metadata featureConfig();
}
