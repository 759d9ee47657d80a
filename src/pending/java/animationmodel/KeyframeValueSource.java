/*
 * Contract for animatable values: build an animation, list keyframes, report constancy.
 */
package animationmodel;

import keyframe.KeyframeAnimation;

import java.util.List;

public interface KeyframeValueSource {
    KeyframeAnimation createAnimation();

    List getKeyframes();

    boolean isConstant();
}
