/*
 * Holds a BaseDivTabbedCardUi and is typed as both the tab-height measuring callback and the
 * tab-count callback of HeightCalculatorFactory.
 */
package app.ui.tabs;

import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi;
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory;

public final class DivTabHeightCalculator implements HeightCalculatorFactory.MeasureTabHeightFn, HeightCalculatorFactory.GetTabCountFn {

    public final BaseDivTabbedCardUi tabbedCardUi;

    public DivTabHeightCalculator(BaseDivTabbedCardUi tabbedCardUi) {
        this.tabbedCardUi = tabbedCardUi;
    }
}
