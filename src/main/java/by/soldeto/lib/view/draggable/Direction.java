/*
 * Names the sign of a drag offset: LEFT/RIGHT on X, UP/DOWN on Y, NONE for zero.
 */
package by.soldeto.lib.view.draggable;

public enum Direction {
    DOWN,
    NONE,
    LEFT,
    UP,
    RIGHT
}
