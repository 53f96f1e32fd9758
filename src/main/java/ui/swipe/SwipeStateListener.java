package ui.swipe;

/**
 * Owner type handed to {@link SwipeTouchCallback}.
 */
public interface SwipeStateListener {
}
