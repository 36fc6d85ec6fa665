/*
 * Drives each coordinator one step at a time and reads its outputs from buffers connected to them.
 * The priority coordinator picks the lowest-indexed input holding a message. The activation
 * coordinator picks the highest activation. The fusion coordinator leaves the combining rule to a
 * subclass.
 */
package bcn.coord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import bcn.InputBuffer;

public class CoordinatorsTest {

	/**
	 * Each buffer holds 8 entries, enough that none of the few outputs these tests send is
	 * dropped.
	 */
	private static <T> InputBuffer<T> sink(bcn.OutputPort<T> out) {
		InputBuffer<T> b = new InputBuffer<T>(8);
		out.connectTo(b);
		return b;
	}

	@Test
	public void priorityLowestIndexWinsAndLowerInputsAreDrained() {
		PriorityCoord<String> p = new PriorityCoord<String>(3);
		InputBuffer<String> out = sink(p.get_out());
		InputBuffer<Integer> winner = sink(p.get_winner());
		p.get_in(1).put("b");
		p.get_in(2).put("c");
		p.step();
		assertEquals("b", out.get());
		assertEquals(1, (int) winner.get());
		// The losing input 2 is emptied on the same step, so its stale message cannot win a later
		// step.
		assertNull(p.get_in(2).peek());
	}

	@Test
	public void priorityResendsTheRememberedWinnerOnceThenSendsMinusOne() {
		PriorityCoord<String> p = new PriorityCoord<String>(2);
		InputBuffer<String> out = sink(p.get_out());
		InputBuffer<Integer> winner = sink(p.get_winner());
		p.get_in(0).put("a");
		// Input 0 is filled once. Step 1 sends "a" with winner 0, step 2 resends the remembered
		// "a" with winner 0 again, and step 3 sends no message and a winner of -1.
		p.step();
		p.step();
		p.step();
		assertEquals("a", out.get());
		assertEquals("a", out.get());
		assertNull(out.get());
		assertEquals(0, (int) winner.get());
		assertEquals(0, (int) winner.get());
		assertEquals(-1, (int) winner.get());
	}

	@Test(expected = IllegalArgumentException.class)
	public void priorityRefusesFewerThanTwoInputs() {
		new PriorityCoord<String>(1);
	}

	@Test
	public void activationHighestWinsTiesToTheLowerIndex() {
		ActivationCoord<String> a = new ActivationCoord<String>(3);
		InputBuffer<String> msg = sink(a.get_outMsg());
		InputBuffer<Integer> winner = sink(a.get_winner());
		a.get_in(0).put(new MsgAct<String>("a", 0.2f));
		a.get_in(1).put(new MsgAct<String>("b", 0.7f));
		// Inputs 1 and 2 tie at 0.7, and the lower index, 1, wins.
		a.get_in(2).put(new MsgAct<String>("c", 0.7f));
		a.step();
		assertEquals("b", msg.get());
		assertEquals(1, (int) winner.get());
	}

	@Test
	public void activationAtZeroSendsMinusOneAndNoMessage() {
		ActivationCoord<String> a = new ActivationCoord<String>(2);
		InputBuffer<String> msg = sink(a.get_outMsg());
		InputBuffer<Float> act = sink(a.get_outAct());
		InputBuffer<Integer> winner = sink(a.get_winner());
		// With no input the activation is 0: no message goes out, the activation output sends 0,
		// and the winner is -1.
		a.step();
		assertNull(msg.get());
		assertEquals(0f, act.get(), 0);
		assertEquals(-1, (int) winner.get());
	}

	@Test
	public void fusionSendsTheFusedValueAndNoMessageAtZero() {
		FusionCoord<Float> f = new FusionCoord<Float>(2) {
			protected MsgAct<Float> fuse() {
				MsgAct<Float> a = _in[0].peek(), b = _in[1].peek();
				float act = a.act + b.act;
				// The fused value is the activation-weighted mean, (1·2 + 1·4) / 2 = 3, with
				// activation 2; a total activation of 0 yields MsgAct.ACT_0.
				return act == 0 ? MsgAct.ACT_0 : new MsgAct<Float>((a.act * a.msg + b.act * b.msg) / act, act);
			}
		};
		InputBuffer<Float> msg = sink(f.get_outMsg());
		InputBuffer<Float> act = sink(f.get_outAct());
		// The first step, before any input, sends no message but an activation of 0, which is why
		// act reads 0 before 2.
		f.step();
		assertNull(msg.get());
		f.get_in(0).put(new MsgAct<Float>(2f, 1f));
		f.get_in(1).put(new MsgAct<Float>(4f, 1f));
		f.step();
		assertEquals(3f, msg.get(), 0);
		assertEquals(0f, act.get(), 0);
		assertEquals(2f, act.get(), 0);
	}
}
