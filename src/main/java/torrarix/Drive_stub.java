/*
 * Gives the drive behavior one speed input, created as an InputRegister, that receives the drive
 * coordinator's output.
 */
package torrarix;

import bcn.Behavior;
import bcn.InputPort;
import bcn.InputRegister;

import foraging.Drive;

public abstract class Drive_stub extends Behavior {

	/* INNER INTERFACE */
	protected final InputPort<Drive.Speed> _speed = new InputRegister<Drive.Speed>();

	public final InputPort<Drive.Speed> get_speed() { return _speed; }
			
}
