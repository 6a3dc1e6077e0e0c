package app.history.ui2

import android.view.View
import com.yandex.div.core.view2.errors.ErrorView

/**
 * Обработчик клика: при kind == 0 — по кнопке опций элемента истории с фото, иначе — по ErrorView
 */
class HistoryClickListener(val target: Any, val kind: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when(kind) {
            // The target must be a PhotoHistoryItem for kind 0 and an ErrorView for any other
            // kind. A mismatch throws ClassCastException.
            0 -> (target as PhotoHistoryItem).onClickAction(view)
            else -> ErrorView.c(target as ErrorView, view)
        }
    }
}
