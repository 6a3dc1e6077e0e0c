/*
 * Static check that accepts any ParsingContext, null included, by returning true.
 */
package app.parsing;

import com.yandex.div.serialization.ParsingContext;

public abstract class ParsingChecks {
    public static boolean alwaysValid(ParsingContext parsingContext) {
        return true;
    }
}
