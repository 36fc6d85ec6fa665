/*
 * Forwards the message of the lowest-index input that has one this step and reports that index on
 * _winner. If every input up to the previous winner's index is empty, that winner's message is
 * repeated once and then forgotten. With nothing to send, -1 goes to _winner.
 */
package bcn.coord;

import bcn.Behavior;
import bcn.InputPort;
import bcn.InputRegister;
import bcn.OutputPort;

public class PriorityCoord<T> extends Behavior
{
	protected final InputPort<T>[] _in;

	protected final OutputPort<T> _out;

	protected final OutputPort<Integer> _winner;

	protected int lastWinner;

	protected T msgWinner;

	public PriorityCoord(int count)
	{
		if (count < 2)
		{
			throw new IllegalArgumentException("A coordinator with less than 2 inputs doesn't make sense!");
		}

		_in = new InputPort[count];
		for (int i = 0; i < count; i++)
		{
			_in[i] = new InputRegister<T>();
		}

		_out = new OutputPort<T>();
		_winner = new OutputPort<Integer>();

		// MAX_VALUE marks no remembered winner, so the repeat branch cannot fire.
		lastWinner = Integer.MAX_VALUE;
	}

	public final InputPort<T> get_in(int id)
	{
		return _in[id];
	}

	public final OutputPort<T> get_out()
	{
		return _out;
	}

	public final OutputPort<Integer> get_winner()
	{
		return _winner;
	}

	@Override
	public void step()
	{
		T msg;
		for (int i = 0; i < _in.length; i++)
		{
			msg = _in[i].get();
			if (msg != null)
			{
				lastWinner = i;
				msgWinner = msg;
				_out.send(msg);
				_winner.send(i);
				// Moves past the winner and calls get on each lower-priority input, discarding
				// what it returns.
				i++;
				for (; i < _in.length; i++)
				{
					_in[i].get();
				}
				return;
			}
			else if (i >= lastWinner)
			{
				_out.send(msgWinner);
				_winner.send(lastWinner);
				lastWinner = Integer.MAX_VALUE;
				return;
			}
		}

		_winner.send(-1);
	}
}
