/*
 * Runs the Scheduler against the test Robot and counts how often behaviors are initialised and
 * stepped. Each test sets the webots.steps system property to the number of control steps it
 * expects the run to last, and then checks that every behavior was stepped exactly that many
 * times.
 */
package bcn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Collections;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.junit.After;
import org.junit.Test;

import com.cyberbotics.webots.controller.Robot;

public class SchedulerTest {

	static class Counter extends Behavior {
		int inits, steps;
		public void init() { inits++; }
		public void step() { steps++; }
	}

	/**
	 * The property is global to the JVM; clearing it keeps one test's step count from leaking into
	 * the next.
	 */
	@After
	public void clearSteps() {
		System.clearProperty("webots.steps");
	}

	@Test
	public void stepsEveryBehaviorOncePerControlStepUntilTheRobotStops() {
		System.setProperty("webots.steps", "5");
		Counter a = new Counter(), b = new Counter(), c = new Counter();
		Scheduler s = new Scheduler(new Robot(), 32, new Random(0), a, b);
		s.add(c);
		// A behavior added after construction is initialised by add itself, before run starts.
		assertEquals(1, c.inits);
		s.run();
		assertEquals(1, a.inits);
		assertEquals(5, a.steps);
		assertEquals(5, b.steps);
		assertEquals(5, c.steps);
	}

	/**
	 * The timeout makes the test fail rather than hang if a throwing step stalls the run; the
	 * other behavior must still get all three of its steps.
	 */
	@Test(timeout = 10000)
	public void aThrowingStepEndsOnlyItsOwnStep() {
		System.setProperty("webots.steps", "3");
		Counter a = new Counter();
		Behavior failing = new Behavior() {
			public void step() { throw new IllegalStateException("failing step"); }
		};
		new Scheduler(new Robot(), 32, new Random(0), a, failing).run();
		assertEquals(3, a.steps);
	}

	@Test
	public void thePoolThreadsEndWithTheRun() throws InterruptedException {
		System.setProperty("webots.steps", "2");
		final Set<Thread> threads = Collections.synchronizedSet(new HashSet<Thread>());
		Behavior recorder = new Behavior() {
			public void step() { threads.add(Thread.currentThread()); }
		};
		new Scheduler(new Robot(), 32, new Random(0), recorder).run();
		// Every thread that ran a step must have ended soon after run returns; join waits up to
		// five seconds for each one.
		for (Thread t : threads) {
			t.join(5000);
			assertFalse(t.isAlive());
		}
	}

	@Test
	public void removedBehaviorIsNoLongerStepped() {
		System.setProperty("webots.steps", "3");
		Counter a = new Counter(), b = new Counter();
		Scheduler s = new Scheduler(new Robot(), 32, new Random(0), a, b);
		s.remove(a);
		s.run();
		assertEquals(0, a.steps);
		assertEquals(3, b.steps);
	}
}
