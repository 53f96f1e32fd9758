package ui.swipe;

/**
 * Owner type handed to {@link SwipeTouchCallback}.
 */
public interface SwipeStateListener {

    /**
     * The row at this adapter position was swiped out.
     */
    void onItemSwiped(int position);
}
