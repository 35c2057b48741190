package app.wallpaper;

/**
 * A step that a Ticker runs on each of its ticks.
 */
public interface TickAction {
}
