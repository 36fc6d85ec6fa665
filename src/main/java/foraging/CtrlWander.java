/*
 * Entry point of the wander controller. It enables the eight distance sensors ds0..ds7 at
 * Misc.CONTROL_STEP, then builds Avoid, Wander, a two-input Speed PriorityCoord and Drive. A
 * WinnerInspector labelled avoid and wander is attached to the coordinator's winner port. It then
 * hands control to connectAndRun and disposes the inspector once that returns.
 */
package foraging;

import bcn.coord.PriorityCoord;

import com.cyberbotics.webots.controller.DifferentialWheels;
import com.cyberbotics.webots.controller.DistanceSensor;

import foraging.Drive.Speed;
import torrarix.CtrlWander_stub;

/**
 * @composed - - Avoid
 * @composed - - Wander
 * @composed - - PriorityCoord
 * @composed - - Drive
*/
public class CtrlWander extends CtrlWander_stub {

	public static void main(String[] args) {
		CtrlWander controller = new CtrlWander();
		controller.setupAndRun();
	}
	
	public void setupAndRun() {
		DifferentialWheels robot = new DifferentialWheels();
		
		DistanceSensor[] ds = new DistanceSensor[8];
		for (int i = 0; i < ds.length; i++) {
			ds[i] = robot.getDistanceSensor("ds" + i);
			ds[i].enable(Misc.CONTROL_STEP);
		}
		
		avoid = new Avoid(ds);
		wander = new Wander(1);
		coordDrive = new PriorityCoord<Speed>(2);
		drive = new Drive(robot);
		
		WinnerInspector winDrive = new WinnerInspector("Drive", "avoid", "wander");
		coordDrive.get_winner().connectTo(winDrive.getInputPort());
		
		connectAndRun(robot, Misc.CONTROL_STEP, Misc.RANDOM);
		
		winDrive.dispose();
		
	}
	
}
