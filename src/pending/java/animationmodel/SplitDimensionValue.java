/*
 * Keyframe source that animates two dimensions from two separate float values and joins their
 * animations into one SplitDimensionAnimation. It offers no combined keyframe list.
 */
package animationmodel;

import keyframe.FloatKeyframeAnimation;
import keyframe.KeyframeAnimation;
import keyframe.SplitDimensionAnimation;

import java.util.List;

public final class SplitDimensionValue implements KeyframeValueSource {
    public final ShapeKeyframeValue first;
    public final ShapeKeyframeValue second;

    public SplitDimensionValue(ShapeKeyframeValue shapeKeyframeValue, ShapeKeyframeValue shapeKeyframeValue2) {
        this.first = shapeKeyframeValue;
        this.second = shapeKeyframeValue2;
    }

    @Override
    public final KeyframeAnimation createAnimation() {
        KeyframeAnimation firstAnimation = this.first.createAnimation();
        KeyframeAnimation secondAnimation = this.second.createAnimation();

        // The casts hold because ShapeKeyframeValue.createAnimation builds a
        // FloatKeyframeAnimation; each call builds new animations for both parts.
        FloatKeyframeAnimation firstValue = (FloatKeyframeAnimation) firstAnimation;
        FloatKeyframeAnimation secondValue = (FloatKeyframeAnimation) secondAnimation;
        return new SplitDimensionAnimation(firstValue, secondValue);
    }

    @Override
    public final List getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isConstant() {
        // Constant only when both parts are constant.
        return this.first.isConstant() && this.second.isConstant();
    }
}
