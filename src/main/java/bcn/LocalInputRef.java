package bcn;

/**
 * <tt>LocalInputRef</tt> directly sends messages to the input port as if the port is local to the
 * instance. To apply this on Xtext, use {@link OutputPort} to create a port with a number of input
 * ports (either remote or local) directly attached to it, and call the send method on the port.
 * @param <T> Type of elements being transferred by this input
 */
public class LocalInputRef<T> implements InputRef<T> {
	
	public final InputPort<T> port;
	
	/**
	 * Constructs an <tt>LocalInputRef</tt> that will send messages to the input port.
	 * @param port will receive messages sent via this <tt>LocalInputRef</tt>
	 */
	public LocalInputRef(InputPort<T> port) {
		this.port = port;
	}
	
	@Override
	public void send(T msg) {
		// The message is delivered synchronously on the sender's thread. Null handling and
		// overflow follow the port's put, and the buffer and register ports throw on null.
		port.put(msg);
	}
	
}
