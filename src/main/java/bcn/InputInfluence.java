package bcn;

/**
 * <tt>InputInfluence</tt> is a NON-BLOCKING input port. New value will be added to the current output level.
 * Reading the current output level decreases its value with a constant rate until it reached the
 * minimum level.
 */
public class InputInfluence implements InputPort<Float> {
	
	private final float min, max, dec;
	private float value;
	
	/**
	 * Constructs an <tt>InputInfluence</tt> with the specified minimum and maximum levels of influence
	 * allowed, and the decay rate for the influence over time. Smaller and negative numbers are
	 * allowed. Current value will be set to the minimum level after constructed.
	 * @param min Minimum level of influence allowed
	 * @param max Maximum level of influence allowed
	 * @param dec Amount of influence that decays out with each reading of the current level
	 * @exception IllegalArgumentException if the minimum level is greater than the maximum level.
	 */
	public InputInfluence(float min, float max, float dec) {
		if(min > max)
			throw new IllegalArgumentException("The minimum level of influence allowed can't be "+
					"greater than the maximum.");
		
		// The level starts at the minimum, whatever the sign of min.
		this.value = this.min = min;
		this.max = max;
		this.dec = dec;
	}

	@Override
	public synchronized Float get() {
		// The level from before the decay is returned. Example: with min 0, dec 2 and value 5,
		// reads return 5, 3, 1 and then 0 repeatedly.
		float v = value;
		value -= dec;
		clip();
		return v;
	}

	@Override
	public synchronized Float peek() {
		// The current level, without the decay that get applies.
		return value;
	}

	@Override
	public synchronized void put(Float influence) {
		// A null influence fails when it is unboxed. A negative influence lowers the level but
		// never below min.
		value += influence;
		clip();
	}
	
	private void clip() {
		if(value > max) value = max;
		else if (value < min) value = min;
	}
	
}
