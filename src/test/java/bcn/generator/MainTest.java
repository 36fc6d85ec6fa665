/*
 * Runs the command-line compiler Main on models written to a temporary folder and checks what it
 * leaves in src-gen. The tests cover the shape of the generated stubs and skeletons, and that a
 * second run keeps the skeletons the user edited. They also check that the generated behaviors
 * compile against the runtime on the test class path, and that a model with errors, or an empty
 * one, produces no output. compile redirects System.err into a buffer so the reported issues can
 * be asserted on.
 */
package bcn.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {

	/** The README's sample model. */
	public static final String SAMPLE = String.join("\n",
			"package demo",
			"controller Robot {",
			"	behavior Filter<T>(int size, String label) {",
			"		input {",
			"			T sample",
			"			T history buffer 8",
			"			Float sensor[4]",
			"			influence urge(0, 1, 0.1)",
			"		}",
			"		output {",
			"			T filtered",
			"			Float levels[4]",
			"		}",
			"	}",
			"	behavior Source {",
			"		output { Float level }",
			"	}",
			"	Filter<Float> filter",
			"	Source left",
			"	Source right",
			"	left.level -> filter.sensor[0], filter.urge",
			"	right.level -> filter.sensor[1]",
			"}", "");

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * This field is set by compile, and read and the tests resolve generated paths against it, so
	 * compile must run first in each test.
	 */
	private File out;

	/**
	 * Returns Main.run's exit status and appends whatever Main printed to System.err. The old
	 * stream is restored in finally, even when run throws. TemporaryFolder.newFile throws if the
	 * file already exists, so compile can run only once per test.
	 */
	private int compile(String model, StringBuilder err) throws IOException {
		File file = tmp.newFile("model.bcn");
		Files.write(file.toPath(), model.getBytes(StandardCharsets.UTF_8));
		out = new File(tmp.getRoot(), "src-gen");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		PrintStream old = System.err;
		System.setErr(new PrintStream(bytes, true));
		try {
			return Main.run(file.getPath(), out.getPath());
		} finally {
			System.setErr(old);
			err.append(bytes.toString());
		}
	}

	private String read(String path) throws IOException {
		return new String(Files.readAllBytes(new File(out, path).toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void compilesTheSampleIntoStubsAndSkeletons() throws IOException {
		// The controller stub must declare each instance, wire each connection with one connectTo
		// call per source, and hand all instances to the Scheduler in declaration order. Behavior
		// stubs must create one port object per declared port, with arrays filled element by
		// element.
		assertEquals(0, compile(SAMPLE, new StringBuilder()));
		String controller = read("demo_stub/Robot_stub.java");
		assertTrue(controller.contains("protected Filter<Float> filter;"));
		assertTrue(controller.contains("left.get_level().connectTo(filter.get_sensor(0), filter.get_urge());"));
		assertTrue(controller.contains("right.get_level().connectTo(filter.get_sensor(1));"));
		assertTrue(controller.contains("scheduler = new Scheduler(robot, timeStep, rnd, filter, left, right);"));
		assertTrue(read("demo/Robot.java").contains("public class Robot extends demo_stub.Robot_stub {"));

		String filter = read("demo_stub/Filter_stub.java");
		assertTrue(filter.contains("public abstract class Filter_stub<T> extends Behavior {"));
		assertTrue(filter.contains("public Filter_stub(int size, String label) {"));
		assertTrue(filter.contains("_sample = new InputRegister<T>();"));
		assertTrue(filter.contains("_history = new InputBuffer<T>(8);"));
		assertTrue(filter.contains("_sensor = new InputRegister[4];"));
		assertTrue(filter.contains("_sensor[i] = new InputRegister<Float>();"));
		assertTrue(filter.contains("public final InputPort<Float> get_sensor(int id) {"));
		// The influence bounds and decay are passed through as written in the model, each cast to
		// float.
		assertTrue(filter.contains("_urge = new InputInfluence((float)(0), (float)(1), (float)(0.1));"));
		assertTrue(filter.contains("_levels[i] = new OutputPort<Float>();"));
		assertTrue(filter.contains("public final OutputPort<Float> get_levels(int id) {"));
		assertTrue(read("demo/Filter.java").contains("super(size, label);"));
		assertTrue(read("demo_stub/Source_stub.java").contains("public Source_stub() {"));
	}

	@Test
	public void aRunAgainKeepsTheUsersSkeletonsAndRewritesTheStubs() throws IOException {
		assertEquals(0, compile(SAMPLE, new StringBuilder()));
		// The stub is overwritten as a control: unlike the two skeletons, it must come back
		// regenerated.
		String[] edited = { "demo/Robot.java", "demo/Filter.java", "demo_stub/Robot_stub.java" };
		for (String path : edited) {
			Files.write(new File(out, path).toPath(), "// mine\n".getBytes(StandardCharsets.UTF_8));
		}
		assertEquals(0, Main.run(new File(tmp.getRoot(), "model.bcn").getPath(), out.getPath()));
		assertEquals("// mine\n", read("demo/Robot.java"));
		assertEquals("// mine\n", read("demo/Filter.java"));
		assertTrue(read("demo_stub/Robot_stub.java").contains("scheduler.run();"));
	}

	@Test
	public void generatedBehaviorsCompileAgainstTheRuntime() throws IOException {
		assertEquals(0, compile(SAMPLE, new StringBuilder()));
		JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
		String[] files = { "demo_stub/Filter_stub.java", "demo/Filter.java", "demo_stub/Source_stub.java", "demo/Source.java" };
		// The first four arguments are the class path, taken from the test's own so the runtime
		// classes are found, and the output folder; the generated files follow.
		String[] args = new String[files.length + 4];
		args[0] = "-cp";
		args[1] = System.getProperty("java.class.path");
		args[2] = "-d";
		args[3] = tmp.newFolder("classes").getPath();
		for (int i = 0; i < files.length; i++) args[i + 4] = new File(out, files[i]).getPath();
		ByteArrayOutputStream errors = new ByteArrayOutputStream();
		// The compiler's diagnostics serve as the failure message.
		assertEquals(errors.toString(), 0, javac.run(null, null, errors, args));
	}

	@Test
	public void aConnectionToAnUndeclaredInstanceIsReportedAtItsLine() throws IOException {
		StringBuilder err = new StringBuilder();
		assertEquals(1, compile(SAMPLE.replace("right.level", "middle.level"), err));
		assertTrue(err.toString(), err.toString().contains("'middle'"));
		assertTrue(err.toString(), err.toString().contains("line : 22"));
		assertFalse(out.exists());
	}

	@Test
	public void aSyntaxErrorFailsAndGeneratesNothing() throws IOException {
		StringBuilder err = new StringBuilder();
		// A dangling arrow is a parse error; each printed issue begins with its severity, so the
		// error text starts with ERROR.
		assertEquals(1, compile(SAMPLE.replace("Source left", "Source left ->"), err));
		assertTrue(err.toString(), err.toString().startsWith("ERROR"));
		assertFalse(out.exists());
	}

	@Test
	public void anEmptyFileGeneratesNothing() throws IOException {
		// A file holding only a comment counts as empty for Main: validation is skipped, the
		// status is 0, and the output folder is either absent or empty.
		assertEquals(0, compile("// nothing yet\n", new StringBuilder()));
		assertTrue(!out.exists() || Arrays.asList(out.list()).isEmpty());
	}
}
