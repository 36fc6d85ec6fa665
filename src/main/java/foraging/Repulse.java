package foraging;

import com.cyberbotics.webots.controller.Compass;
import com.cyberbotics.webots.controller.GPS;

import torrarix.Repulse_stub;

/**Implements the repulse from model for the Repulse module.
 * 
 * If it receives a repulsor location, it has predominance and will steer pointing away from
 * that location until it stops receiving points (it's stateless).
 * It won't run if there's no repulsor location (just pass by).
 */
public class Repulse extends Repulse_stub
{
	//=============================| Fields |===================================
	
	private final GPS gps;
	private final Compass compass;
	private Location source;
	
	//======================| Constructor, Initializer and Updater |============	
	
	public Repulse(GPS gps, Compass compass)
	{
		this.gps = gps;
		this.compass = compass;
		this.source = null;
	}
	
	@Override
	public void step()
	{
		//Select the latest repulsor position
		Location loc = _repulsor.get();
		// Keeps the location delivered this step. source is cleared at the end of a step in which
		// none arrived, so it steers one more step after the last one delivered.
		if (loc != null) { source = loc; }
		
		//Execute only if there's any repulsor (no repulsors, no repulse)
		if (source != null)
		{
			final double[] pos = gps.getValues();
			final double[] north = compass.getValues();
								
			//robot heading (orientation)
			float heading = (float)Math.atan2(north[0], north[2]);
			
			//difference between robot and source locations
			float dx = (float)pos[0] - source.x;
			// x and z are the floor-plane coordinates, matching Location.
			float dz = (float)pos[2] - source.z;
			//bearing pointing away from the source, relative to the heading
			float direction = Misc.stdAngle((float)Math.PI + (float)Math.atan2(dz, dx) - heading);
			
			//facing the repulsor: turn around in place
			if( Math.abs(direction) > (Math.PI - 0.01))
			{
				// Within about 0.01 rad of PI the source lies straight ahead, so the robot spins
				// in place instead of steering.
				_drive.send( new Drive.Speed(1, -1) );
			}
			else //Not backwards, select the appropriate speed
			{
				// The inner wheel slows linearly. A direction of PI/4 gives 0.5 and PI/2 gives 0
				// (a pivot). Beyond that the wheel reverses, approaching -1.
				float lspeed = (direction >= 0.0f) ? 1f : (1 + 2*direction/((float)Math.PI));
				float rspeed = (direction <= 0.0f) ? 1f : (1 - 2*direction/((float)Math.PI));
				_drive.send( new Drive.Speed(lspeed, rspeed) );
			}
		}
		
		//If no repulsors, deactivate predominance
		if (loc == null) {source = null;}
	}	
}
