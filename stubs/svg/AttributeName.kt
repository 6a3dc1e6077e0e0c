// The SVG parser's attribute enum of AndroidSVG (com.caverock:androidsvg-aar, served), under the name
// installations.Helpers.getAttributeKind uses. The library keeps its enum (SVGParser.SVGAttr) package-private,
// so this reaches it by name; callers get the library's ordinal.
package svg

object AttributeName {
    private val fromString = Class.forName("com.caverock.androidsvg.SVGParser\$SVGAttr")
        .getDeclaredMethod("fromString", String::class.java).apply { isAccessible = true }

    /** The attribute an XML name stands for; an unknown name gives UNSUPPORTED. */
    fun fromString(name: String?): Enum<*> = fromString.invoke(null, name) as Enum<*>
}
