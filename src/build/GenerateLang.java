import java.io.File;

import org.eclipse.xtext.xtext.generator.CodeConfig;
import org.eclipse.xtext.xtext.generator.DefaultGeneratorModule;
import org.eclipse.xtext.xtext.generator.StandardLanguage;
import org.eclipse.xtext.xtext.generator.XtextGenerator;
import org.eclipse.xtext.xtext.generator.model.project.StandardProjectConfig;

/**
 * Build-time launcher of Xtext's generator for the bcn language (run by the pom in
 * generate-sources): GenerateLang <project root> <grammar file> <output folder>.
 */
public class GenerateLang {

	public static void main(String[] args) {
		File root = new File(args[0]).getAbsoluteFile();
		File out = new File(args[2]).getAbsoluteFile();

		StandardProjectConfig project = new StandardProjectConfig();
		project.setBaseName("bcn");
		project.setRootPath(root.getPath());
		project.getRuntime().setRoot(root.getPath());
		project.getRuntime().setSrcGen(out.getPath());
		// Stubs for hand-written classes and the ecore model stay under the build folder too.
		project.getRuntime().setSrc(new File(out.getParentFile(), "xtext-stubs").getPath());
		project.getRuntime().setEcoreModel(new File(out.getParentFile(), "xtext-model").getPath());

		CodeConfig code = new CodeConfig();
		code.setEncoding("UTF-8");

		DefaultGeneratorModule module = new DefaultGeneratorModule();
		module.setProject(project);
		module.setCode(code);

		StandardLanguage language = new StandardLanguage();
		language.setName("bcn.Lang");
		language.setFileExtensions("bcn");
		language.setGrammarUri(new File(args[1]).getAbsoluteFile().toURI().toString());

		XtextGenerator generator = new XtextGenerator();
		generator.setConfiguration(module);
		generator.addLanguage(language);
		generator.preInvoke();
		generator.invoke(null);
		generator.postInvoke();
	}
}
