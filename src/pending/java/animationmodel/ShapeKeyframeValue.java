/*
 * Animatable float value; each createAnimation call turns its keyframe list in value into a new
 * FloatKeyframeAnimation.
 */
package animationmodel;

import animatable.BaseAnimatableValue;

import keyframe.FloatKeyframeAnimation;

import java.util.List;

public final class ShapeKeyframeValue extends BaseAnimatableValue {
    public ShapeKeyframeValue(Object obj, int i) {
        super(obj, i);
    }

    @Override
    public final keyframe.KeyframeAnimation createAnimation() {
        return new FloatKeyframeAnimation((List) this.value);
    }
}
