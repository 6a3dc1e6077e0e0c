/*
 * Exposes a TabNavigatorFragment through one object typed as both m_2 and l_2, declaring no
 * methods of its own.
 */
package app.tabs;

import ja.l_2;
import ja.m_2;

public final class PipelineSourceHolder implements m_2, l_2 {
    public final TabNavigatorFragment source;

    public PipelineSourceHolder(TabNavigatorFragment source) {
        this.source = source;
    }
}
