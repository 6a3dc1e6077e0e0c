/*
 * Static hooks, one for each kind of view change (addition, removal, move, generic change, and
 * alpha, rotation, scale, translation or visibility changes), each taking a DivComparatorReporter.
 * As shown, each body returns at once without reading the reporter, so a call has no side effects
 * and any reporter, including null, is accepted.
 */
package app.animation;

import com.yandex.div.core.view2.animations.DivComparatorReporter;

/**
 * Abstract and holding only static methods, so it cannot be instantiated directly.
 */
public abstract class DivComparatorReports {

    public static void reportAdded(DivComparatorReporter divComparatorReporter) {
    }

    public static void reportAlphaChanged(DivComparatorReporter divComparatorReporter) {
    }

    public static void reportRemoved(DivComparatorReporter divComparatorReporter) {
    }

    public static void reportChanged(DivComparatorReporter divComparatorReporter) {
    }

    public static void reportMoved(DivComparatorReporter divComparatorReporter) {
    }

    public static void reportRotationChanged(DivComparatorReporter divComparatorReporter) {
    }

    public static void reportScaleChanged(DivComparatorReporter divComparatorReporter) {
    }

    public static void reportTranslationChanged(DivComparatorReporter divComparatorReporter) {
    }

    public static void reportVisibilityChanged(DivComparatorReporter divComparatorReporter) {
    }
}
