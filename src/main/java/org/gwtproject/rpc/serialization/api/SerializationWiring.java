package org.gwtproject.rpc.serialization.api;

/**
 * Marks an interface whose methods write and read the types of one endpoint.
 */
public @interface SerializationWiring {
}
