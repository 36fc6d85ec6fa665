/*
 * Reactive obstacle avoidance run as an FSM over eight distance-sensor readings. Each step
 * normalises every reading into the shared fields ds0..ds7, then runs the current state, which
 * reads them. The front pair ds2, ds3 leads to TURN, the side sensors ds0, ds1, ds4, ds5 to AVOID,
 * and the rear pair ds6, ds7 from IDLE to ESCAPE. IDLE sends no Speed, while the other states do.
 * init must run before the first step, since the FSM has no current state until then.
 */
package foraging;

import static foraging.Misc.happens;
import static foraging.Misc.rndRange;
import static foraging.Misc.stdRange;
import static foraging.Misc.steps;

import com.cyberbotics.webots.controller.DistanceSensor;

import foraging.Drive.Speed;
import torrarix.Avoid_stub;

/**
 * @navassoc - sends - Speed
 * @composed - - FSM
 */
public class Avoid extends Avoid_stub {

	private final DistanceSensor[] ds;

	private float ds0, ds1, ds2, ds3, ds4, ds5, ds6, ds7;

	private final FSM fsm;

	public Avoid(DistanceSensor[] ds) {
		this.ds = ds;
		
		fsm = new FSM(IDLE, TURN, AVOID, ESCAPE);
	}
	
	public void init() {
		fsm.init();
	}

	public void step() {
		ds0 = stdRange((float)ds[0].getValue(), 15, 1000);
		ds1 = stdRange((float)ds[1].getValue(), 15, 1000);
		ds2 = stdRange((float)ds[2].getValue(), 15, 1000);
		ds3 = stdRange((float)ds[3].getValue(), 15, 1000);
		ds4 = stdRange((float)ds[4].getValue(), 15, 1000);
		ds5 = stdRange((float)ds[5].getValue(), 15, 1000);
		ds6 = stdRange((float)ds[6].getValue(), 15, 1000);
		ds7 = stdRange((float)ds[7].getValue(), 15, 1000);

		fsm.exec();
	}
	
	////////////////////////////////
	/// Avoid FSM states
	
	private final FSM.State IDLE = 
			new FSM.State() {
	
				protected void exec() {
					if (ds2 + ds3 > 0) {
						transition(TURN);
					} else if (ds0 + ds1 + ds4 + ds5 > 0) {
						transition(AVOID);
					} else if (ds6 + ds7 > 0) {
						transition(ESCAPE);
					}
				}
			};
	
	private final FSM.State TURN = 
			new FSM.State() {
				private boolean left;
				
				protected void entry() {
					// The robot spins toward the side whose summed readings are smaller; when
					// happens(0.3f) is true the choice is inverted, so the turn direction is not
					// fixed by the readings alone.
					left = ds0 + ds1 + ds2 < ds3 + ds4 + ds5;
					if (happens(0.3f)) { left = !left; }
					_drive.send(new Speed((left ? -1 : 1), left ? 1 : -1));
				}
				
				protected void exec() {
					if (ds2 + ds3 > 0) {
						_drive.send(new Speed((left ? -1 : 1), left ? 1 : -1));
					} else if (ds0 + ds1 + ds4 + ds5 > 0) {
						transition(AVOID);
					} else {
						transition(ESCAPE);
					}
				}
			};
	
	private final FSM.State AVOID =
			new FSM.State() {
				protected void entry() {
					// Example: with only ds0 = 0.1, left = 1.2 and right = 0.8 before Speed passes
					// them through clipRange to -1..+1.
					_drive.send(new Speed(1 + 2*ds0 + 4*ds1 - 4*ds4 - 2*ds5,
							1 - 2*ds0 - 4*ds1 + 4*ds4 + 2*ds5));
				}
				
				protected void exec() {
					if (ds2 + ds3 > 0) {
						transition(TURN);
					} else if (ds0 + ds1 + ds4 + ds5 > 0) {
						// Re-running entry recomputes the wheel speeds from the current readings
						// without a state change or exit call.
						entry();
					} else {
						transition(ESCAPE);
					}
				}
			};

	private final FSM.State ESCAPE =
			new FSM.State() {
				private int wait;
				
				protected void entry() {
					// The countdown is drawn once per entry into ESCAPE and only decreases on
					// steps with no front or side reading; reaching zero returns to IDLE.
					wait = steps(rndRange(800, 1601));
					_drive.send(new Speed(1, 1));
				}
				
				protected void exec() {
					if (ds2 + ds3 > 0) {
						transition(TURN);
					} else if (ds0 + ds1 + ds4 + ds5 > 0) {
						transition(AVOID);
					} else {
						wait--;
						if (wait <= 0) {
							transition(IDLE);
						} else {
							_drive.send(new Speed(1, 1));
						}
					}
				}
			};
}
