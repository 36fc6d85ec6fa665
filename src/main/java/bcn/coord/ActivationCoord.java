/*
 * Picks, each step, the input whose MsgAct has the highest activation and republishes it. The
 * constructor seeds every input with ACT_0. Step peeks at all inputs and sends the winner on _out
 * and its activation on _outAct. When that activation is positive, it also sends the winner's
 * message and index.
 */
package bcn.coord;

import bcn.Behavior;
import bcn.InputPort;
import bcn.InputRegister;
import bcn.OutputPort;

public class ActivationCoord<T> extends Behavior
{
	protected final InputPort<MsgAct<T>>[] _in;

	protected final OutputPort<MsgAct<T>> _out;

	protected final OutputPort<T> _outMsg;

	protected final OutputPort<Float> _outAct;

	protected final OutputPort<Integer> _winner;

	public ActivationCoord(int count)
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
		_winner = new OutputPort<Integer>();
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

	public final OutputPort<Integer> get_winner()
	{
		return _winner;
	}

	@Override
	public void step()
	{
		MsgAct<T> msg;
		MsgAct<T> winner = _in[0].peek();
		int id = 0;
		for (int i = 1; i < _in.length; i++)
		{
			msg = _in[i].peek();
			// Strict > keeps the lowest index on ties: activations 0.4, 0.7, 0.7 pick input 1.
			if (msg.act > winner.act)
			{
				winner = msg;
				id = i;
			}
		}

		_out.send(winner);
		_outAct.send(winner.act);
		if (winner.act > 0.0f)
		{
			_outMsg.send(winner.msg);
			_winner.send(id);
		}
		else
		{
			// With no positive activation, -1 reports no winner and _outMsg gets nothing this
			// step.
			_winner.send(-1);
		}
	}
}
