/*
 * Checks that the shared NoStackException instance carries an empty stack trace.
 */
package barcode.writer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NoStackExceptionTest {

    @Test
    public void sharedInstanceHasNoStackTrace() {
        assertEquals(0, NoStackException.INSTANCE.getStackTrace().length);
    }
}
