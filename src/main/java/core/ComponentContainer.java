package core;

import components.Qualified;

import java.util.Set;

/** Registered components, looked up by type. */
public interface ComponentContainer {
    // every component registered under the type; empty when there is none
    Set setOf(Qualified type);
}
