package y7;

/**
 * A prompt button item (an R8-renamed type of the prompt library): PromptOverlayView keeps an array
 * of them and reads one only on its button paths, which end in {@code throw null}. It calls no member.
 */
public final class g1_2 {
}
