// Stand-in for the SVG parser's attribute enum of AndroidSVG (com.caverock.androidsvg, not served), under
// the name installations.Helpers.getAttributeKind uses. The constants follow the library's order, since
// callers get the ordinal; names with '-' are written with '_'.
package svg

@Suppress("EnumEntryName")
enum class AttributeName {
    CLASS, clip, clip_path, clipPathUnits, clip_rule, color, cx, cy, direction, dx, dy, fx, fy, d, display,
    fill, fill_rule, fill_opacity, font, font_family, font_size, font_weight, font_style, gradientTransform,
    gradientUnits, height, href, image_rendering, marker, marker_start, marker_mid, marker_end, markerHeight,
    markerUnits, markerWidth, mask, maskContentUnits, maskUnits, media, offset, opacity, orient, overflow,
    pathLength, patternContentUnits, patternTransform, patternUnits, points, preserveAspectRatio, r, refX,
    refY, requiredFeatures, requiredExtensions, requiredFormats, requiredFonts, rx, ry, solid_color,
    solid_opacity, spreadMethod, startOffset, stop_color, stop_opacity, stroke, stroke_dasharray,
    stroke_dashoffset, stroke_linecap, stroke_linejoin, stroke_miterlimit, stroke_opacity, stroke_width,
    style, systemLanguage, text_anchor, text_decoration, transform, type, vector_effect, version, viewBox,
    width, x, y, x1, y1, x2, y2, viewport_fill, viewport_fill_opacity, visibility, UNSUPPORTED;

    companion object {
        private val byName: Map<String, AttributeName> =
            entries.filter { it != UNSUPPORTED }
                .associateBy { if (it == CLASS) "class" else it.name.replace('_', '-') }

        /** The attribute an XML name stands for; an unknown name gives UNSUPPORTED. */
        fun fromString(name: String?): AttributeName = byName[name] ?: UNSUPPORTED
    }
}
