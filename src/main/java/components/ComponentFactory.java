/*
 * Builds a registrar object from components found in a container.
 */
package components;

import core.ComponentContainer;

/** Makes a component from the container's other components. */
public interface ComponentFactory {
    Object createRegistrar(ComponentContainer container);
}
