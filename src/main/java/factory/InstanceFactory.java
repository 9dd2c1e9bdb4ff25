/*
 * Supplies an object on demand through get(), typed only as Object.
 */
package factory;

public interface InstanceFactory {

    Object get();
}
