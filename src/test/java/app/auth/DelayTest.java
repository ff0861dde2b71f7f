package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Delay routes every call through its dispatch selector; each answer here comes from a different case. */
public class DelayTest {

    @Test
    public void answersThroughItsSelector() {
        Delay delay = Delay.ofMillis(1500);
        assertEquals(1, delay.getSeconds());
        assertEquals(500_000_000, delay.getNano());
        assertEquals(1500, delay.toMillis());
        assertEquals(Delay.ofSeconds(1).plusMillis(500), delay);
        assertEquals(Delay.ofSeconds(1).plusMillis(500).hashCode(), delay.hashCode());
        assertNotEquals(Delay.ofSeconds(1), delay);
        assertTrue(Delay.ofSeconds(1).compareWith(delay) < 0);
        assertTrue(delay.minusMillis(2000).isNegative());
        assertTrue(delay.minus(delay).isZero());
    }
}
