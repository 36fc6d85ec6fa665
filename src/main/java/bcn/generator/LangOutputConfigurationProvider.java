package bcn.generator;

import java.util.Set;

import org.eclipse.xtext.generator.OutputConfiguration;
import org.eclipse.xtext.generator.OutputConfigurationProvider;

/**
 * The generator's outputs: the default one for the _stub classes, written anew on every run, and
 * SKELETONS for the concrete classes the user edits, written only while they do not exist.
 */
public class LangOutputConfigurationProvider extends OutputConfigurationProvider {

	public static final String SKELETONS = "SKELETONS";

	@Override
	public Set<OutputConfiguration> getOutputConfigurations() {
		Set<OutputConfiguration> outputs = super.getOutputConfigurations();
		OutputConfiguration skeletons = new OutputConfiguration(SKELETONS);
		skeletons.setDescription("Skeletons Folder");
		skeletons.setOutputDirectory("./src-gen");
		skeletons.setCreateOutputDirectory(true);
		// Kept as the user left them: never overwritten, cleaned up or marked as derived.
		skeletons.setOverrideExistingResources(false);
		skeletons.setCleanUpDerivedResources(false);
		skeletons.setSetDerivedProperty(false);
		outputs.add(skeletons);
		return outputs;
	}
}
