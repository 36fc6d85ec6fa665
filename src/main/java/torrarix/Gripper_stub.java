/*
 * Gives a gripper behavior a Byte command input and a Byte status output, which the forage
 * controller loops through the forage behavior.
 */
package torrarix;

import bcn.Behavior;
import bcn.InputPort;
import bcn.InputRegister;
import bcn.OutputPort;

public abstract class Gripper_stub extends Behavior {

	/* INNER INTERFACE */
	protected final InputPort<Byte> _cmd = new InputRegister<Byte>();
	protected final OutputPort<Byte> _status = new OutputPort<Byte>();

	public final InputPort<Byte> get_cmd() { return _cmd; }
	public final OutputPort<Byte> get_status() { return _status; }

}
