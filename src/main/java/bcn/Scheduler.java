package bcn;

import com.cyberbotics.webots.controller.Robot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * <tt>Scheduler</tt> handles calling of each <tt>Behavior</tt>'s step() method at every control
 * input step. This implementation also shuffles the order in which the step() methods are called
 * for each control step. <tt>Behavior</tt>s are initialized when they are added to the scheduler.
 */
public class Scheduler {
	
	/**
	 * The <tt>BehaviorTask</tt> encapsulates a <tt>Behavior</tt> into an executeable task for a
	 * ThreadPool to handle.
	 */
	private class BehaviorTask implements Runnable {
		
		private final Behavior behavior;
		/**
		 * The latch is replaced every round before the task is submitted.
		 */
		private CountDownLatch latch;
		
		/**
		 * Initializes a task with a <tt>Behavior</tt>
		 * @param behavior associated with this task
		 */
		public BehaviorTask(Behavior behavior) {
			this.behavior = behavior;
		}
		
		/**
		 * Sets current CountDownLatch to be used by the scheduler
		 */
		public void setLatch(CountDownLatch latch) {
			this.latch = latch;
		}
		
		@Override
		public void run() {
			try { behavior.step(); }		// Run Behavior
			finally { latch.countDown(); }	// Release the latch, even when the step throws
		}
		
	}
	
	private final ArrayList<Behavior> behaviors;
	private final ArrayList<BehaviorTask> tasks;
	private final Robot robot;
	private final int controlStep;
	private final Random rnd;
	
	/**
	 * Initializes the scheduler for a given robot and its controlStep.
	 * @param robot The robot that this <tt>Scheduler</tt> controls
	 * @param controlStep The control step declared by the robot
	 * @param rnd The random generator used to shuffle the order in which the step() methods are
	 * called at each control step.
	 */
	public Scheduler(Robot robot, int controlStep, Random rnd) {
		behaviors = new ArrayList<Behavior>();
		tasks = new ArrayList<BehaviorTask>();
		this.robot = robot;
		this.controlStep = controlStep;
		this.rnd = rnd;
	}
	
	/**
	 * Creates a <tt>Scheduler</tt> with its initial list of behaviors
	 * @param robot The robot that this <tt>Scheduler</tt> controls
	 * @param controlStep The control step declared by the robot
	 * @param rnd The random generator used to shuffle the order in which the step() methods are
	 * called at each control step.
	 * @param behaviors list that this <tt>Scheduler</tt> should monitor
	 */
	public Scheduler(Robot robot, int controlStep, Random rnd, Behavior... behaviors) {
		this(robot, controlStep, rnd);
		add(behaviors);
	}
	
	/**
	 * Adds a new <tt>Behavior</tt> for the scheduler to control
	 * @param behavior associated with this <tt>Behavior</tt> to be added to the scheduler
	 */
	public synchronized void add(Behavior behavior) {
		// init runs under the scheduler lock, so it never overlaps a round in progress.
		behaviors.add(behavior);
		tasks.add(new BehaviorTask(behavior));
		behavior.init();
	}
	
	/**
	 * Adds multiple new behaviors to the scheduler
	 * @param behaviors list of behaviors to be added to the scheduler
	 */
	public synchronized void add(Behavior... behaviors) {
		// A behavior passed twice gets two tasks and is stepped twice per round.
		this.behaviors.addAll(Arrays.asList(behaviors));
		for(Behavior b:behaviors) {
			tasks.add(new BehaviorTask(b));
			b.init();
		}
	}
	
	/**
	 * Removes a <tt>Behavior</tt> from scheduler control
	 * @param behavior associated with this <tt>Behavior</tt> to be removed from the scheduler
	 */
	public synchronized void remove(Behavior behavior) {
		// remove blocks until the current round ends. Only one entry and one task are removed for
		// a duplicated behavior.
		int id = behaviors.indexOf(behavior);
		if(id >= 0) {
			behaviors.remove(id);
			// Tasks are shuffled every step, so look up the task by its behavior
			for(int i=0; i<tasks.size(); i++) {
				if(tasks.get(i).behavior == behavior) {
					tasks.remove(i);
					break;
				}
			}
		}
	}
	
	/**
	 * Performs each <tt>Behavior</tt>'s step() for every control step. When synchronizing the
	 * behaviors, we are exploiting our system's thread level parallelism, while preserving the
	 * reactive structure and logic defined by the models.
	 */
	public void run() {
		// Create a ThreadPool with as many threads as there are cores on the system
		ExecutorService pool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
		
		// Latch based thread synchronization pattern
		while((robot.step(controlStep) != -1)) {
			// The lock is held for the whole round, so add and remove cannot change the task list
			// while it is iterated or while tasks are still running.
			synchronized(this) {
				// Only the submission order is shuffled. With more than one pool thread, steps
				// still run concurrently, and the same seeded rnd repeats the same sequence of
				// orders.
				Collections.shuffle(tasks, rnd);				// Shuffle the tasks
				// One count per task means await returns only after every step of this round has
				// finished. With no tasks it returns immediately.
				CountDownLatch latch = new CountDownLatch(tasks.size());	// Create a latch

				for(BehaviorTask t:tasks) {
					// The latch must be set before execute, because submission makes it visible to
					// the pool thread that runs the task.
					t.setLatch(latch);	// Register this round's latch with the task
					pool.execute(t);	// Execute the task
				}

				// If interrupted, the trace is printed and the loop moves to the next robot step.
				try { latch.await(); }
				catch(InterruptedException ex) { ex.printStackTrace(); }
			}
		}
		pool.shutdown();
	}

}
