/*
 * Base for a forage, recharge and wander controller: a subclass sets every field and then calls
 * connectAndRun, which wires the ports and passes all components to a Scheduler. Two priority
 * coordinators merge competing outputs, one for the attractor Location and one for the speed sent
 * to the drive.
 */
package torrarix;

import bcn.Scheduler;
import bcn.coord.PriorityCoord;

import com.cyberbotics.webots.controller.Robot;

import foraging.Attract;
import foraging.Avoid;
import foraging.Detect;
import foraging.Drive;
import foraging.Forage;
import foraging.Gripper;
import foraging.Location;
import foraging.Recharge;
import foraging.Repulse;
import foraging.Wander;

import java.util.Random;

/** 
 * Stub for {@code foraging.CtrlWanderRechargeForage}.
 * 
 * The class named <Controller_stub> doesn't extend controller.Controller: It doesn't have a
 * main function. Any more, the library routine for simulation is named <setupAndRun> instead of <run>.
 */
public abstract class CtrlWanderRechargeForage_stub {
	
	/** Main */
	protected Scheduler scheduler;
	protected Detect detect;
	protected Forage forage;
	protected Gripper gripper;
	protected Avoid avoid;
	protected Recharge recharge;
	protected PriorityCoord<Location> coordAttract;
	protected Attract attract;
	protected Repulse repulse;
	protected Wander wander;
	protected PriorityCoord<Drive.Speed> coordDrive;
	protected Drive drive;

	// users need to explicitly call setupAndRun.
	public abstract void setupAndRun();
	
	/** Library routines */
	protected void connectAndRun(Robot robot) {
		connectAndRun(robot, 32);
	}

	protected void connectAndRun(final Robot robot, final int timeStep) {
		// A Random seeded with 0 yields the same sequence on every run.
		connectAndRun(robot,timeStep,new Random(0));
	}

	/**
	 * Every field must be assigned first; a null one throws NullPointerException at its first
	 * connectTo, before the scheduler exists.
	 */
	protected void connectAndRun(final Robot robot, final int timeStep, final Random rnd) {
		detect.get_detected().connectTo(forage.get_detected());
		gripper.get_status().connectTo(forage.get_gripperStatus());
		forage.get_gripperCmd().connectTo(gripper.get_cmd());
		forage.get_depart().connectTo(repulse.get_repulsor());
		// Attractor coordinator slots: recharge homing in 0, forage homing in 1.
		recharge.get_homing().connectTo(coordAttract.get_in(0));
		forage.get_homing().connectTo(coordAttract.get_in(1));
		coordAttract.get_out().connectTo(attract.get_attractor());
		// Drive coordinator slots: forage 0, avoid 1, attract 2, repulse 3, wander 4.
		forage.get_drive().connectTo(coordDrive.get_in(0));
		avoid.get_drive().connectTo(coordDrive.get_in(1));
		attract.get_drive().connectTo(coordDrive.get_in(2));
		repulse.get_drive().connectTo(coordDrive.get_in(3));
		wander.get_drive().connectTo(coordDrive.get_in(4));
		coordDrive.get_out().connectTo(drive.get_speed());
		// The drive coordinator's winner value is fed back into the wander behavior's input.
		coordDrive.get_winner().connectTo(wander.get_winner());
		scheduler = new Scheduler(robot, timeStep,rnd, detect, forage, gripper, avoid, recharge, coordAttract, attract, repulse, wander, coordDrive, drive);
		scheduler.run();
	}

}
