/*
 * With two abstract methods, this interface cannot be written as a Java lambda, so implementers
 * must supply both the hint toggle and the letter callback.
 */
package sidebar;

/**
 * Listener of SideBarView, the letter index beside a list: a touch shows the hint (and the lifted
 * finger hides it), and each letter reached is reported with its row's y position.
 */
public interface SideBarListener {

    void setSideHintShown(boolean show);

    void onLetterSelected(float y, String letter);
}
