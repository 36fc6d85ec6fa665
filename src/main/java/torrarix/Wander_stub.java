/*
 * Gives a wander behavior an Integer winner input and a drive-speed output; controllers feed the
 * winner input from the drive coordinator's winner output.
 */
package torrarix;

import bcn.Behavior;
import bcn.InputPort;
import bcn.InputRegister;
import bcn.OutputPort;

import foraging.Drive;

public abstract class Wander_stub extends Behavior {

	/* INNER INTERFACE */
	
	protected final InputPort<Integer> _winner = new InputRegister<Integer>();
	protected final OutputPort<Drive.Speed> _drive = new OutputPort<Drive.Speed>();

	public final InputPort<Integer> get_winner() { return _winner; }
	public final OutputPort<Drive.Speed> get_drive() { return _drive; }

}
