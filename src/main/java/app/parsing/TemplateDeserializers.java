/*
 * Static adapters over TemplateDeserializer: deserializeEntity calls the three-argument
 * deserialize with null in the middle position, while deserializeValue calls the two-argument
 * form. Both pass the context and raw object straight through and let JSONException propagate to
 * the caller.
 */
package app.parsing;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;

public abstract class TemplateDeserializers {
    public static EntityTemplate deserializeEntity(TemplateDeserializer templateDeserializer, ParsingContext parsingContext, Object obj) throws JSONException {
        return templateDeserializer.deserialize(parsingContext, null, obj);
    }

    public static Object deserializeValue(TemplateDeserializer templateDeserializer, ParsingContext parsingContext, Object obj) throws JSONException {
        return templateDeserializer.deserialize(parsingContext, obj);
    }
}
