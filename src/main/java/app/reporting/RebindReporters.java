/*
 * Static hooks for the stages of a complex rebind: start, success, retry, cancel, finish and
 * unsupported element. Every body is empty, so each call does nothing and ignores its arguments.
 */
package app.reporting;

import com.yandex.div.core.view2.reuse.ComplexRebindReporter;
import com.yandex.div.core.view2.reuse.RebindTask;

public abstract class RebindReporters {
    public static void onCancel(ComplexRebindReporter reporter) {
    }

    public static void onSuccess(ComplexRebindReporter reporter) {
    }

    public static void onStart(ComplexRebindReporter reporter) {
    }

    public static void onFinish(ComplexRebindReporter reporter) {
    }

    public static void onRetry(ComplexRebindReporter reporter) {
    }

    public static void onUnsupported(ComplexRebindReporter reporter,
                                     RebindTask.UnsupportedElementException unsupportedElementException) {
    }
}
