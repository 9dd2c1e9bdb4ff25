package encoder;

/** Where an encoder writes its encoded data; supplied by the encoder's output provider. */
public interface EncoderOutput {
}
