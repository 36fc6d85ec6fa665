package torrarix;

import bcn.Scheduler;
import bcn.coord.PriorityCoord;

import com.cyberbotics.webots.controller.Robot;

import foraging.Attract;
import foraging.Avoid;
import foraging.Drive;
import foraging.Recharge;
import foraging.Wander;

import java.util.Random;

/** 
 * Stub for {@code foraging.CtrlWanderRecharge}.
 * 
 * The class named <Controller_stub> doesn't extend controller.Controller: It doesn't have a
 * main function. Any more, the library routine for simulation is named <setupAndRun> instead of <run>.
 */
public abstract class CtrlWanderRecharge_stub {
	
	/** Main */
	protected Scheduler scheduler;
	protected Avoid avoid;
	protected Recharge recharge;
	protected Attract attract;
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
		// Component fields must be set before this call, or connectTo dereferences null.
		avoid.get_drive().connectTo(coordDrive.get_in(0));
		attract.get_drive().connectTo(coordDrive.get_in(1));
		// Recharge feeds attract directly because no attractor coordinator exists here.
		recharge.get_homing().connectTo(attract.get_attractor());
		wander.get_drive().connectTo(coordDrive.get_in(2));
		coordDrive.get_out().connectTo(drive.get_speed());
		// Wander receives the winning slot number; here wander is slot 2.
		coordDrive.get_winner().connectTo(wander.get_winner());
		scheduler = new Scheduler(robot, timeStep,rnd, avoid, recharge, attract, wander, coordDrive, drive);
		scheduler.run();
	}

}
