package foraging;

import torrarix.Wander_stub;

/**Implements the wander model for the Wander module.
 * 
 * It leaves predominance when it isn't the winner (it's stateful,
 * a reset makes it forget what it was doing through FSM).
 */
public class Wander extends Wander_stub
{
	//=============================| Constants |================================
	
	//Time ranges (tenths of a second)
	private static final int FORWARD_MIN_DSECS = 10;
	/**
	 * Bounds are inclusive; callers add 1 because rndRange excludes its upper bound.
	 */
	private static final int FORWARD_MAX_DSECS = 50;
	private static final int TURN_MIN_DSECS = 3;
	private static final int TURN_MAX_DSECS = 15;
	
	//=============================| Fields |===================================
	
	private final FSM fsm;
	private final int id;
	
	//======================| Constructor, Initializer and Updater |============
	
	public Wander(int coordID)
	{
		this.fsm = new FSM(FORWARD, TURN);
		this.id = coordID;
	}
	
	@Override
	public void init()
	{
		fsm.init();
	}
	
	@Override
	public void step()
	{
		Integer winnerId = _winner.peek();
		// Runs when no winner is announced or when this module won. Otherwise the reset makes the
		// next win start over from the first state.
		if( winnerId == null || (winnerId == id) )
		{
			fsm.exec();
		}
		else
		{
			//not selected, give up drive (FSM reset)
			fsm.reset();
		}
	}
	
	//======================| State Machine |====================================
	//No helper methods
	
	//Wander states
	private final FSM.State FORWARD = new FSM.State(){
		private int wait;
		
		@Override
		protected void entry()
		{
			// 10 to 50 tenths become 1000 to 5000 ms, which is 31 to 156 control steps.
			wait = Misc.steps(100 * Misc.rndRange(FORWARD_MIN_DSECS, FORWARD_MAX_DSECS+1));
			_drive.send( new Drive.Speed(1.0f, 1.0f) );
		}
		
		@Override
		protected void exec()
		{
			// Decremented before the check, so the state lasts exactly wait steps.
			--wait;
			if(wait <= 0)
				transition(TURN);
			else
				_drive.send( new Drive.Speed(1.0f, 1.0f) );						
		}
	};
	
	private final FSM.State TURN = new FSM.State(){
		private boolean left;
		private int wait;
		
		@Override
		protected void entry()
		{
			// 3 to 15 tenths become 300 to 1500 ms, which is 9 to 46 steps. The side is chosen
			// once per turn.
			wait = Misc.steps(100 * Misc.rndRange(TURN_MIN_DSECS, TURN_MAX_DSECS+1));
			left = Misc.RANDOM.nextBoolean();
			_drive.send( new Drive.Speed((left)?0:1, (left)?1:0) );
		}
		
		@Override
		protected void exec()
		{
			--wait;
			if(wait <= 0)
				transition(FORWARD);
			else 
				_drive.send( new Drive.Speed((left)?0:1, (left)?1:0) );
		}
	};
}
