package bcn;

/**
 * Initialization support for running Xtext languages without equinox extension registry
 */
public class LangStandaloneSetup extends LangStandaloneSetupGenerated {

	public static void doSetup() {
		// This registers the EMF package and the "bcn" resource factories in the global
		// registries.
		new LangStandaloneSetup().createInjectorAndDoEMFRegistration();
	}
}
