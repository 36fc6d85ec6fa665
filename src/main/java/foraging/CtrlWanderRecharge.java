/*
 * Entry point of the controller that adds recharging to wandering. Besides the eight distance
 * sensors, it enables the battery sensor, GPS and compass. It then builds Avoid, Recharge,
 * Attract, Wander, a three-input Speed PriorityCoord and Drive. The coordinator's winner is
 * reported to an inspector labelled avoid, attract and wander before connectAndRun takes over.
 */
package foraging;

import bcn.coord.PriorityCoord;

import com.cyberbotics.webots.controller.Compass;
import com.cyberbotics.webots.controller.DifferentialWheels;
import com.cyberbotics.webots.controller.DistanceSensor;
import com.cyberbotics.webots.controller.GPS;

import foraging.Drive.Speed;
import torrarix.CtrlWanderRecharge_stub;

/**
 * @composed - - Attract
 * @composed - - PriorityCoord
 * @composed - - Avoid
 * @composed - - Recharge
 * @composed - - Wander
 * @composed - - Drive
*/
public class CtrlWanderRecharge extends CtrlWanderRecharge_stub {

	public static void main(String[] args) {
		CtrlWanderRecharge controller = new CtrlWanderRecharge();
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
		
		// The one GPS instance is passed to both Recharge and Attract, so both read positions from
		// the same device enabled above.
		avoid = new Avoid(ds);
		recharge = new Recharge(robot, gps);
		attract = new Attract(gps, compass);
		wander = new Wander(2);
		coordDrive = new PriorityCoord<Speed>(3);
		drive = new Drive(robot);
		
		WinnerInspector winDrive = new WinnerInspector("Drive", "avoid", "attract", "wander");
		coordDrive.get_winner().connectTo(winDrive.getInputPort());
		
		connectAndRun(robot, Misc.CONTROL_STEP, Misc.RANDOM);
		
		// The inspector is disposed only after connectAndRun has returned, so it stays attached
		// for the whole run.
		winDrive.dispose();
		
	}
	
}
