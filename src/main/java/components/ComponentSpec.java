/*
 * Records a component registration as just the factory that creates it.
 */
package components;

/** A registered component: the factory that makes it. */
public final class ComponentSpec {
    public final InstanceFactory factory;

    public ComponentSpec(InstanceFactory factory) {
        this.factory = factory;
    }
}
