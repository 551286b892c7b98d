/*
 * Names the package a client binds to; defaults uses the availability package constant.
 */
package api;

import availability.ServiceAvailability;

/** Where a client finds its service: the package that serves it. */
public final class ClientSettings {
    public static final ClientSettings defaults = new ClientSettings(ServiceAvailability.PACKAGE);

    public final String servicePackage;

    public ClientSettings(String servicePackage) {
        this.servicePackage = servicePackage;
    }
}
