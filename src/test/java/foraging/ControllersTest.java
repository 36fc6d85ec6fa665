package foraging;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ControllersTest extends StandInTest {

	@Test
	public void wanderGoesStraightThenTurnsAndAvoidsObstacles() {
		set("steps", 200);
		String free = output(() -> new CtrlWander().setupAndRun());
		// Each captured output is also the assertion message, so a failure shows the whole run.
		assertTrue(free, free.contains("speed 1000.0 1000.0"));
		assertTrue(free, free.contains("speed 1000.0 0.0") || free.contains("speed 0.0 1000.0"));

		set("steps", 10);
		set("ds2", 900);
		set("ds3", 900);
		// This run keeps the first run's other readings; only steps changes, and ds2 and ds3 now
		// read 900.
		String blocked = output(() -> new CtrlWander().setupAndRun());
		assertTrue(blocked, blocked.contains("speed 1000.0 -1000.0") || blocked.contains("speed -1000.0 1000.0"));
	}

	@Test
	public void wanderRechargeHeadsForTheChargerOnALowBattery() {
		set("steps", 10);
		set("battery", 20);
		set("gps", "0,0,0");
		set("compass", "1,0,0");
		String low = output(() -> new CtrlWanderRecharge().setupAndRun());
		assertTrue(low, low.contains("Recharge: recharge"));
		assertTrue(low, low.contains("speed 1000.0 -409.66"));

		set("battery", 100);
		String full = output(() -> new CtrlWanderRecharge().setupAndRun());
		assertFalse(full, full.contains("Recharge: recharge"));
	}

	@Test
	public void wanderRechargeForagePicksUpAndDeliversAStick() {
		set("steps", 30);
		set("gps", "-0.5,0,0.5");
		set("compass", "0,0,1");
		set("camera", "000000,ff0000,000000");
		set("ds2", 705);
		set("ds3", 705);
		set("left grip.force", -8);
		String out = output(() -> new CtrlWanderRechargeForage().setupAndRun());
		assertTrue(out, out.contains("Forage: pick up stick"));
		assertTrue(out, out.contains("Gripper: carry"));
		assertTrue(out, out.contains("Forage: deliver stick"));

		set("left grip.force", 0);
		out = output(() -> new CtrlWanderRechargeForage().setupAndRun());
		assertTrue(out, out.contains("Gripper: no object grabbed!"));
		assertFalse(out, out.contains("Forage: deliver stick"));
	}
}
