/*
 * Entry point of the full foraging controller. It enables the distance sensors, battery, GPS,
 * compass, camera and three gripper servos, then builds every behaviour plus two coordinators. One
 * is a two-input PriorityCoord of Location, whose winner is reported as recharge or forage. The
 * other is a five-input PriorityCoord of Speed, whose winner is reported as forage, avoid,
 * attract, repulse or wander. After connectAndRun returns, both inspectors are disposed.
 */
package foraging;

import bcn.coord.PriorityCoord;

import com.cyberbotics.webots.controller.Camera;
import com.cyberbotics.webots.controller.Compass;
import com.cyberbotics.webots.controller.DifferentialWheels;
import com.cyberbotics.webots.controller.DistanceSensor;
import com.cyberbotics.webots.controller.GPS;
import com.cyberbotics.webots.controller.Servo;

import foraging.Drive.Speed;
import torrarix.CtrlWanderRechargeForage_stub;

/**
 * @composed - - Repulse
 * @composed - - Detect
 * @composed - - Drive
 * @composed - - PriorityCoord
 * @composed - - Avoid
 * @composed - - Recharge
 * @composed - - Forage
*/
public class CtrlWanderRechargeForage extends CtrlWanderRechargeForage_stub {

	public static void main(String[] args) {
		CtrlWanderRechargeForage controller = new CtrlWanderRechargeForage();
		controller.setupAndRun();
	}
	
	public void setupAndRun() {
		DifferentialWheels robot = new DifferentialWheels();
		
		DistanceSensor[] ds = new DistanceSensor[8];
		for (int i = 0; i < ds.length; i++) {
			ds[i] = robot.getDistanceSensor("ds" + i);
			ds[i].enable(Misc.CONTROL_STEP);
		}

		robot.batterySensorEnable(Misc.CONTROL_STEP);
		
		GPS gps = robot.getGPS("gps");
		gps.enable(64);
		
		Compass compass = robot.getCompass("compass");
		compass.enable(64);

		Camera cam = robot.getCamera("camera");
		cam.enable(64);
		
		Servo liftGrip = robot.getServo("servo");
		Servo leftGrip = robot.getServo("left grip");
		Servo rightGrip = robot.getServo("right grip");
		
		liftGrip.enablePosition(Misc.CONTROL_STEP);
		leftGrip.enablePosition(Misc.CONTROL_STEP);
		leftGrip.enableMotorForceFeedback(Misc.CONTROL_STEP);

		liftGrip.setVelocity(2.0);
		leftGrip.setVelocity(0.02f);
		rightGrip.setVelocity(0.02f);
		
		detect = new Detect(cam);
		// Gripper is the only behaviour given the three servos, so all lifting and gripping
		// commands go through it.
		gripper = new Gripper(liftGrip, leftGrip, rightGrip);
		// One distance-sensor array is handed to both Forage and Avoid, so both read the same
		// devices enabled above.
		forage = new Forage(ds, gps);
		avoid = new Avoid(ds);
		recharge = new Recharge(robot, gps);
		coordAttract = new PriorityCoord<Location>(2);
		attract = new Attract(gps, compass);
		repulse = new Repulse(gps, compass);
		wander = new Wander(4);
		coordDrive = new PriorityCoord<Speed>(5);
		drive = new Drive(robot);
		
		WinnerInspector winDrive = new WinnerInspector("Drive", "forage", "avoid", "attract", "repulse", "wander");
		coordDrive.get_winner().connectTo(winDrive.getInputPort());

		WinnerInspector winAttract = new WinnerInspector("Attract", "recharge", "forage");
		coordAttract.get_winner().connectTo(winAttract.getInputPort());
		
		connectAndRun(robot, Misc.CONTROL_STEP, Misc.RANDOM);
		
		winDrive.dispose();
		winAttract.dispose();
	}
	
}
