/*
 * Tests the foraging behaviors one at a time on the devices of StandInTest's robot. Each test sets
 * device readings with set, feeds input ports directly, steps the behavior and reads its outputs
 * from sink buffers. output captures what a call prints, so the messages of state changes can be
 * checked. Within a test the readings persist until set again, so the order of set calls and steps
 * matters.
 */
package foraging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.cyberbotics.webots.controller.Compass;
import com.cyberbotics.webots.controller.GPS;

import bcn.InputBuffer;
import foraging.Detect.Detected;
import foraging.Drive.Speed;

public class BehaviorsTest extends StandInTest {

	/**
	 * These fields are taken from the shared robot, so set("gps", ...) and set("compass", ...)
	 * change what these devices read.
	 */
	private final GPS gps = robot.getGPS("gps");
	private final Compass compass = robot.getCompass("compass");

	@Test
	public void avoidTurnsInPlaceWhenBlockedAhead() {
		Avoid avoid = new Avoid(distanceSensors());
		InputBuffer<Speed> drive = sink(avoid.get_drive());
		// A reading of 900 on ds2 means blocked ahead: the two wheel speeds have magnitude 1 and
		// opposite signs, a turn in place.
		avoid.init();
		set("ds2", 900);
		avoid.step();
		Speed s = drive.get();
		assertEquals(1, Math.abs(s.left), 0);
		assertEquals(-s.left, s.right, 0);
	}

	@Test
	public void avoidSteersAwayFromASideObstacleThenEscapes() {
		Avoid avoid = new Avoid(distanceSensors());
		InputBuffer<Speed> drive = sink(avoid.get_drive());
		avoid.init();
		set("ds0", 500);
		avoid.step();
		// On the 15..1000 range, 500 scales to (500 - 15) / 985 ≈ 0.492, so the expected speeds
		// are 1 and 1 - 2·0.492 ≈ 0.015. Once ds0 clears, both speeds are 1 again.
		assertSpeed(1, 1 - 2 * Misc.stdRange(500, 15, 1000), drive.get());
		set("ds0", 0);
		avoid.step();
		assertSpeed(1, 1, drive.get());
	}

	@Test
	public void avoidEscapesFromAnObstacleBehind() {
		Avoid avoid = new Avoid(distanceSensors());
		InputBuffer<Speed> drive = sink(avoid.get_drive());
		avoid.init();
		set("ds6", 500);
		avoid.step();
		// An obstacle seen only on ds6 leaves both speeds at 1.
		assertSpeed(1, 1, drive.get());
	}

	private Gripper gripper() {
		return new Gripper(robot.getServo("servo"), robot.getServo("left grip"), robot.getServo("right grip"));
	}

	/**
	 * Steps the gripper the given number of times and joins the status sent after each step, one
	 * digit per step.
	 */
	private static String statuses(Gripper gripper, InputBuffer<Byte> status, int steps) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < steps; i++) {
			gripper.step();
			s.append(status.get());
		}
		return s.toString();
	}

	@Test
	public void gripperPicksUpCarriesAndReleases() {
		set("left grip.force", -8);
		// The left grip force of -8 set just above is what lets the grab hold something; the next
		// test leaves it unset and the grab fails.
		Gripper gripper = gripper();
		InputBuffer<Byte> status = sink(gripper.get_status());
		gripper.init();
		// init sends the idle status once, before any command.
		assertEquals(Gripper.ST_IDLE, (byte) status.get());
		gripper.get_cmd().put(Gripper.CMD_PICK_UP);
		// down, close, lift up, carry, carry
		assertEquals("22211", statuses(gripper, status, 5));
		gripper.get_cmd().put(Gripper.CMD_RELEASE);
		// down, open, lift up, idle
		assertEquals("3330", statuses(gripper, status, 4));
	}

	@Test
	public void gripperThatGrabsNothingOpensAgain() {
		Gripper gripper = gripper();
		InputBuffer<Byte> status = sink(gripper.get_status());
		gripper.init();
		status.get();
		gripper.get_cmd().put(Gripper.CMD_PICK_UP);
		// With nothing grabbed, two picking steps are followed by two releasing steps and then
		// idle, and a message is printed.
		String out = output(() -> assertEquals("22330", statuses(gripper, status, 5)));
		assertTrue(out, out.contains("Gripper: no object grabbed!"));
	}

	@Test
	public void gripperOpensWhenTheCarriedObjectFalls() {
		set("left grip.force", -8);
		Gripper gripper = gripper();
		InputBuffer<Byte> status = sink(gripper.get_status());
		gripper.init();
		status.get();
		gripper.get_cmd().put(Gripper.CMD_PICK_UP);
		assertEquals("2221", statuses(gripper, status, 4));
		set("left grip.force", 0);
		// When the force drops to 0 while carrying, the very next status is releasing, and the
		// fall is printed.
		String out = output(() -> assertEquals("3", statuses(gripper, status, 1)));
		assertTrue(out, out.contains("Gripper: the object has fallen!"));
	}

	@Test
	public void forageFindsPicksUpDeliversReleasesAndDeparts() {
		Forage forage = new Forage(distanceSensors(), gps);
		InputBuffer<Speed> drive = sink(forage.get_drive());
		InputBuffer<Byte> cmd = sink(forage.get_gripperCmd());
		InputBuffer<Location> homing = sink(forage.get_homing());
		InputBuffer<Location> depart = sink(forage.get_depart());
		set("gps", "0.4,0,0.1");
		forage.init();
		// At the start position, init and the first step both send Misc.GOAL on depart.
		assertEquals(Misc.GOAL, depart.get());
		forage.step();
		assertEquals(Misc.GOAL, depart.get());

		// Far from the goal: idle, turning toward a stick on the left.
		set("gps", "-0.5,0,0.5");
		forage.step();
		// The stick is seen only in the left third, so the wheels turn toward it at -0.4 and 0.4.
		forage.get_detected().put(new Detected(0.5f, 0, 0));
		forage.step();
		assertSpeed(-0.4f, 0.4f, drive.get());

		// A stick ahead with both front sensors clear: approach at full speed.
		forage.get_detected().put(new Detected(0, 0.5f, 0));
		forage.step();
		assertSpeed(1, 1, drive.get());

		// Both front sensors at the target reading: pick up.
		set("ds2", 705);
		set("ds3", 705);
		// With ds2 and ds3 both at 705, this step sends gripper command 0; its drive output is
		// read and discarded.
		forage.get_detected().put(new Detected(0, 0.5f, 0));
		forage.step();
		drive.get();
		assertEquals(0, (byte) cmd.get());

		// The gripper status is fed by hand here, picking and then carrying, after which Forage
		// prints that it delivers and sends Misc.GOAL on homing.
		forage.get_gripperStatus().put(Gripper.ST_PICKING);
		forage.step();
		forage.get_gripperStatus().put(Gripper.ST_CARRYING);
		String out = output(forage::step);
		assertTrue(out, out.contains("Forage: deliver stick"));
		assertEquals(Misc.GOAL, homing.get());

		// At the goal: release, then depart once the gripper is idle.
		set("gps", "0.4,0,0");
		forage.step();
		// At the goal it sends command 1, and once the gripper reports idle it prints that it
		// departs.
		assertEquals(1, (byte) cmd.get());
		forage.get_gripperStatus().put(Gripper.ST_IDLE);
		out = output(forage::step);
		assertTrue(out, out.contains("Forage: depart"));
	}

	@Test
	public void forageGoesBackToIdleWhenThePickUpFails() {
		// The pick-up fails when the gripper goes from picking back to idle without ever carrying,
		// and Forage prints that it returns to idle.
		Forage forage = new Forage(distanceSensors(), gps);
		set("gps", "-0.5,0,0.5");
		set("ds2", 705);
		set("ds3", 705);
		forage.init();
		forage.step();
		forage.get_detected().put(new Detected(0, 0.5f, 0));
		forage.step();
		forage.get_gripperStatus().put(Gripper.ST_PICKING);
		forage.step();
		forage.get_gripperStatus().put(Gripper.ST_IDLE);
		String out = output(forage::step);
		assertTrue(out, out.contains("Forage: idle"));
	}

	@Test
	public void detectReportsEachThirdAtOrAboveTheThreshold() {
		set("camera", "ff0000,808080,808080,ff0000,804000,808080,808080,808080,804100");
		// The nine pixels split into left, front and right thirds. A third reports the fraction of
		// its pixels that count only at or above the threshold, and 0 otherwise, so here only the
		// front reports 2/3. When no third reaches the threshold, as with the next two images,
		// nothing is sent.
		Detect detect = new Detect(robot.getCamera("camera"));
		InputBuffer<Detected> detected = sink(detect.get_detected());
		detect.step();
		Detected d = detected.get();
		assertEquals(0, d.left, 0);
		assertEquals(2 / 3f, d.front, 1e-6);
		assertEquals(0, d.right, 0);

		set("camera", "ff0000,808080,808080,808080,808080,808080,808080,808080,808080");
		detect.step();
		assertNull(detected.get());

		set("camera", "000000,000000,000000,000000,000000,000000,000000,000000,000000");
		detect.step();
		assertNull(detected.get());
	}

	@Test
	public void attractStopsTurnsInPlaceAndSteers() {
		Attract attract = new Attract(gps, compass);
		InputBuffer<Speed> drive = sink(attract.get_drive());
		set("compass", "0,0,1");
		Location target = new Location(0.4f, 0);

		set("gps", "0.41,0,0.01");
		attract.get_attractor().put(target);
		// At 0.41, 0.01 the robot is about 0.014 from the target and both wheels stop. From the
		// origin it turns in place at 1 and -1. From 0.5, 0.1 it steers with speeds 1 and 0.5.
		attract.step();
		assertSpeed(0, 0, drive.get());

		set("gps", "0,0,0");
		attract.get_attractor().put(target);
		attract.step();
		assertSpeed(1, -1, drive.get());

		set("gps", "0.5,0,0.1");
		attract.get_attractor().put(target);
		attract.step();
		assertSpeed(1, 0.5f, drive.get());
	}

	@Test
	public void repulseTurnsInPlaceAndSteersAway() {
		Repulse repulse = new Repulse(gps, compass);
		InputBuffer<Speed> drive = sink(repulse.get_drive());
		set("compass", "0,0,1");
		Location source = new Location(0.4f, 0);

		set("gps", "0.5,0,0");
		repulse.get_repulsor().put(source);
		// Next to the source it turns in place; from 0.3, -0.1 it steers away with speeds 1 and
		// 0.5.
		repulse.step();
		assertSpeed(1, -1, drive.get());

		set("gps", "0.3,0,-0.1");
		repulse.get_repulsor().put(source);
		repulse.step();
		assertSpeed(1, 0.5f, drive.get());
	}

	@Test
	public void rechargeStartsBelowTheThresholdAndStopsAbove99Point5() {
		Recharge recharge = new Recharge(robot, gps);
		InputBuffer<Location> homing = sink(recharge.get_homing());
		set("gps", "0.4,0,0.3");
		set("battery", 31);
		// Whatever init and the first step print is captured, so it does not reach the console.
		output(() -> { recharge.init(); recharge.step(); });
		assertNull(homing.get());

		set("battery", 29);
		String out = output(recharge::step);
		assertTrue(out, out.contains("Recharge: recharge"));
		// Below the threshold the behavior starts recharging and keeps sending Misc.CHARGER on
		// homing. It continues at 99.5 and stops, sending nothing, at 99.6.
		assertEquals(Misc.CHARGER, homing.get());

		set("battery", 99.5);
		recharge.step();
		assertEquals(Misc.CHARGER, homing.get());
		set("battery", 99.6);
		out = output(recharge::step);
		assertTrue(out, out.contains("Recharge: idle"));
		assertNull(homing.get());

		// Far from the charger the threshold rises with the distance.
		set("gps", "2.6,0,0.3");
		set("battery", 99);
		out = output(recharge::step);
		assertTrue(out, out.contains("Recharge: recharge"));
	}

	@Test
	public void wanderStartsOverWhenAnotherBehaviorWins() {
		Wander wander = new Wander(1);
		InputBuffer<Speed> drive = sink(wander.get_drive());
		wander.init();
		Speed s = drive.get();
		// The loop steps until wander sends unequal wheel speeds, a turn. A winner of 0 on its
		// winner port then makes it start over, straight ahead at 1 and 1.
		while (s.left == s.right) {
			wander.step();
			s = drive.get();
		}
		wander.get_winner().put(0);
		wander.step();
		assertSpeed(1, 1, drive.get());
	}

	@Test(expected = IllegalArgumentException.class)
	public void fsmRefusesAStateThatIsNotItsOwn() {
		// other belongs to a second FSM, so the first FSM's transition to it must throw
		// IllegalArgumentException when exec runs.
		final FSM.State other = new FSM.State() { };
		new FSM(other);
		FSM fsm = new FSM(new FSM.State() {
			protected void exec() { transition(other); }
		});
		fsm.init();
		fsm.exec();
	}

	@Test
	public void miscConvertsTimesRangesAnglesAndDistances() {
		// steps rounds a time down to whole control steps: 100 gives 3 and 31 gives 0.
		assertEquals(3, Misc.steps(100));
		assertEquals(0, Misc.steps(31));
		// stdRange maps a value onto 0..1 and clips it, so 12 on 0..10 gives 1; clipRange only
		// clips. stdAngle brings an angle into (-π, π], so 4 becomes 4 - 2π and -π becomes π. dist
		// is the straight-line distance, 5 for the 3-4 triangle.
		assertEquals(0.5f, Misc.stdRange(5, 0, 10), 0);
		assertEquals(1f, Misc.stdRange(12, 0, 10), 0);
		assertEquals(-1f, Misc.clipRange(-3, -1, 1), 0);
		assertEquals(4 - 2 * (float) Math.PI, Misc.stdAngle(4), 1e-6);
		assertEquals((float) Math.PI, Misc.stdAngle(-(float) Math.PI), 1e-6);
		assertEquals(5f, Misc.dist(0, 0, 3, 4), 0);
	}
}
