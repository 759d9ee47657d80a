/*
 * Only the contract is declared here; callers query it with a progress fraction or a scale value.
 */
package app.animation

/** The keyframes of an animated value, looked up by progress (0..1). */
interface KeyframeSource {
    fun isEmpty(): Boolean
    fun isValueCached(progress: Float): Boolean
    fun getCurrentKeyframe(): AnimationKeyframe
    fun isScaleSupported(scaleX: Float): Boolean
    fun getStartProgress(): Float
    fun getEndProgress(): Float
}
