/*
 * Extracts one raw component of a ParsedUrl by slicing its text, with index choosing which one: 0
 * fragment, 1 password, 2 path, 3 path with query, 4 query, and any other value username. A
 * missing part gives an empty string, while a null password or username gives null.
 */
package net.norvilor

private class UrlComponentGetter(
    private val url: ParsedUrl,private val index:Int
) : () -> String? {


    override fun invoke(): String? {
        val urlString = url.text

        return when (index) {
            0-> {
                val fragmentStart = urlString.indexOf('#') + 1
                if (fragmentStart == 0) return ""

                urlString.substring(fragmentStart)
            }
            1 -> {
                val password = url.password ?: return null
                if (password.isEmpty()) return ""

                val start = urlString.indexOf(':', url.scheme.name.length + 3) + 1
                val end = urlString.indexOf('@')

                urlString.substring(start, end)
            }
            2 -> {
                val segments = url.pathSegments
                if (segments.isEmpty()) return ""

                val start = urlString.indexOf('/', url.scheme.name.length + 3)
                if (start == -1) return ""

                val end = urlString.indexOfAny(charArrayOf('?', '#'), start)
                if (end == -1) urlString.substring(start)
                else urlString.substring(start, end)
            }
            3 -> {
                val start = urlString.indexOf('/', url.scheme.name.length + 3)
                if (start == -1) return ""

                val end = urlString.indexOf('#', start)
                if (end == -1) urlString.substring(start)
                else urlString.substring(start, end)
            }
            4 -> {
                val start = urlString.indexOf('?') + 1
                if (start == 0) return ""

                val end = urlString.indexOf('#', start)
                if (end == -1) urlString.substring(start)
                else urlString.substring(start, end)
            }
            else -> {
                val username = url.username ?: return null
                if (username.isEmpty()) return ""

                val start = url.scheme.name.length + 3
                val end = urlString.indexOfAny(charArrayOf(':', '@'), start)
                val signature = urlString.substring(start, end)

                signature
            }
        }
    }
}
