/*
 * Checks that addSuppressed attaches the second exception to the first, so the cause's
 * getSuppressed returns exactly that one exception.
 */
package throwables;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class ThrowableSuppressorTest {

    @Test
    public void addSuppressedAttachesTheException() {
        Exception cause = new Exception("cause");
        Exception other = new IllegalStateException("other");
        new ThrowableSuppressor().addSuppressed(cause, other);
        assertArrayEquals(new Throwable[]{other}, cause.getSuppressed());
    }
}
