/*
 * Animatable value whose kind number decides both its renderer and its keyframe animation type;
 * the keyframe list is held in value. The ArrayList constructor fixes kind 1 and first makes each
 * keyframe's start and end stop lists share the same positions.
 */
package animationmodel;

import animatable.BaseAnimatableValue;

import keyframe.CombinedKeyframeAnimation;
import keyframe.PathKeyframeAnimation;
import keyframe.TextKeyframeAnimation;

import model.StopList;

import range.ValueRange;

import render.DefaultValueRenderer;
import render.GradientValueRenderer;
import render.PlainValueRenderer;
import render.ValueRenderer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ShapeAnimationValue extends BaseAnimatableValue {

    public final int kind;

    public ShapeAnimationValue(int i) {
        super();
        this.kind = i;
    }

    /**
     * 0 gives PlainValueRenderer, 1 GradientValueRenderer, and any other kind
     * DefaultValueRenderer.
     */
    public final ValueRenderer createRenderer() {
        switch (this.kind) {
            case 0:
                return new PlainValueRenderer(this);
            case 1:
                return new GradientValueRenderer(this);
            default:
                return new DefaultValueRenderer(this);
        }
    }

    @Override
    public final keyframe.KeyframeAnimation createAnimation() {
        // Kinds 0 to 5 map to color, combined variant 0, integer, combined variant 1, combined
        // variant 2 and path animations; any other kind maps to text. value must hold a List, or
        // the cast throws.
        switch (this.kind) {
            case 0:
                return new keyframe.ColorKeyframeAnimation((List) this.value);
            case 1:
                return new CombinedKeyframeAnimation((List) this.value, 0);
            case 2:
                return new keyframe.IntegerKeyframeAnimation((List) this.value);
            case 3:
                return new CombinedKeyframeAnimation((List) this.value, 1);
            case 4:
                return new CombinedKeyframeAnimation((List) this.value, 2);
            case 5:
                return new PathKeyframeAnimation((List) this.value);
            default:
                return new TextKeyframeAnimation((List) this.value);
        }
    }

    public ShapeAnimationValue(List list, int i) {
        super(list, 1);
        this.kind = i;
    }

    /**
     * Each slot of the given list is overwritten in place with its aligned range, so the caller's
     * ArrayList ends up holding the results.
     */
    public ShapeAnimationValue(ArrayList arrayList) {
        super(arrayList, 1);
        this.kind = 1;
        // Where start and end differ in stop count, both get the merged, sorted set of positions
        for (int i = 0; i < arrayList.size(); i++) {
            ValueRange keyframeRange = (ValueRange) arrayList.get(i);
            StopList startValue = (StopList) keyframeRange.start;
            StopList endValue = (StopList) keyframeRange.end;
            // Ranges with a null start or end, or with equal stop counts, are set back as given;
            // only differing counts are merged.
            if (startValue != null && endValue != null && startValue.positions.length != endValue.positions.length) {
                int startLength = startValue.positions.length + endValue.positions.length;
                float[] allPos = new float[startLength];
                System.arraycopy(startValue.positions, 0, allPos, 0, startValue.positions.length);
                System.arraycopy(endValue.positions, 0, allPos, startValue.positions.length, endValue.positions.length);
                // Example: start positions [0, 0.5, 1] and end positions [0, 1] concatenate to
                // five values, sort to [0, 0, 0.5, 1, 1], and compact to [0, 0.5, 1].
                Arrays.sort(allPos);
                // A NaN as the first prev never equals a float, so the first sorted value is
                // always kept. Later equal neighbours are dropped, and j ends as the count of
                // distinct positions.
                float prev = Float.NaN;
                int j = 0;
                for (int k = 0; k < startLength; k++) {
                    float f = allPos[k];
                    if (f != prev) {
                        allPos[j] = f;
                        j++;
                        prev = allPos[k];
                    }
                }
                float[] positions = Arrays.copyOfRange(allPos, 0, j);
                // Both stop lists get the same merged positions, giving start and end matching
                // stop counts.
                StopList startShape = startValue.withPositions(positions);
                StopList endShape = endValue.withPositions(positions);
                keyframeRange = new ValueRange(startShape, endShape);
            }
            arrayList.set(i, keyframeRange);
        }
    }
}
