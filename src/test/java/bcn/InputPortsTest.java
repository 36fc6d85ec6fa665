/*
 * Checks the three input port kinds. A register keeps only the newest message and empties on get.
 * A buffer of fixed size is first in, first out, and drops its oldest entry when full. An
 * influence sums its inputs, clips the sum to its range and decays on each read.
 */
package bcn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class InputPortsTest {

	@Test
	public void registerKeepsTheLastMessageUntilItIsRead() {
		InputRegister<String> r = new InputRegister<String>();
		r.put("a");
		r.put("b");
		assertEquals("b", r.peek());
		assertEquals("b", r.get());
		assertNull(r.get());
	}

	@Test(expected = IllegalArgumentException.class)
	public void registerRefusesNull() {
		new InputRegister<String>().put(null);
	}

	@Test
	public void bufferIsFifoAndDropsTheOldestWhenFull() {
		// Size 2 with three puts: "a" is dropped, so reads give "b", "c", then null.
		InputBuffer<String> b = new InputBuffer<String>(2);
		assertNull(b.get());
		b.put("a");
		b.put("b");
		b.put("c");
		assertEquals("b", b.peek());
		assertEquals("b", b.get());
		assertEquals("c", b.get());
		assertNull(b.get());
	}

	@Test(expected = IllegalArgumentException.class)
	public void bufferRefusesASizeBelowOne() {
		new InputBuffer<String>(0);
	}

	@Test
	public void influenceAddsClipsAndDecaysPerRead() {
		// Range 0..5 and decay 2: 4 + 3 = 7 clips to 5, peek leaves it there, and each get returns
		// the value and then subtracts 2, giving 5, 3, 1, then 0 at the floor.
		InputInfluence in = new InputInfluence(0, 5, 2);
		in.put(4f);
		in.put(3f);
		assertEquals(5f, in.peek(), 0);
		assertEquals(5f, in.peek(), 0);
		assertEquals(5f, in.get(), 0);
		assertEquals(3f, in.get(), 0);
		assertEquals(1f, in.get(), 0);
		assertEquals(0f, in.get(), 0);
		assertEquals(0f, in.peek(), 0);
	}

	@Test(expected = IllegalArgumentException.class)
	public void influenceRefusesMinAboveMax() {
		new InputInfluence(1, 0, 1);
	}
}
