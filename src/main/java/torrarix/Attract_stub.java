/*
 * Declares the ports of an attraction behavior: an input that takes a target Location and an
 * output that emits a drive speed, each returned by a final getter so a controller can wire it.
 */
package torrarix;

import bcn.Behavior;
import bcn.InputPort;
import bcn.InputRegister;
import bcn.OutputPort;

import foraging.Drive;
import foraging.Location;

public abstract class Attract_stub extends Behavior {

	/* INNER INTERFACE */
	protected final InputPort<Location> _attractor = new InputRegister<Location>();
	protected final OutputPort<Drive.Speed> _drive = new OutputPort<Drive.Speed>();

	public final InputPort<Location> get_attractor() { return _attractor; }
	public final OutputPort<Drive.Speed> get_drive() { return _drive; }

}
