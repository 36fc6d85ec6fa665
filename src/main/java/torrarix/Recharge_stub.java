/*
 * Gives a recharge behavior one Location output for its homing target, routed toward the attract
 * behavior.
 */
package torrarix;

import bcn.Behavior;
import bcn.OutputPort;

import foraging.Location;

public abstract class Recharge_stub extends Behavior {

	/* INNER INTERFACE */
	protected final OutputPort<Location> _homing = new OutputPort<Location>();

	public final OutputPort<Location> get_homing() { return _homing; }

}
