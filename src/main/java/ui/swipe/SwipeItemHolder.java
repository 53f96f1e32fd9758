package ui.swipe;

/**
 * SwipeTouchCallback resets view holders implementing this when they are cleared.
 */
public interface SwipeItemHolder {

    /**
     * Marks the holder as selected.
     */
    void markSelected();

    /**
     * Resets the holder to its original (non-selected) state once the view has been cleared.
     */
    void clearSwipeState();

}
