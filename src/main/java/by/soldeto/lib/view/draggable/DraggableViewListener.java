/*
 * Gives DraggableViewInterface an adapter in which every callback does nothing. The void methods
 * are empty, onRequestUnstuck and onClickView return false, and onRequestMove returns null. A
 * listener extends it and overrides only the drag, move, click or auto-move completion callbacks
 * it needs, rather than implementing the whole interface.
 */
package by.soldeto.lib.view.draggable;

import android.view.MotionEvent;

public abstract class DraggableViewListener implements DraggableViewInterface {

    @Override
    public void onDragStart(MotionEvent event, float startPositionX, float startPositionY, DraggableView instance) {

    }

    @Override
    public void onDragStop(MotionEvent event, int pointersCount, int pointersDownCount, int pointersHoverCount, float startPositionX, float startPositionY, Direction directionX, Direction directionY, DraggableView instance) {

    }

    @Override
    public boolean onRequestUnstuck(MotionEvent event, float positionX, float positionY, float startPositionX, float startPositionY, int pointersCount, float speedX, float speedY, Direction directionX, Direction directionY, DraggableView instance) {
        return false;
    }

    @Override
    public void onMove(MotionEvent event, int pointersCount, int pointersDownCount, int pointersHoverCount, float positionX, float positionY, Direction directionX, Direction directionY, DraggableView instance) {

    }

    @Override
    public boolean onClickView(MotionEvent event, DraggableView instance) {
        return false;
    }

    /**
     * Returns no DraggableViewPosition by default. A subclass overrides this to supply a target
     * position, optionally with stopDrag set through the three-argument constructor.
     */
    @Override
    public DraggableViewPosition onRequestMove(MotionEvent event, int action, int historyPos, float x, float y, float velocityX, float velocityY, float distance, Direction directionX, Direction directionY, DraggableView instance) {
        return null;
    }

    @Override
    public void onAutoMoveLeftComplete(DraggableView instance) {

    }

    @Override
    public void onAutoMoveRightComplete(DraggableView instance) {

    }

    @Override
    public void onAutoMoveTopComplete(DraggableView instance) {

    }

    @Override
    public void onAutoMoveBottomComplete(DraggableView instance) {

    }


}
