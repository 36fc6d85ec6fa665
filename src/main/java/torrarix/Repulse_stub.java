/*
 * Declares a repulsion behavior with a Location repulsor input and a drive-speed output; the
 * forage controller feeds the repulsor from the forage depart output and sends the drive to
 * coordinator slot 3.
 */
package torrarix;

import bcn.Behavior;
import bcn.InputPort;
import bcn.InputRegister;
import bcn.OutputPort;

import foraging.Drive;
import foraging.Location;

public abstract class Repulse_stub extends Behavior {

	/* INNER INTERFACE */
	protected final InputPort<Location> _repulsor = new InputRegister<Location>();
	protected final OutputPort<Drive.Speed> _drive = new OutputPort<Drive.Speed>();

	public final InputPort<Location> get_repulsor() { return _repulsor; }
	public final OutputPort<Drive.Speed> get_drive() { return _drive; }

}
