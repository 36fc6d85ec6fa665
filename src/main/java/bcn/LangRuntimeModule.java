package bcn;

/**
 * Use this class to register components to be used at runtime / without the Equinox extension registry.
 */
@SuppressWarnings("restriction")
public class LangRuntimeModule extends AbstractLangRuntimeModule {
	
	public Class<? extends org.eclipse.xtext.generator.IOutputConfigurationProvider> bindIOutputConfigurationProvider() {
		return bcn.generator.LangOutputConfigurationProvider.class;
	}
}
