// Stand-in for the immutable-list builder of the Guava copy repackaged inside media3 (media3 is not
// served), with only what app.callbacks.CallbackAdapter uses: o() starts a builder, b() adds, g() builds.
package ya;

import java.util.ArrayList;
import java.util.List;

public class e0_2 {
    private final List<Object> items = new ArrayList<>();

    public static e0_2 o() {
        return new e0_2();
    }

    public e0_2 b(Object item) {
        items.add(item);
        return this;
    }

    public v0 g() {
        return new v0(items);
    }
}
