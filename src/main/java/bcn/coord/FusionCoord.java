/*
 * Base for coordinators that merge several MsgAct inputs into one result chosen by a subclass.
 * Inputs start seeded with ACT_0. Each step calls fuse, sends the result and its activation, and
 * sends the message only when the activation is above zero.
 */
package bcn.coord;

import bcn.Behavior;
import bcn.InputPort;
import bcn.InputRegister;
import bcn.OutputPort;

public abstract class FusionCoord<T> extends Behavior
{
	protected final InputPort<MsgAct<T>>[] _in;

	protected final OutputPort<MsgAct<T>> _out;

	protected final OutputPort<T> _outMsg;

	protected final OutputPort<Float> _outAct;

	public FusionCoord(int count)
	{
		if (count < 2)
		{
			throw new IllegalArgumentException("A coordinator with less than 2 inputs doesn't make sense!");
		}

		_in = new InputPort[count];
		for (int i = 0; i < count; i++)
		{
			_in[i] = new InputRegister<MsgAct<T>>();

			_in[i].put(MsgAct.ACT_0);
		}

		_out = new OutputPort<MsgAct<T>>();
		_outMsg = new OutputPort<T>();
		_outAct = new OutputPort<Float>();
	}

	public final InputPort<MsgAct<T>> get_in(int id)
	{
		return _in[id];
	}

	public final OutputPort<MsgAct<T>> get_out()
	{
		return _out;
	}

	public final OutputPort<T> get_outMsg()
	{
		return _outMsg;
	}

	public final OutputPort<Float> get_outAct()
	{
		return _outAct;
	}

	@Override
	public void step()
	{
		MsgAct<T> winner = this.fuse();

		_out.send(winner);
		_outAct.send(winner.act);
		if (winner.act > 0.0f)
		{
			_outMsg.send(winner.msg);
		}
	}

	/**
	 * Builds one MsgAct from the values in _in; step reads act from the result, so a null return
	 * would throw.
	 */
	protected abstract MsgAct<T> fuse();
}
