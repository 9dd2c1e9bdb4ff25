/*
 * A mutable reference from a pipeline to its effect stage.
 */
package camera.pipeline;

import camera.effects.EffectNode;

public final class PipelineRef {
    public EffectNode effectNode;

    public PipelineRef(EffectNode effectNode) {
        this.effectNode = effectNode;
    }
}
