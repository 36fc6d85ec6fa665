/*
 * Drives a gripper made of one lift servo and two finger servos through an eight-state machine.
 * Each step, step reads the latest command from _cmd and calls fsm.exec to run the current state.
 * A state's entry sets servo targets, and its exec checks servo positions, finger force feedback
 * and the command to choose the next state. A pick command runs idle, lower, close, lift and
 * carry; a release command runs lower, open and lift back to idle. Each state sends a status code
 * on _status, and a failed grab or a dropped object diverts to opening.
 */
package foraging;

import com.cyberbotics.webots.controller.Servo;

import torrarix.Gripper_stub;

/**Implements the gripper model for the Gripper module.
 */
public class Gripper extends Gripper_stub
{
	/**
	 * Command codes compared against the value read from _cmd.
	 */
	public static final byte CMD_PICK_UP = 0;
	public static final byte CMD_RELEASE = 1;
	
	/**
	 * Status codes sent on _status; PICKING covers lowering, closing and lifting, RELEASING covers
	 * lowering, opening and lifting back.
	 */
	public static final byte ST_IDLE = 0;     //Gripper is idle
	public static final byte ST_CARRYING = 1; //Gripper is carrying an object
	public static final byte ST_PICKING = 2;  //Gripper is trying to pick an object
	public static final byte ST_RELEASING = 3;//Gripper is trying to release an object

	//===========================| Constant Definitions |=========================
	
	private static final float POS_LIFT_UP     = -1.4f;
	/**
	 * isDown and isUp accept the lift within 0.01 of these targets, while isOpen and isClosed
	 * accept the left finger within 0.002.
	 */
	private static final float POS_LIFT_DOWN   = 0.0f;
	private static final float POS_GRIP_OPEN   = 0.029f;
	private static final float POS_GRIP_CLOSED = 0.001f;
	
	//=============================| Fields |===================================

	private final Servo liftGrip, leftGrip, rightGrip;
	private final FSM fsm;
	/**
	 * Boxed so it can hold null when no command arrived this step.
	 */
	private Byte cmd;

	//======================| Constructor, Initializer and Updater |============
	
	public Gripper(Servo liftGrip, Servo leftGrip, Servo rightGrip)
	{
		this.liftGrip = liftGrip;
		this.leftGrip = leftGrip;
		this.rightGrip = rightGrip;
		// The state fields are filled by their initializers before this constructor body runs, so
		// none of the states passed here is null.
		this.fsm = new FSM(IDLE, DOWN_PICK, CLOSE, UP_PICK, CARRY, DOWN_REL, OPEN, UP_REL);
		this.cmd = null;
	}

	@Override
	public void init()
	{
		fsm.init();
	}

	@Override
	public void step()
	{
		// Read once per step so every check made during this step sees the same command.
		cmd = _cmd.get();
		fsm.exec();
	}

	//======================| State Machine |====================================
	//Helper methods
	private boolean cmdPick() {return (cmd != null) && (cmd == CMD_PICK_UP);}
	/**
	 * The null check comes first because comparing a null Byte with a byte would throw when
	 * unboxing.
	 */
	private boolean cmdRel() {return (cmd != null) && (cmd == CMD_RELEASE);}
	private boolean isDown() {return Math.abs( liftGrip.getPosition() - POS_LIFT_DOWN ) < 0.01;}
	private boolean isUp() {return Math.abs( liftGrip.getPosition() - POS_LIFT_UP ) < 0.01;}
	private boolean isClosed() {return Math.abs( leftGrip.getPosition() - POS_GRIP_CLOSED ) < 2*0.001;}
	private boolean isOpen() {return Math.abs( leftGrip.getPosition() - POS_GRIP_OPEN ) < 2*0.001;}
	/**
	 * True when the left finger's force feedback is above -1, meaning it is not squeezing
	 * anything; for example -0.5 gives true and -6 gives false.
	 */
	private boolean fail() {return leftGrip.getMotorForceFeedback() > -1;}
	
	//Gripper states
	private final FSM.State IDLE = new FSM.State(){
		@Override
		protected void entry()
		{
			System.out.println("Gripper: idle");
			_status.send(ST_IDLE);
		}

		@Override
		protected void exec()
		{
			if (cmdPick())
				transition(DOWN_PICK);
			else
				_status.send(ST_IDLE);
		}
	};
	
	private final FSM.State DOWN_PICK = new FSM.State(){
		@Override
		protected void entry()
		{
			System.out.println("Gripper: move down");
			liftGrip.setPosition(POS_LIFT_DOWN);
			_status.send(ST_PICKING);
		}

		@Override
		protected void exec()
		{
			if (cmdRel())
				transition(UP_REL);
			else if (isDown())
				transition(CLOSE);
			else
				_status.send(ST_PICKING);
		}
	};
	
	private final FSM.State CLOSE = new FSM.State(){
		// Smoothed running average of the left finger force, seeded from the reading taken on
		// entry.
		private float avg;
		@Override
		protected void entry()
		{
			System.out.println("Gripper: close");
			leftGrip.setPosition(POS_GRIP_CLOSED);
			rightGrip.setPosition(POS_GRIP_CLOSED);
			avg = (float) leftGrip.getMotorForceFeedback();
			_status.send(ST_PICKING);
		}

		@Override
		protected void exec()
		{
			final float RATIO = 0.6f;
			float force = (float) leftGrip.getMotorForceFeedback();
			// Example: with avg -4 and force -6, avg becomes 0.6*-6 + 0.4*-4 = -5.2, the gap is
			// 0.8 (under 2) and force is under -5, so the grip is settled and it lifts.
			avg = RATIO*force + (1 - RATIO)*avg;
			// Checked first, so a fully closed empty grip opens even if other conditions hold.
			if (isClosed() && fail())
			{
				System.out.println("Gripper: no object grabbed!");
				transition(OPEN);	
			}
			else if (cmdRel())
				transition(OPEN);
			else if (Math.abs(force - avg) < 2 && force < -5)
				transition(UP_PICK);
			else
				_status.send(ST_PICKING);
		}
	};
	
	private final FSM.State UP_PICK = new FSM.State(){
		@Override
		protected void entry()
		{
			System.out.println("Gripper: lift up");
			liftGrip.setPosition(POS_LIFT_UP);
			_status.send(ST_PICKING);
		}

		@Override
		protected void exec()
		{
			// The drop check outranks a release command.
			if (fail())
			{
				System.out.println("Gripper: the object has fallen!");
				transition(OPEN);
			}
			else if (cmdRel())
				transition(DOWN_REL);
			else if (isUp())
				transition(CARRY);
			else
				_status.send(ST_PICKING);
		}
	};
	
	private final FSM.State CARRY = new FSM.State(){
		@Override
		protected void entry()
		{
			System.out.println("Gripper: carry");
			_status.send(ST_CARRYING);
		}

		@Override
		protected void exec()
		{
			if (fail())
			{
				System.out.println("Gripper: the object has fallen!");
				transition(OPEN);
			}
			else if (cmdRel())
				transition(DOWN_REL);
			else
				_status.send(ST_CARRYING);
		}
	};
	
	private final FSM.State DOWN_REL = new FSM.State(){
		@Override
		protected void entry()
		{
			System.out.println("Gripper: move down");
			liftGrip.setPosition(POS_LIFT_DOWN);
			_status.send(ST_RELEASING);
		}

		@Override
		protected void exec()
		{
			// A pick command while lowering to release lifts again without opening.
			if (fail())
			{
				System.out.println("Gripper: the object has fallen!");
				transition(OPEN);
			}
			else if (cmdPick())
				transition(UP_PICK);
			else if (isDown())
				transition(OPEN);
			else
				_status.send(ST_RELEASING);
		}
	};
	
	private final FSM.State OPEN = new FSM.State(){
		@Override
		protected void entry()
		{
			System.out.println("Gripper: open");
			leftGrip.setPosition(POS_GRIP_OPEN);
			rightGrip.setPosition(POS_GRIP_OPEN);
			_status.send(ST_RELEASING);
		}

		@Override
		protected void exec()
		{
			// A pick command while opening closes again without moving the lift.
			if (cmdPick())
				transition(CLOSE);
			else if (isOpen())
				transition(UP_REL);
			else
				_status.send(ST_RELEASING);
		}
	};
	
	private final FSM.State UP_REL = new FSM.State(){
		@Override
		protected void entry()
		{
			System.out.println("Gripper: lift up");
			liftGrip.setPosition(POS_LIFT_UP);
			_status.send(ST_RELEASING);
		}

		@Override
		protected void exec()
		{
			if (cmdPick())
				transition(DOWN_PICK);
			else if (isUp())
				transition(IDLE);
			else
				_status.send(ST_RELEASING);
		}
	};	
}
