/*
 * Answers calls on a dynamic proxy by method name and argument count. accept with one argument
 * casts the value through type and hands it to consumer. equals gives the proxy identity
 * semantics, while hashCode and toString delegate to consumer. Any other method throws
 * UnsupportedOperationException.
 */
package windowlayout;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import kotlinutil.TypeToken;

import layout.LayoutCallback;

/** Backs a proxied Consumer: accept(value) reaches the callback as the expected type. */
public final class ConsumerHandler implements InvocationHandler {

    public final TypeToken type;
    public final LayoutCallback consumer;

    public ConsumerHandler(TypeToken type, LayoutCallback consumer) {
        this.type = type;
        this.consumer = consumer;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // Proxy passes null args for methods with no parameters, so the count is computed before
        // any args[0] access.
        int count = args == null ? 0 : args.length;
        String name = method.getName();
        if (name.equals("accept") && count == 1) {
            consumer.accept(type.cast(args[0]));
            return null;
        }
        if (name.equals("equals") && count == 1) {
            // The comparison is by identity with the proxy itself, so two proxies around one
            // consumer are never equal.
            return proxy == args[0];
        }
        if (name.equals("hashCode") && count == 0) {
            return consumer.hashCode();
        }
        if (name.equals("toString") && count == 0) {
            return consumer.toString();
        }
        throw new UnsupportedOperationException("Unexpected call: " + method);
    }
}
