package audio;

import android.media.MediaCodec;
import android.media.MediaFormat;

/** MediaCodec callbacks of an AudioEncoder's codec: each output buffer is released at once. */
public final class CodecCallback extends MediaCodec.Callback {

    /** The kind and target (the AudioEncoder) are not kept. */
    public CodecCallback(int kind, Object target) {
    }

    @Override
    public void onInputBufferAvailable(MediaCodec codec, int index) {
    }

    @Override
    public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        codec.releaseOutputBuffer(index, false);
    }

    @Override
    public void onError(MediaCodec codec, MediaCodec.CodecException e) {
    }

    @Override
    public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
    }
}
