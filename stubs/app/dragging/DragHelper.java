// Stand-in for androidx.customview's ViewDragHelper state (setDragState is package-private there).
package app.dragging;

public class DragHelper {
    public int dragState;

    public void setDragState(int state) {
        this.dragState = state;
    }

    public boolean continueSettling() {
        return false;
    }
}
