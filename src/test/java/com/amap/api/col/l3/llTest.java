/*
 * Tests ll only through its public calls: a round trip from JSON through pairs.a and b back into
 * ll.a, then the cases that are expected to give an empty list.
 */
package com.amap.api.col.l3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sk/dk key pair list: parsed from JSON, added to, written back. */
@RunWith(RobolectricTestRunner.class)
public class llTest {

    @Test
    public void parsesAddsAndWritesPairs() {
        ll pairs = ll.a("[{\"sk\":\"s1\",\"dk\":\"d1\"}]");
        pairs.a("s2", "d2");

        // The written form is parsed again, so the check covers both writing and reading; the
        // expected order is the parsed pair first, then the added one.
        ll again = ll.a(pairs.b());
        assertEquals(2, again.a().size());
        assertEquals("s1", again.a().get(0).a());
        assertEquals("d1", again.a().get(0).b());
        assertEquals("s2", again.a().get(1).a());
        assertEquals("d2", again.a().get(1).b());
    }

    @Test
    public void emptyOrMalformedJsonGivesNoPairsAndWritesEmpty() {
        assertTrue(ll.a("").a().isEmpty());
        assertTrue(ll.a(null).a().isEmpty());
        // Truncated JSON is expected to give an empty list rather than an exception.
        assertTrue(ll.a("[{\"sk\":\"s1\"").a().isEmpty());
        assertEquals("", ll.a("[]").b());
    }

    @Test
    public void pairWithEmptyKeyIsSkipped() {
        ll pairs = new ll();
        pairs.a("", "d1");
        // A null second argument is expected to be refused, just as an empty first one is.
        pairs.a("s1", null);
        assertTrue(pairs.a().isEmpty());
        assertEquals("", pairs.b());
    }
}
