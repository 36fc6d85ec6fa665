/*
 * Checks that an output port delivers each message to its connections in the order they were made,
 * and that a target no longer receives anything once it is disconnected.
 */
package bcn;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class OutputPortTest {

	@Test
	public void sendsToPortsAndRefsInConnectionOrderUntilDisconnected() {
		final List<String> seen = new ArrayList<String>();
		InputRef<String> first = new InputRef<String>() {
			public void send(String msg) { seen.add("ref " + msg); }
		};
		InputBuffer<String> port = new InputBuffer<String>(4) {
			public void put(String msg) { seen.add("port " + msg); super.put(msg); }
		};
		OutputPort<String> out = new OutputPort<String>(first);
		out.connectTo(port);
		out.send("a");
		out.disconnectFrom(first);
		out.send("b");

		// "ref a" before "port a" shows that the target given to the constructor came first; "b"
		// reaches only the port.
		assertEquals("[ref a, port a, port b]", seen.toString());
		assertEquals("a", port.get());
		assertEquals("b", port.get());
	}
}
