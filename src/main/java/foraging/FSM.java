/*
 * Minimal finite-state machine. The first constructor argument is the initial state: init enters
 * it, and exec runs the current state's exec. A transition runs exit on the old state, then entry
 * on the new one. Each State keeps a back-reference to the last FSM built with it, and its
 * transition helper goes through that reference.
 */
package foraging;

public class FSM {

	public abstract static class State {

		private FSM fsm;

		protected void entry() {}
		protected void exec() {}
		protected void exit() {}

		protected void transition(State target) { fsm.transition(target); }
	}

	private State state;
	private State[] states;

	public FSM(State ... states) {
		if (states.length < 1) {
			throw new IllegalArgumentException("Each FSM must have at least one state.");
		}

		this.states = states;
		for (State s : states) { s.fsm = this; }
	}

	public State currentState() { return state; }

	public void init() {
		state = states[0];
		state.entry();
	}

	public void exec() { state.exec(); }

	public void reset() { transition(states[0]); }

	/**
	 * Targets are checked by identity against the states array. An entry that itself transitions
	 * nests a second exit and entry before this call returns.
	 */
	private void transition(State target) {
		if (!contains(target)) {
			throw new IllegalArgumentException("The target state is not part of this FSM.");
		}

		state.exit();
		state = target;
		state.entry();
	}

	private boolean contains(State state) {
		for (State s : states) {
			if (s == state) return true;
		}
		return false;
	}
}
