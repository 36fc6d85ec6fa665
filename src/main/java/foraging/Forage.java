/*
 * Foraging behaviour run as a six-state FSM that starts in DEPART, its first constructor argument.
 * IDLE turns toward a detected stick until it is in front, and APPROACH closes in using the front
 * sensors. PICK_UP and RELEASE stop the robot while waiting on gripper status, and DELIVER sends
 * GOAL on _homing until near it. DEPART sends GOAL on _depart until far enough away to resume
 * IDLE. step refreshes ds2, ds3 and detected before running the current state, which reads them;
 * init must run first.
 */
package foraging;

import static foraging.Misc.GOAL;
import static foraging.Misc.dist;
import static foraging.Misc.stdRange;

import com.cyberbotics.webots.controller.DistanceSensor;
import com.cyberbotics.webots.controller.GPS;

import foraging.Detect.Detected;
import foraging.Drive.Speed;
import torrarix.Forage_stub;

/**
 * @navassoc - sends - Home
 * @navassoc - gets - Detected
 * @navassoc - sends - Depart
 * @navassoc - sends - Speed
 * @composed - - FSM
 */
public class Forage extends Forage_stub {

	private final DistanceSensor[] ds;
	private final GPS gps;
	
	private final FSM fsm;
	
	/**
	 * Latest detection shared with the states; null when none is held.
	 */
	private Detected detected;
	private float ds2, ds3;
	
	public Forage(DistanceSensor[] ds, GPS gps) {
		this.ds = ds;
		this.gps = gps;
		
		detected = null;
		
		fsm = new FSM(DEPART, IDLE, APPROACH, PICK_UP, DELIVER, RELEASE);
	}
	
	public void init() {
		fsm.init();
	}
	
	public void step() {
		ds2 = stdRange((float)ds[2].getValue(), 15, 1000);
		ds3 = stdRange((float)ds[3].getValue(), 15, 1000);
		
		Detected d = _detected.get();
		// A detection stays visible to the states through one step in which none arrives (the
		// shuffled schedule leaves such steps even while Detect sends every step), then is cleared.
		if (d != null) { detected = d; }

		fsm.exec();

		if (d == null) { detected = null; }
	}
	
	private final FSM.State IDLE = 
			new FSM.State() {
	
		protected void entry() {
			System.out.println("Forage: idle");
		}
				
		protected void exec() {
			double[] pos = gps.getValues();
			// Within 0.234 of GOAL, detections are ignored. DEPART only hands over beyond 0.36, so
			// a fresh IDLE starts outside this zone.
			if (dist((float)pos[0], (float)pos[2], GOAL.x, GOAL.z) <= 0.234f) { return; }

			if (detected != null) {
				if (detected.front > 0) {
					transition(APPROACH);
				} else if (detected.left >= detected.right) {
					_drive.send(new Speed(-0.4f, 0.4f));
				} else if (detected.right > detected.left) {
					_drive.send(new Speed(0.4f, -0.4f));
				}
			}
		}
	};
	
	private final FSM.State APPROACH = 
			new FSM.State() {
				protected void entry() {
					System.out.println("Forage: approach a stick ahead");
					// Running exec on entry makes the approach act in the step it begins, and it
					// may return straight to IDLE.
					exec();
				}
				
				protected void exec() {					
					if (detected == null || detected.front == 0) {
						System.out.println("Forage: the stick has disappeared!");
						transition(IDLE);
						return;
					}
					
					// Both front readings at zero drive straight at full speed; a single zero
					// reading spins in place, with the wheel signs set by which reading is zero.
					if (ds2 + ds3 == 0) {
						_drive.send(new Speed(1, 1));
					} else if (ds2 == 0) {
						_drive.send(new Speed(0.2f, -0.2f));
					} else if (ds3 == 0) {
						_drive.send(new Speed(-0.2f, 0.2f));
					} else {
						// Speed is proportional to the gap between 0.7 and the larger reading:
						// 0.35 gives 0.5 forward, 0.8 gives about -0.14 so the robot backs off,
						// and 0.68 (gap 0.02 < 0.05) starts PICK_UP.
						float TARGET = 0.7f;
						float delta = TARGET - (ds2 > ds3 ? ds2 : ds3);
						_drive.send(new Speed(delta/TARGET, delta/TARGET));
						if (Math.abs(delta) < 0.05) {
							transition(PICK_UP);
						}
					}
				}
			};
			
	private final FSM.State PICK_UP = 
					new FSM.State() {
						private boolean sync;
						
						protected void entry() {
							System.out.println("Forage: pick up stick");
							_gripperCmd.send(Gripper.CMD_PICK_UP);
							sync = false;
						}
						
						protected void exec() {							
							// The robot is held still on every step while the gripper works.
							_drive.send(new Speed(0, 0));
							
							Byte s = _gripperStatus.peek();
							// ST_PICKING must be seen first, so a status left from before the
							// command is not acted upon.
							if (!sync && s == Gripper.ST_PICKING) {
								sync = true;
							}
							
							// Once synced, ST_IDLE returns to IDLE and ST_CARRYING proceeds to
							// DELIVER; any other status keeps waiting.
							if (sync) {
								switch (s) {
								case Gripper.ST_IDLE: transition(IDLE);
									break;
								case Gripper.ST_CARRYING: transition(DELIVER);
									break;
								default:
								}
							}
						}
					};
					
	private final FSM.State DELIVER = 
							new FSM.State() {
								
								protected void entry() {
									System.out.println("Forage: deliver stick");
									// GOAL is sent on entry and again on every step, so the homing
									// target is renewed throughout delivery.
									_homing.send(GOAL);
								}
								
								protected void exec() {
									Byte s = _gripperStatus.peek();
									// Any gripper status other than ST_CARRYING ends delivery.
									if (s != Gripper.ST_CARRYING) {
										transition(IDLE);
										return;
									}
									
									_homing.send(GOAL);
									
									double[] pos = gps.getValues();
									// A fresh random radius below GOAL_R each step spreads the
									// release points around GOAL.
									if (dist((float)pos[0], (float)pos[2], GOAL.x, GOAL.z)
											<= Misc.GOAL_R*Misc.RANDOM.nextFloat()) {
										transition(RELEASE);
									}
								}
							};
			
	private final FSM.State RELEASE = 
									new FSM.State() {
										protected void entry() {
											System.out.println("Forage: release stick");
											_gripperCmd.send(Gripper.CMD_RELEASE);
											// exec runs on entry so the stop command goes out in
											// the same step the release starts.
											exec();
										}
										
										protected void exec() {
											_drive.send(new Speed(0, 0));
											
											Byte s = _gripperStatus.peek();
											if (s == Gripper.ST_IDLE) {
												transition(DEPART);
											}
										}
									};
														
	private final FSM.State DEPART =
										new FSM.State() {
											protected void entry() {
												System.out.println("Forage: depart");
												_depart.send(GOAL);
											}
											
											protected void exec() {
												_depart.send(GOAL);
												
												double[] pos = gps.getValues();
												// Leaving the 0.36 radius ends DEPART; this radius
												// is wider than IDLE's 0.234 guard.
												if (dist((float)pos[0], (float)pos[2], GOAL.x, GOAL.z) > 0.36f) {
													transition(IDLE);
												}
											}
										};
}
