/*
 * Holds a reflective remove method together with its receiver and listener; each dispose call
 * invokes that method once.
 */
package windowlayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Removes one registered listener from the object it was added to. */
public final class ListenerSubscription {

    public final Method removeMethod;
    public final Object target;
    public final Object listener;

    public ListenerSubscription(Method removeMethod, Object target, Object listener) {
        this.removeMethod = removeMethod;
        this.target = target;
        this.listener = listener;
    }

    public void dispose() {
        try {
            removeMethod.invoke(target, listener);
        } catch (InvocationTargetException e) {
            // The remove method's own exception is unwrapped from InvocationTargetException and
            // rethrown unchecked, so callers see the real cause.
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            // Access failures keep the reflection exception itself as the cause.
            throw new RuntimeException(e);
        }
    }
}
