/*
 * Holds the animatable parts of one shape element: a path, a keyframe source, two
 * ShapeAnimationValue fields and five ShapeKeyframeValue fields. All are fixed at construction,
 * and any of them may be null; the no-argument constructor leaves every one null. As a
 * ContentFactory, toContent returns null for any drawable, spec and layer, so this holder yields
 * no drawing content.
 */
package animationmodel;

import content.Content;
import content.PathValue;

import drawing.AnimationDrawable;
import drawing.AnimationSpec;

import layer.Layer;

import model.ContentFactory;

public final class AnimatableValueHolder implements ContentFactory {
    public final PathValue path;
    public final KeyframeValueSource source;
    public final ShapeAnimationValue firstAnimationValue;
    public final ShapeKeyframeValue firstKeyframeValue;
    public final ShapeAnimationValue secondAnimationValue;
    public final ShapeKeyframeValue secondKeyframeValue;
    public final ShapeKeyframeValue thirdKeyframeValue;
    public final ShapeKeyframeValue fourthKeyframeValue;
    public final ShapeKeyframeValue fifthKeyframeValue;
    public boolean hasChanged = false;

    public AnimatableValueHolder() {
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Arguments follow the field order: the path, the source, then the animation and keyframe
     * values in the order they are declared.
     */
    public AnimatableValueHolder(PathValue pathValue, KeyframeValueSource keyframeValueSource, ShapeAnimationValue shapeAnimationValue, ShapeKeyframeValue shapeKeyframeValue,
                                 ShapeAnimationValue shapeAnimationValue2, ShapeKeyframeValue shapeKeyframeValue2, ShapeKeyframeValue shapeKeyframeValue3,
                                 ShapeKeyframeValue shapeKeyframeValue4, ShapeKeyframeValue shapeKeyframeValue5) {
        this.path = pathValue;
        this.source = keyframeValueSource;
        this.firstAnimationValue = shapeAnimationValue;
        this.firstKeyframeValue = shapeKeyframeValue;
        this.secondAnimationValue = shapeAnimationValue2;
        this.secondKeyframeValue = shapeKeyframeValue2;
        this.thirdKeyframeValue = shapeKeyframeValue3;
        this.fourthKeyframeValue = shapeKeyframeValue4;
        this.fifthKeyframeValue = shapeKeyframeValue5;
    }

    @Override
    public final Content toContent(AnimationDrawable drawable, AnimationSpec spec, Layer layer) {
        return null;
    }
}
