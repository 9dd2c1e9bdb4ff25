package audio;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Looper;

import java.util.concurrent.ConcurrentLinkedQueue;

import encoder.EncoderOutput;

/** An audio encoder whose MediaCodec is created and started by app.camera.TaskRunner kind 14. */
public final class AudioEncoder {
    public interface OutputProvider {
        EncoderOutput obtain(int id);
    }

    public static final class Config {
        public final int id;

        public Config(int id) {
            this.id = id;
        }
    }

    public final String codecName;
    public final MediaFormat format;
    public final Config config;
    public final OutputProvider outputProvider;
    private final Looper looper;
    public float bytesPerMicrosecond;
    public MediaCodec codec;
    public EncoderOutput output;
    public MediaFormat outputFormat;
    public final ConcurrentLinkedQueue<Integer> freeInputBuffers = new ConcurrentLinkedQueue<>();
    public long lastPresentationTimeUs;
    public Exception error;

    public AudioEncoder(String codecName, MediaFormat format, Config config, OutputProvider outputProvider, Looper looper) {
        this.codecName = codecName;
        this.format = format;
        this.config = config;
        this.outputProvider = outputProvider;
        this.looper = looper;
    }

    public Looper getLooper() {
        return looper;
    }

    public void onError(Exception e) {
        error = e;
    }
}
