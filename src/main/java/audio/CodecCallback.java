/*
 * Passes only errors back to the encoder; input buffers and format changes are ignored.
 */
package audio;

import android.media.MediaCodec;
import android.media.MediaFormat;

/**
 * MediaCodec callbacks of an AudioEncoder's codec: each output buffer is released at once and
 * codec errors go to the encoder.
 */
public final class CodecCallback extends MediaCodec.Callback {

    private final AudioEncoder target;

    /** The kind is not kept. */
    public CodecCallback(int kind, AudioEncoder target) {
        this.target = target;
    }

    @Override
    public void onInputBufferAvailable(MediaCodec codec, int index) {
    }

    @Override
    public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        // Released with render set to false, so each buffer goes back to the codec at once and its
        // data is dropped.
        codec.releaseOutputBuffer(index, false);
    }

    @Override
    public void onError(MediaCodec codec, MediaCodec.CodecException e) {
        // Codec errors take the same path as setup errors.
        target.onError(e);
    }

    @Override
    public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
    }
}
