package bcn.generator;

import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.xtext.diagnostics.Severity;
import org.eclipse.xtext.generator.IGenerator;
import org.eclipse.xtext.generator.IOutputConfigurationProvider;
import org.eclipse.xtext.generator.JavaIoFileSystemAccess;
import org.eclipse.xtext.generator.OutputConfiguration;
import org.eclipse.xtext.nodemodel.ILeafNode;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.resource.XtextResourceSet;
import org.eclipse.xtext.util.CancelIndicator;
import org.eclipse.xtext.validation.CheckMode;
import org.eclipse.xtext.validation.IResourceValidator;
import org.eclipse.xtext.validation.Issue;

import bcn.LangStandaloneSetup;

import com.google.inject.Injector;

/**
 * The bcn compiler outside Eclipse: Main &lt;model.bcn&gt; [output folder, default src-gen].
 * A model with errors is reported, issue by issue, and nothing is generated. The concrete classes
 * are written only while they do not exist, so what the user wrote in them stays.
 */
public class Main {

	public static void main(String[] args) {
		int status = run(args);
		if (status != 0) {
			System.exit(status);
		}
	}

	/**
	 * Compiles the model named in args into the output folder.
	 * @return the exit status: 0 when the files were generated, 1 otherwise
	 */
	public static int run(String... args) {
		if (args.length < 1) {
			System.err.println("Usage: Main <model.bcn> [output folder, default src-gen]");
			return 1;
		}
		String output = args.length > 1 ? args[1] : "src-gen";
		Injector injector = new LangStandaloneSetup().createInjectorAndDoEMFRegistration();

		XtextResourceSet resourceSet = injector.getInstance(XtextResourceSet.class);
		Resource resource = resourceSet.getResource(URI.createFileURI(args[0]), true);

		// An empty file, or one of only white space and comments, holds no model: it is not
		// validated, and the generator writes nothing for it.
		boolean empty = true;
		for (ILeafNode leaf : ((XtextResource) resource).getParseResult().getRootNode().getLeafNodes()) {
			empty &= leaf.isHidden();
		}
		if (!empty) {
			List<Issue> issues = injector.getInstance(IResourceValidator.class).validate(resource, CheckMode.ALL, CancelIndicator.NullImpl);
			boolean failed = false;
			for (Issue issue : issues) {
				System.err.println(issue);
				failed |= issue.getSeverity() == Severity.ERROR;
			}
			if (failed) {
				return 1;
			}
		}

		JavaIoFileSystemAccess fileAccess = injector.getInstance(JavaIoFileSystemAccess.class);
		// Every output of the language, the skeletons' too, is the one output folder.
		for (OutputConfiguration config : injector.getInstance(IOutputConfigurationProvider.class).getOutputConfigurations()) {
			config.setOutputDirectory(output);
			fileAccess.getOutputConfigurations().put(config.getName(), config);
		}
		injector.getInstance(IGenerator.class).doGenerate(resource, fileAccess);
		System.out.println("Generated " + args[0] + " into " + output);
		return 0;
	}
}
