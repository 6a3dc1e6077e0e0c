/*
 * Declares the callbacks of a DraggableView gesture and its automatic moves: drag start, each
 * move, drag stop, click, and arrival at each of the four edges. The names and arguments follow
 * the calls DraggableView makes on its listener. There, onRequestUnstuck and onClickView answer
 * yes or no, and onRequestMove may return a replacement position.
 */
package by.soldeto.lib.view.draggable;

import android.view.MotionEvent;

public interface DraggableViewInterface {
    void onDragStart(MotionEvent event, float positionX, float positionY, DraggableView view);

    void onDragStop(MotionEvent event, int positionX, int positionY, int touchSlop, float lastVelocityX,
                    float lastVelocityY, Direction directionX, Direction directionY, DraggableView view);

    void onMove(MotionEvent event, int positionX, int positionY, int touchSlop, float velocityX,
                float velocityY, Direction directionX, Direction directionY, DraggableView view);

    DraggableViewPosition onRequestMove(MotionEvent event, int positionX, int positionY, float targetX,
                                        float targetY, float touchSlop, float velocityX, float velocityY,
                                        Direction directionX, Direction directionY, DraggableView view);

    boolean onRequestUnstuck(MotionEvent event, float positionX, float positionY, float distanceX,
                             float distanceY, int touchSlop, float velocityX, float velocityY,
                             Direction directionX, Direction directionY, DraggableView view);

    boolean onClickView(MotionEvent event, DraggableView view);

    /**
     * One callback per edge; a single smoothTo end can trigger two on an axis where the view is as
     * large as its parent.
     */
    void onAutoMoveLeftComplete(DraggableView view);

    void onAutoMoveRightComplete(DraggableView view);

    void onAutoMoveTopComplete(DraggableView view);

    void onAutoMoveBottomComplete(DraggableView view);
}
