package navigation

import android.os.Bundle

/**
 * One destination of a deep link into a tab's graph, with its arguments.
 */
class DeepLinkDestination(val id: Int, val args: Bundle?)
