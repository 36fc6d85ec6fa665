package bcn;

/**
 * <tt>Behavior</tt> is the root class for all behaviors in the Behavioral Computation Notation. 
 * Every class in a Behavioral Computation Network inherits from behavior. Subclasses of <tt>Behavior</tt>
 * are defined as concurrent entities. Each <tt>Behavior</tt> manages its own input ports and is
 * considered autonomous. Whether <tt>Behavior</tt>s are instantiated, composed into Behavioral
 * Computation, or scheduled is entirely up to implementations.
 * 
 * <p> The initial implementations of <tt>Behavior</tt>s will be based on the idea that Computation is
 * the transformation on one or more inputs as a function of time to an output.
 */
public abstract class Behavior {
	
	/**
	 * Initializes a <tt>Behavior</tt>. This usually includes, but not limited to, creating the
	 * behavior's input ports and activating its thread (if any).
	 */
	public void init() { }
	
	/**
	 * A single computation step for a <tt>Behavior</tt> consists of reading state information from
	 * the input ports and performing some task leading to a state change. This step is expected to be
	 * called by a scheduler at every control input step.
	 */
	public abstract void step();
	
}
