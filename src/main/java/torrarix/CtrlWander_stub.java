package torrarix;

import bcn.Scheduler;
import bcn.coord.PriorityCoord;

import com.cyberbotics.webots.controller.Robot;

import foraging.Avoid;
import foraging.Drive;
import foraging.Wander;

import java.util.Random;

/** 
 * Stub for {@code foraging.CtrlWander}.
 * 
 * The class named <Controller_stub> doesn't extend controller.Controller: It doesn't have a
 * main function. Any more, the library routine for simulation is named <setupAndRun> instead of <run>.
 */
public abstract class CtrlWander_stub {
	
	/** Main */
	protected Scheduler scheduler;
	protected Avoid avoid;
	protected Wander wander;
	protected PriorityCoord<Drive.Speed> coordDrive;
	protected Drive drive;

	// users need to explicitly call setupAndRun.
	public abstract void setupAndRun();
	
	/** Library routines */
	protected void connectAndRun(Robot robot) {
		// Defaults to a 32 time step and, through the next overload, a seed of 0.
		connectAndRun(robot, 32);
	}

	protected void connectAndRun(final Robot robot, final int timeStep) {
		// A fixed seed of 0 makes runs repeatable.
		connectAndRun(robot,timeStep,new Random(0));
	}

	protected void connectAndRun(final Robot robot, final int timeStep, final Random rnd) {
		// Avoid takes slot 0 and wander slot 1; fields must be set beforehand.
		avoid.get_drive().connectTo(coordDrive.get_in(0));
		wander.get_drive().connectTo(coordDrive.get_in(1));
		coordDrive.get_out().connectTo(drive.get_speed());
		// Wander receives the winning slot number, which is 1 when wander wins.
		coordDrive.get_winner().connectTo(wander.get_winner());
		scheduler = new Scheduler(robot, timeStep,rnd, avoid, wander, coordDrive, drive);
		scheduler.run();
	}

}
