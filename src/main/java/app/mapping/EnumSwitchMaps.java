/*
 * Fills int tables once, when the class loads, and sizes each table to the value count of one
 * enum: Position, Category, Direction, Severity, State, Style and Scope. Each filled slot holds
 * its index plus one, so a slot left at zero carries no code. Two of these tables are published
 * through the static fields.
 */
package app.mapping;

import base.Severity;

import model.Category;
import model.Direction;
import model.Position;
import model.Scope;
import model.State;
import model.Style;

public abstract class EnumSwitchMaps {

    /**
     * Gets the third table built below, which is the one sized by Direction.values(), and its
     * first three slots read 1, 2 and 3.
     */
    public static final int[] $SwitchMap$model$Position;
    /**
     * Table sized by Severity's value count. With three values it reads {1, 2, 3}, and any further
     * slot stays 0.
     */
    public static final int[] $SwitchMap$base$Severity;

    static {
        // Slot i receives i + 1. The array length comes from values(), and an index past that
        // length throws ArrayIndexOutOfBoundsException, which these catch clauses do not cover.
        int[] is = new int[Position.values().length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError error) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError error) {}
        try {
            is[2] = 3;
        } catch (NoSuchFieldError error) {}
        int[] is1 = new int[Category.values().length];
        try {
            is1[0] = 1;
        } catch (NoSuchFieldError error) {}
        try {
            is1[1] = 2;
        } catch (NoSuchFieldError error) {}
        try {
            is1[2] = 3;
        } catch (NoSuchFieldError error) {}
        try {
            is1[3] = 4;
        } catch (NoSuchFieldError error) {}
        int[] is2 = new int[Direction.values().length];
        try {
            is2[0] = 1;
        } catch (NoSuchFieldError error) {}
        try {
            is2[1] = 2;
        } catch (NoSuchFieldError error) {}
        try {
            is2[2] = 3;
        } catch (NoSuchFieldError error) {}
        $SwitchMap$model$Position = is2;
        int[] is3 = new int[Severity.values().length];
        try {
            is3[0] = 1;
        } catch (NoSuchFieldError error) {}
        try {
            // Reading Severity.WARNING throws NoSuchFieldError if the constant is absent at run
            // time. The catch then skips this slot and leaves it at 0.
            Severity level = Severity.WARNING;
            is3[1] = 2;
        } catch (NoSuchFieldError error) {}
        try {
            Severity level = Severity.WARNING;
            is3[2] = 3;
        } catch (NoSuchFieldError error) {}
        $SwitchMap$base$Severity = is3;
        int[] is4 = new int[State.values().length];
        try {
            is4[0] = 1;
        } catch (NoSuchFieldError error) {}
        try {
            is4[1] = 2;
        } catch (NoSuchFieldError error) {}
        try {
            is4[2] = 3;
        } catch (NoSuchFieldError error) {}
        int[] is5 = new int[Style.values().length];
        try {
            is5[0] = 1;
        } catch (NoSuchFieldError error) {}
        try {
            is5[1] = 2;
        } catch (NoSuchFieldError error) {}
        try {
            is5[2] = 3;
        } catch (NoSuchFieldError error) {}
        int[] is6 = new int[Scope.values().length];
        try {
            is6[0] = 1;
        } catch (NoSuchFieldError error) {}
        try {
            is6[1] = 2;
        } catch (NoSuchFieldError error) {}
        try {
            is6[2] = 3;
        } catch (NoSuchFieldError error) {}
    }
}
