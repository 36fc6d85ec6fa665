package bcn;

/**
 * <tt>InputRegister</tt> is a NON-BLOCKING input port.
 */
public class InputRegister<T> implements InputPort<T> {
	
	private T msg;
	
	/**
	 * Constructs an <tt>InputRegister</tt> with null as the initial message
	 */
	public InputRegister() {
		msg = null;
	}

	@Override
	public synchronized T get() {
		// Reading clears the register, so a second get returns null until the next put.
		T msg = this.msg;
		this.msg = null;
		return msg;
	}

	@Override
	public synchronized T peek() {
		return msg;
	}

	@Override
	public synchronized void put(T msg) {
		if(msg == null)
			throw new IllegalArgumentException("Invalid null message.");
		// An unread message is overwritten.
		this.msg = msg;
	}
	
}
