// Stand-in for the immutable list of the Guava copy repackaged inside media3 (media3 is not served), with
// only what app.callbacks.CallbackAdapter uses: a read-only list of the items it was built from.
package ya;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class v0 extends AbstractList<Object> {
    private final List<Object> items;

    v0(List<Object> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
