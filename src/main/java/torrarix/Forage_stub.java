/*
 * Declares the ports of a foraging behavior: it reads detections and gripper status, and writes a
 * drive speed, gripper commands and two Locations. In the forage controller, homing goes to the
 * attractor coordinator and depart to the repulse behavior's repulsor input.
 */
package torrarix;

import bcn.Behavior;
import bcn.InputPort;
import bcn.InputRegister;
import bcn.OutputPort;

import foraging.Detect;
import foraging.Drive;
import foraging.Location;

public abstract class Forage_stub extends Behavior {

	/* INNER INTERFACE */
	protected final InputPort<Detect.Detected> _detected = new InputRegister<Detect.Detected>();
	/**
	 * Gripper status and commands travel as Byte values, matching the gripper behavior's cmd and
	 * status ports.
	 */
	protected final InputPort<Byte> _gripperStatus = new InputRegister<Byte>();
	protected final OutputPort<Drive.Speed> _drive = new OutputPort<Drive.Speed>();
	protected final OutputPort<Byte> _gripperCmd = new OutputPort<Byte>();
	protected final OutputPort<Location> _homing = new OutputPort<Location>();
	protected final OutputPort<Location> _depart = new OutputPort<Location>();

	public final InputPort<Detect.Detected> get_detected() { return _detected; }
	public final InputPort<Byte> get_gripperStatus() { return _gripperStatus; }
	public final OutputPort<Drive.Speed> get_drive() { return _drive; }
	public final OutputPort<Byte> get_gripperCmd() { return _gripperCmd; }
	public final OutputPort<Location> get_homing() { return _homing; }
	public final OutputPort<Location> get_depart() { return _depart; }
			
}
