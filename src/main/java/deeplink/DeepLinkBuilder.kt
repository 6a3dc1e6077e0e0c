package deeplink

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

/**
 * Builds the intent of a deep link into a navigation graph (as androidx NavDeepLinkBuilder does): the
 * app's launch intent, the graph and the destinations to open.
 */
class DeepLinkBuilder(private val context: Context) {
    val intent: Intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        ?: Intent().setPackage(context.packageName)
    val destinations: MutableList<Any> = mutableListOf()
    var graph: NavGraph? = null

    init {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

    /**
     * Points the intent at this app's launcher when it has no component yet.
     */
    fun refreshIntent() {
        if (intent.component == null) {
            context.packageManager.getLaunchIntentForPackage(context.packageName)?.component?.let { component: ComponentName ->
                intent.component = component
            }
        }
    }

    /**
     * Searches the graph breadth-first for the destination with this id.
     */
    fun findDestination(destinationId: Int): NavDestination? {
        val queue = ArrayDeque<NavDestination>()
        val root = graph ?: return null
        queue.add(root)
        while (queue.isNotEmpty()) {
            val node = queue.removeFirst()
            if (node.id == destinationId) {
                return node
            }
            if (node is NavGraph) {
                for (child in node) {
                    queue.add(child)
                }
            }
        }
        return null
    }
}
