package foraging;

import com.cyberbotics.webots.controller.GPS;
import com.cyberbotics.webots.controller.Robot;

import torrarix.Recharge_stub;

/**When the battery charge runs low the robot goes to the charger.
 * It polls the battery charge even when it  not recharging (IDLE).
 */
public class Recharge extends Recharge_stub
{	
	//=============================| Fields |===================================
	
	private final Robot robot;
	private final GPS gps;
	private final FSM fsm;
	private float battery;
		
	//======================| Constructor, Initializer and Updater |============	
	
	public Recharge(Robot robot, GPS gps)
	{
		this.robot = robot;
		this.gps = gps;		
		this.fsm = new FSM(IDLE, RECHARGE);
	}

	@Override
	public void init()
	{
		fsm.init();
	}

	@Override
	public void step()
	{
		// Sampled every step, in any state, so that IDLE can watch for a low charge.
		battery = (float) robot.batterySensorGetValue();
		fsm.exec();
	}
	
	//======================| State Machine |====================================
	//No helper methods
	
	//Recharge states	
	private final FSM.State IDLE = new FSM.State(){
		@Override
		protected void entry()
		{
			System.out.println("Recharge: idle");
		}
		@Override
		protected void exec()
		{
			final double[] pos = gps.getValues();
			float x = (float)pos[0];
			float z = (float)pos[2];
			// The threshold grows with distance to the charger and has a floor of 30. At 1.1 m it
			// is 50; at 0.5 m it is about 22.7, so 30 applies.
			if( battery < Math.max(30, 50*Misc.dist(x, z, Misc.CHARGER.x, Misc.CHARGER.z)/1.1f) )
				transition(RECHARGE);
		}
	};
		
	private final FSM.State RECHARGE = new FSM.State(){
		@Override
		protected void entry()
		{
			System.out.println("Recharge: recharge");
			_homing.send( Misc.CHARGER );
		}
		@Override
		protected void exec()
		{
			// Leaves only near full charge, far above the minimum entry threshold of 30, so the
			// module does not bounce between states.
			if (battery > 99.5f)
			{
				transition(IDLE);
			}
			else
			{
				// The charger location is resent every step while charging, not only on entry.
				_homing.send(Misc.CHARGER);
			}
		}
	};	
}
