/*
 * Stand-in for Play Billing's internal immutable list (the library is not served).
 */
package h6;

import java.util.AbstractList;
import java.util.Iterator;

public class u_2 extends AbstractList<Object> {

    /** The iterator of an empty list. */
    public static final h_2 q = new h_2(new u_2(), 0);

    public final Object[] items;

    public u_2(Object... items) {
        this.items = items.clone();
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }

    @Override
    public Iterator<Object> iterator() {
        return new h_2(this, 0);
    }
}
