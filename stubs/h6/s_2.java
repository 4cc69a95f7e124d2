/*
 * Stand-in for Play Billing's internal unmodifiable iterator (the library is not served).
 */
package h6;

import java.util.Iterator;

public abstract class s_2 implements Iterator<Object> {

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
