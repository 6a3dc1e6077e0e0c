// Stand-in for the DeepLinkDispatch annotation (library not served): it only records the URI templates an
// activity answers; MainActivity parses its intents itself and the manifest declares the schemes.
package com.airbnb.deeplinkdispatch;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface DeepLink {
    /** The extra that marks an intent whose link parameters were handed over as extras. */
    String IS_DEEP_LINK = "is_deep_link_flag";

    String[] value();
}
