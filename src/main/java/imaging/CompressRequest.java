/*
 * Pairs the call arguments, wrapped in a Call, with the consumer that gets the reply; reply passes
 * its bytes straight through, null included, on the calling thread.
 */
package imaging;

import java.util.function.Consumer;

/** A crop/compress request: its call arguments and the channel its reply goes to. */
public final class CompressRequest {

    public static final class Call {
        public final Object arguments;

        public Call(Object arguments) {
            this.arguments = arguments;
        }
    }

    public final Call call;
    private final Consumer<byte[]> result;

    public CompressRequest(Object arguments, Consumer<byte[]> result) {
        this.call = new Call(arguments);
        this.result = result;
    }

    /** The compressed bytes, or null when the image could not be handled. */
    public void reply(byte[] bytes) {
        result.accept(bytes);
    }
}
