/*
 * Steers the robot toward the latest attractor location each step, using GPS position and compass
 * heading. Within EPSILON of the target it sends a stop Speed. When the target lies almost
 * straight behind, it sends a spin. Otherwise it sends a differential Speed that slows one wheel
 * in proportion to the angle off course.
 */
package foraging;

import com.cyberbotics.webots.controller.Compass;
import com.cyberbotics.webots.controller.GPS;

import foraging.Drive.Speed;
import torrarix.Attract_stub;

/**
 * @navassoc - sends - Speed
 * @navassoc - gets - Location
*/
public class Attract extends Attract_stub {

	private static final float EPSILON = 0.03f;

	private final GPS gps;
	private final Compass compass;

	private Location target;
	
	public Attract(GPS gps, Compass compass) {
		this.gps = gps;
		this.compass = compass;

		target = null;
	}

	public void step() {
		Location loc = _attractor.get();
		if (loc != null) { target = loc; }

		if (target != null) {
			double[] pos = gps.getValues();
			double[] north = compass.getValues();
			float heading = (float)Math.atan2(north[0], north[2]);

			float dx = (float)pos[0] - target.x;
			float dz = (float)pos[2] - target.z;
			
			// Squared distances are compared, so no square root is needed; the robot stops once it
			// is within 0.03 of the target in the x-z plane.
			if (dx*dx + dz*dz < EPSILON*EPSILON) {
				_drive.send(new Speed(0, 0));
			} else {
				float direction = Misc.stdAngle((float)Math.atan2(dz, dx) - heading);
				if (Math.abs(direction) > Math.PI - 0.01) {
					_drive.send(new Speed(1, -1));
				} else {
					// Example: direction = PI/4 gives left 1 and right 1 - 2*(PI/4)/PI = 0.5;
					// direction = -PI/2 gives left 0 and right 1.
					_drive.send(new Speed(
							direction >= 0 ? 1 : 1 + 2*direction / (float)Math.PI,
									direction <= 0 ? 1 : 1 - 2*direction / (float)Math.PI));
				}
			}
		}

		// A target is kept for one step in which no attractor location arrived, and then dropped.
		if (loc == null) { target = null; }
	}
}
