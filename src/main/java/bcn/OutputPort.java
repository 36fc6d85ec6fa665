package bcn;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * <tt>OutputPort</tt> Local distribution channel for messages. This class can also be used anywhere
 * to handle multicasting messages, not necessarily need to be attached to an output port.
 * @param <T> Type of elements being transferred by this input
 */
public class OutputPort<T> {
	
	private ArrayList<InputRef<T>> recipients;
	
	/**
	 * Constructs an <tt>OutputPort</tt> with no recipients
	 */
	public OutputPort() { recipients = new ArrayList<InputRef<T>>(); }
	
	/**
	 * Constructs an <tt>OutputPort</tt> with recipients as the initial inputs.
	 */
	@SuppressWarnings("unchecked")
	public OutputPort(InputRef<T>... recipients) {
		// The varargs are copied into a new list, so later changes to the caller's array do not
		// affect the recipients.
		this.recipients = new ArrayList<InputRef<T>>(recipients.length);
		this.recipients.addAll(Arrays.asList(recipients));
	}
	
	/**
	 * Connects the output port to more potential recipients. The input references are kept as if they
	 * are remote.
	 * @param recipients recipients that this OutputPort will broadcast messages to.
	 */
	@SuppressWarnings("unchecked")
	public synchronized void connectTo(InputRef<T>... recipients) {
		// Duplicates are kept, so a recipient connected twice receives each message twice.
		this.recipients.addAll(Arrays.asList(recipients));
	}
	
	/**
	 * Connects the output port to more potential recipients. The input ports are kept locally to the
	 * Output port for a more streamline message delivery.
	 * @param recipients recipients that this OutputPort will broadcast messages to.
	 */
	@SuppressWarnings("unchecked")
	public synchronized void connectTo(InputPort<T>... recipients) {
		// Each port is wrapped in a new reference. The wrappers are not returned, and
		// disconnectFrom compares by identity, so these recipients cannot be matched for removal.
		LocalInputRef<T>[] refs = new LocalInputRef[recipients.length];
		for(int i=0; i<recipients.length; i++) {
			refs[i] = new LocalInputRef<T>(recipients[i]);
		}
		this.recipients.addAll(Arrays.asList(refs));
	}
	
	/**
	 * Disconnects the output port from one of its recipients
	 * @param recipient current connected recipient that this OutputPort will unlink from
	 */
	public synchronized void disconnectFrom(InputRef<T> recipient) {
		// Only the first matching occurrence is removed, and an unknown recipient is ignored.
		recipients.remove(recipient);
	}
	
	/**
	 * Broadcasts message to all recipients
	 * @param msg contains what is being transferred
	 */
	public synchronized void send(T msg) {
		// Delivery runs in connection order on the caller's thread while holding this port's lock,
		// and an exception from one recipient stops delivery to the rest.
		for(InputRef<T> r:recipients) {
			r.send(msg);
		}
	}
	
}
