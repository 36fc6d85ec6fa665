package bcn;

/**
 * <tt>InputRef</tt> interface is used by classes sending distributed messages to a remote input port.
 * These messages can potentially be history information or snapshot of the current system state.
 * @param <T> Type of elements being transferred by this input
 */
public interface InputRef<T> {
	
	/**
	 * Sends a message to a remote input port.
	 * @param msg contains what is being transferred to the input
	 */
	void send(T msg);
	
}
