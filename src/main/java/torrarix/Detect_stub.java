/*
 * Gives a detection behavior one Detect.Detected output, wired to the forage behavior's detected
 * input.
 */
package torrarix;

import bcn.Behavior;
import bcn.OutputPort;

import foraging.Detect;

public abstract class Detect_stub extends Behavior {

	/* INNER INTERFACE */
	protected final OutputPort<Detect.Detected> _detected = new OutputPort<Detect.Detected>();

	public final OutputPort<Detect.Detected> get_detected() { return _detected; }
	

}
