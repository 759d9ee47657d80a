/*
 * A plain mutable holder: title is public and may change after construction.
 */
package app.overlay;

/**
 * What a PromptOverlayView shows: its line of text (written from the view, which reads only title).
 */
public final class PromptStyle {
    public String title;

    public PromptStyle(String title) {
        this.title = title;
    }
}
