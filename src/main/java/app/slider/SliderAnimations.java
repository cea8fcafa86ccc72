/*
 * Lists the single page transform the slider can be set to.
 */
package app.slider;

/**
 * Page transform animations of the slider.
 */
public enum SliderAnimations {
    CUBEINROTATIONTRANSFORMATION
}
