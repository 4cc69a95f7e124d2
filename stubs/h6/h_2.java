/*
 * Stand-in for Play Billing's internal iterator over an immutable list (the library is not
 * served): it walks the list from an index.
 */
package h6;

import java.util.NoSuchElementException;

public class h_2 extends s_2 {

    public final u_2 list;
    public int index;

    public h_2(u_2 list, int index) {
        this.list = list;
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(index++);
    }
}
