/*
 * Receives ItemCheckListener's checked changes; onItemPressed also passes a position.
 */
package app.analysis;

public interface SelectionCallback {
    void onItemChecked(ListItem item, boolean checked);
    void onItemPressed(ListItem item, int position);
}
