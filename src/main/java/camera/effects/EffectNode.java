/*
 * A mutable holder through which the effect stage exposes its processor.
 */
package camera.effects;

/** The effect stage; processorHolder.o_3 is its renderer, null until the processor is ready. */
public final class EffectNode {
    public androidx.lifecycle.ValueHolder processorHolder;
}
