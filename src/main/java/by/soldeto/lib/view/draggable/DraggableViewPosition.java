/*
 * A mutable holder for an x/y position plus a stopDrag flag. Each setter returns this, so calls
 * can be chained.
 */
package by.soldeto.lib.view.draggable;

public class DraggableViewPosition {

    private float x, y;
    /**
     * Starts false. The two-argument constructor leaves it false.
     */
    private boolean stopDrag = false;

    public DraggableViewPosition(float x, float y) {
        setX(x);
        setY(y);
    }

    public DraggableViewPosition(float x, float y, boolean stopDrag) {
        setX(x);
        setY(y);
        setStopDrag(stopDrag);
    }

    public float getX() {
        return x;
    }

    public DraggableViewPosition setX(float x) {
        this.x = x;
        return this;
    }

    public float getY() {
        return y;
    }

    public DraggableViewPosition setY(float y) {
        this.y = y;
        return this;
    }

    public boolean isStopDrag() {
        return stopDrag;
    }

    public DraggableViewPosition setStopDrag(boolean stopDrag) {
        this.stopDrag = stopDrag;
        return this;
    }
}
