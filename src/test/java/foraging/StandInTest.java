package foraging;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;

import com.cyberbotics.webots.controller.DifferentialWheels;
import com.cyberbotics.webots.controller.DistanceSensor;

import bcn.InputBuffer;
import bcn.OutputPort;
import foraging.Drive.Speed;

/** Tests on the Webots stand-in: readings are the webots.* system properties they set. */
public abstract class StandInTest {

	protected final DifferentialWheels robot = new DifferentialWheels();

	@After
	public void clearReadings() {
		// System properties are shared by the whole JVM, so readings left here would leak into
		// later tests.
		System.getProperties().stringPropertyNames().stream().filter(k -> k.startsWith("webots.")).forEach(System::clearProperty);
	}

	protected static void set(String device, Object value) {
		System.setProperty("webots." + device, String.valueOf(value));
	}

	protected DistanceSensor[] distanceSensors() {
		DistanceSensor[] ds = new DistanceSensor[8];
		// Sensors are named ds0 to ds7, so set("ds2", ...) drives the third one.
		for (int i = 0; i < ds.length; i++) ds[i] = robot.getDistanceSensor("ds" + i);
		return ds;
	}

	protected static <T> InputBuffer<T> sink(OutputPort<T> out) {
		InputBuffer<T> b = new InputBuffer<T>(64);
		out.connectTo(b);
		return b;
	}

	protected static void assertSpeed(float left, float right, Speed s) {
		assertEquals("left", left, s.left, 1e-3);
		assertEquals("right", right, s.right, 1e-3);
	}

	/** What the runnable prints. */
	protected static String output(Runnable run) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(bytes, true));
		try {
			run.run();
		} finally {
			// Restored in finally so a run that throws does not leave System.out redirected for
			// other tests.
			System.setOut(old);
		}
		return bytes.toString();
	}
}
