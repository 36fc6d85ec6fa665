/*
 * Checks that the serializer writes models the parser reads back as equal models. Both the README
 * sample and a model built through the factory are tested. Each is serialized once with default
 * save options and once formatted. parse loads text into a fresh resource, fails on any syntax
 * error and resolves cross-references before the comparison.
 */
package bcn.serializer;

import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.StringReader;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.xtext.resource.SaveOptions;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.eclipse.xtext.serializer.ISerializer;
import org.junit.BeforeClass;
import org.junit.Test;

import bcn.LangStandaloneSetup;
import bcn.generator.MainTest;
import bcn.lang.BehaviorDef;
import bcn.lang.Connection;
import bcn.lang.Controller;
import bcn.lang.InfluenceDef;
import bcn.lang.InputPortDef;
import bcn.lang.Instance;
import bcn.lang.JavaParam;
import bcn.lang.LangFactory;
import bcn.lang.PortDef;
import bcn.lang.PortRef;

import com.google.inject.Injector;

public class SerializerTest {

	/**
	 * The injector is created once per class, and parse and assertRoundTrip both take their
	 * resource sets and serializer from it, so setUp must have run first.
	 */
	private static Injector injector;
	/**
	 * Each parsed resource gets its own URI (m0.bcn, m1.bcn and so on), so the original and its
	 * reparsed copy never share a name.
	 */
	private static int count;

	@BeforeClass
	public static void setUp() {
		injector = new LangStandaloneSetup().createInjectorAndDoEMFRegistration();
	}

	private static Controller parse(String text) throws IOException {
		XtextResourceSet set = injector.getInstance(XtextResourceSet.class);
		XtextResource resource = (XtextResource) set.createResource(URI.createURI("m" + count++ + ".bcn"));
		resource.load(new org.eclipse.xtext.util.StringInputStream(text), null);
		assertTrue(resource.getErrors().toString(), resource.getErrors().isEmpty());
		// Resolving all proxies turns cross-references such as a PortRef's behavior into the
		// referenced objects, so EcoreUtil.equals compares the real instances.
		EcoreUtil.resolveAll(resource);
		return (Controller) resource.getContents().get(0);
	}

	private static void assertRoundTrip(Controller model) throws IOException {
		ISerializer serializer = injector.getInstance(ISerializer.class);
		// The two options differ only in whether formatting is applied; the text produced under
		// each must parse back to a model equal to the original.
		for (SaveOptions options : new SaveOptions[] { SaveOptions.newBuilder().getOptions(), SaveOptions.newBuilder().format().getOptions() }) {
			String text = serializer.serialize(model, options);
			Controller back = parse(text);
			// The serialized text serves as the failure message, to show where the round trip
			// broke.
			assertTrue(text, EcoreUtil.equals(model, back));
		}
	}

	@Test
	public void aParsedModelSerializesBackToTheSameModel() throws IOException {
		assertRoundTrip(parse(MainTest.SAMPLE));
	}

	@Test
	public void aBuiltModelSerializesBackToTheSameModel() throws IOException {
		LangFactory f = LangFactory.eINSTANCE;
		Controller c = f.createController();
		c.setPckg("demo.pkg");
		c.setName("Ctl");
		XtextResource resource = (XtextResource) injector.getInstance(XtextResourceSet.class).createResource(URI.createURI("built.bcn"));
		resource.getContents().add(c);

		// Empty has no types, parameters or ports, which covers the shortest behavior declaration.
		BehaviorDef empty = f.createBehaviorDef();
		empty.setName("Empty");
		c.getDecls().add(empty);

		// Full uses every optional part: type parameters, a Java parameter, a buffered array
		// input, an influence and an output.
		BehaviorDef full = f.createBehaviorDef();
		full.setName("Full");
		full.setTypes("<T>");
		JavaParam p = f.createJavaParam();
		p.setType("int");
		p.setName("n");
		full.getParams().add(p);
		PortDef in = f.createPortDef();
		in.setType("java.util.List<T>");
		in.setName("in");
		// Array size, buffer size and influence bounds are strings, held as they would appear in
		// the text.
		in.setArray("3");
		InputPortDef buffered = f.createInputPortDef();
		buffered.setPort(in);
		buffered.setBuffer("4");
		full.getInputs().add(buffered);
		InfluenceDef inf = f.createInfluenceDef();
		inf.setName("urge");
		inf.setMin("-1");
		inf.setMax("1");
		inf.setDec("0.5");
		InputPortDef influence = f.createInputPortDef();
		influence.setInfluence(inf);
		full.getInputs().add(influence);
		PortDef out = f.createPortDef();
		out.setType("T");
		out.setName("out");
		full.getOutputs().add(out);
		c.getDecls().add(full);

		Instance a = f.createInstance();
		a.setBehavior("Full");
		a.setTypes("<Float>");
		a.setName("a");
		// b leaves out type arguments, which covers an instance declared without them.
		Instance b = f.createInstance();
		b.setBehavior("Full");
		b.setName("b");
		c.getDecls().add(a);
		c.getDecls().add(b);

		Connection con = f.createConnection();
		PortRef src = f.createPortRef();
		src.setBehavior(a);
		src.setPort("out");
		con.setSrc(src);
		// A single connection gets two destinations, both element 2 of the in array, which covers
		// the comma-separated target list.
		for (Instance dest : new Instance[] { a, b }) {
			PortRef ref = f.createPortRef();
			ref.setBehavior(dest);
			ref.setPort("in");
			ref.setIndex("2");
			con.getDests().add(ref);
		}
		c.getDecls().add(con);

		assertRoundTrip(c);
	}
}
