/*
 * Callback taking a SwipeItem and an integer offset.
 */
package app.swipe;

public interface SwipeListener {
    void onSwipeOffset(SwipeItem sw,int offset);


}
