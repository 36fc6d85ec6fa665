/*
 * Applies the winning Speed to the wheels. Speed stores left and right values passed through
 * clipRange to -1..+1, and step scales them by the robot's maximum speed.
 */
package foraging;

import static foraging.Misc.clipRange;

import com.cyberbotics.webots.controller.DifferentialWheels;

import torrarix.Drive_stub;

public class Drive extends Drive_stub {

	private final DifferentialWheels robot;
	private final float maxSpeed;
	
	public static class Speed {
		public final float left, right;
		
		public Speed(float left, float right) {
			this.left = clipRange(left, -1, +1);
			this.right = clipRange(right, -1, +1);
		}
	}
	
	public Drive(DifferentialWheels robot) {
		this.robot = robot;
		maxSpeed = (float)robot.getMaxSpeed();
	}

	public void step() {
		Speed s = _speed.get();
		// When no Speed arrives, setSpeed is not called, so the previous wheel command is left in
		// place.
		if (s != null) {
			robot.setSpeed(s.left*maxSpeed, s.right*maxSpeed);
		}
	}
}
