package app.animation

/** One keyframe of an animated value. */
class AnimationKeyframe
