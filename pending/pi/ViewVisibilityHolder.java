/*
 * Lets an implementer keep a RepairContinuation, set and read through the view-visibility
 * accessors.
 */
package pi;

public interface ViewVisibilityHolder {
    void setViewVisibility(RepairContinuation visibility);
    RepairContinuation getViewVisibility();
}
