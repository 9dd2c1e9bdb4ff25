/*
 * Creates one component instance using other components from a context.
 */
package components;

import camera.session.ComponentContext;

/** Makes a component from the container's other components. */
public interface InstanceFactory {
    Object create(ComponentContext container);
}
