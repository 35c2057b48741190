package easing;

/**
 * Maps the progress of a tween (0..1) to the share of the way covered.
 */
public interface Easing {
    Easing linearTween = progress -> progress;

    double apply(double progress);
}
