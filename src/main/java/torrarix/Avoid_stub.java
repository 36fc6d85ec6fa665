/*
 * Gives an avoidance behavior one drive-speed output, which controllers wire into a drive
 * coordinator slot.
 */
package torrarix;

import bcn.Behavior;
import bcn.OutputPort;

import foraging.Drive;

public abstract class Avoid_stub extends Behavior {

	/* INNER INTERFACE */
	protected final OutputPort<Drive.Speed> _drive = new OutputPort<Drive.Speed>();

	public final OutputPort<Drive.Speed> get_drive() { return _drive; }

}
