package bcn;

/**
 * <tt>InputPort</tt> defines the structured communication semantics for <em>reading</em> messages,
 * namely how the request for input from a message should be processed. Most methods in
 * the interface don't declare any checked exceptions for the ease of use in Xtext.
 * @param <T> Type of elements being transferred by this input
 */
public interface InputPort<T> {
	
	/**
	 * Retrieves and removes a message from the port for the benefit of the caller, depending on
	 * implementations of the port. This method may or may not wait until there is a message ready.
	 * @return the message being retrieved
	 */
	T get();
	
	/**
	 * Retrieves a message from the port without removing it for the benefit of the caller, depending
	 * on implementations of the port. This method may or may not wait until there is a message ready.
	 * @return the message being retrieved
	 */
	T peek();
	
	/**
	 * Puts a message into the port.
	 * @param msg contains what is being transferred to the input
	 */
	void put(T msg);
	
}
