/*
 * Declares the Guice bindings that wire the Lang grammar's parser, lexer, serializer, scoping,
 * validation, generator and formatter into the Xtext runtime. The Xtext base module finds these
 * methods by name prefix and applies each one during configure: a bind method returning a Class
 * binds its return type to that class, a ToInstance method binds to the returned object, provide
 * methods supply Providers, and configure methods receive the Binder directly. The properties
 * loaded at the start of configure decide whether the default file extension is bound here.
 */
package bcn;

import bcn.formatting.LangFormatter;
import bcn.generator.LangGenerator;
import bcn.parser.antlr.LangAntlrTokenFileProvider;
import bcn.parser.antlr.LangParser;
import bcn.scoping.LangScopeProvider;
import bcn.serializer.LangSemanticSequencer;
import bcn.serializer.LangSyntacticSequencer;
import bcn.services.LangGrammarAccess;

import org.eclipse.xtext.serializer.sequencer.ISemanticSequencer;
import org.eclipse.xtext.serializer.sequencer.ISyntacticSequencer;
import org.eclipse.xtext.service.DefaultRuntimeModule;

@SuppressWarnings("restriction")
public abstract class AbstractLangRuntimeModule extends DefaultRuntimeModule {
	
	protected java.util.Properties properties = null;
	
	@Override
	public void configure(com.google.inject.Binder binder) {
		// Must run before super.configure, because the reflectively called configureFileExtensions
		// reads this field; if the properties resource is not found, the field stays null and the
		// built-in default extension applies.
		properties = tryBindProperties(binder, "bcn/Lang.properties");
		
		super.configure(binder);
	}
	
	public void configureLanguageName(com.google.inject.Binder binder) {
		binder.bind(java.lang.String.class)
			.annotatedWith(com.google.inject.name.Names.named("languageName"))
			.toInstance("bcn.Lang");
	}
	
	public void configureFileExtensions(com.google.inject.Binder binder) {
		// Binds the extension only when the properties did not supply file.extensions, since
		// tryBindProperties already binds each loaded property as a named constant and Guice
		// rejects a second binding for the same key. For example, with no properties file, files
		// ending in .bcn are handled.
		if (properties==null || properties.getProperty("file.extensions") == null)
			binder.bind(java.lang.String.class)
				.annotatedWith(com.google.inject.name.Names.named("file.extensions"))
				.toInstance("bcn");
	}
	
	public Class<? extends org.eclipse.xtext.IGrammarAccess> bindIGrammarAccess() {
		return LangGrammarAccess.class;
	}
	
	public Class<? extends ISemanticSequencer> bindISemanticSequencer() {
		return LangSemanticSequencer.class;
	}
	
	public Class<? extends ISyntacticSequencer> bindISyntacticSequencer() {
		return LangSyntacticSequencer.class;
	}
	
	public Class<? extends org.eclipse.xtext.serializer.ISerializer> bindISerializer() {
		return org.eclipse.xtext.serializer.impl.Serializer.class;
	}
	
	public Class<? extends org.eclipse.xtext.parser.IParser> bindIParser() {
		return LangParser.class;
	}
	
	public Class<? extends org.eclipse.xtext.parser.ITokenToStringConverter> bindITokenToStringConverter() {
		return org.eclipse.xtext.parser.antlr.AntlrTokenToStringConverter.class;
	}
	
	public Class<? extends org.eclipse.xtext.parser.antlr.IAntlrTokenFileProvider> bindIAntlrTokenFileProvider() {
		return LangAntlrTokenFileProvider.class;
	}
	
	public Class<? extends org.eclipse.xtext.parser.antlr.Lexer> bindLexer() {
		return bcn.parser.antlr.internal.InternalLangLexer.class;
	}
	
	/**
	 * Exposes the generated lexer class as a Provider built by LexerProvider, for code that asks
	 * for InternalLangLexer instances directly.
	 */
	public com.google.inject.Provider<bcn.parser.antlr.internal.InternalLangLexer> provideInternalLangLexer() {
		return org.eclipse.xtext.parser.antlr.LexerProvider.create(bcn.parser.antlr.internal.InternalLangLexer.class);
	}
	
	public void configureRuntimeLexer(com.google.inject.Binder binder) {
		// Adds the named RUNTIME lexer key, pointing at the same generated lexer class as the
		// unnamed Lexer binding.
		binder.bind(org.eclipse.xtext.parser.antlr.Lexer.class)
			.annotatedWith(com.google.inject.name.Names.named("org.eclipse.xtext.parser.antlr.Lexer.RUNTIME"))
			.to(bcn.parser.antlr.internal.InternalLangLexer.class);
	}
	
	public Class<? extends org.eclipse.xtext.parser.antlr.ITokenDefProvider> bindITokenDefProvider() {
		return org.eclipse.xtext.parser.antlr.AntlrTokenDefProvider.class;
	}
	
	/**
	 * Eager singleton, so one validator instance is built when the injector is created rather than
	 * on first lookup.
	 */
	@org.eclipse.xtext.service.SingletonBinding(eager=true)
	public Class<? extends bcn.validation.LangJavaValidator> bindLangJavaValidator() {
		return bcn.validation.LangJavaValidator.class;
	}
	
	public Class<? extends org.eclipse.xtext.scoping.IScopeProvider> bindIScopeProvider() {
		return LangScopeProvider.class;
	}
	
	public void configureIScopeProviderDelegate(com.google.inject.Binder binder) {
		// Scope lookups that the declarative scope provider does not answer fall back to the
		// provider bound under this name, which also resolves imported namespaces.
		binder.bind(org.eclipse.xtext.scoping.IScopeProvider.class)
			.annotatedWith(com.google.inject.name.Names.named("org.eclipse.xtext.scoping.impl.AbstractDeclarativeScopeProvider.delegate"))
			.to(org.eclipse.xtext.scoping.impl.ImportedNamespaceAwareLocalScopeProvider.class);
	}
	
	public void configureIgnoreCaseLinking(com.google.inject.Binder binder) {
		// False makes cross-reference names match case-sensitively, so a reference spelled Foo
		// will not link to a declaration named foo.
		binder.bindConstant().annotatedWith(org.eclipse.xtext.scoping.IgnoreCaseLinking.class).to(false);
	}
	
	public Class<? extends org.eclipse.xtext.naming.IQualifiedNameProvider> bindIQualifiedNameProvider() {
		return org.eclipse.xtext.naming.DefaultDeclarativeQualifiedNameProvider.class;
	}
	
	public Class<? extends org.eclipse.xtext.resource.IContainer.Manager> bindIContainer$Manager() {
		return org.eclipse.xtext.resource.containers.StateBasedContainerManager.class;
	}
	
	public Class<? extends org.eclipse.xtext.resource.containers.IAllContainersState.Provider> bindIAllContainersState$Provider() {
		return org.eclipse.xtext.resource.containers.ResourceSetBasedAllContainersStateProvider.class;
	}
	
	public void configureIResourceDescriptions(com.google.inject.Binder binder) {
		// Both this default index and the builder-scope index below are built from the current
		// resource set, so only resources loaded into that set are visible to global scoping.
		binder.bind(org.eclipse.xtext.resource.IResourceDescriptions.class).to(org.eclipse.xtext.resource.impl.ResourceSetBasedResourceDescriptions.class);
	}
	
	public void configureIResourceDescriptionsBuilderScope(com.google.inject.Binder binder) {
		binder.bind(org.eclipse.xtext.resource.IResourceDescriptions.class)
			.annotatedWith(com.google.inject.name.Names.named("org.eclipse.xtext.scoping.namespaces.DefaultGlobalScopeProvider.BUILDER_SCOPE"))
			.to(org.eclipse.xtext.resource.impl.ResourceSetBasedResourceDescriptions.class);
	}
	
	public Class<? extends org.eclipse.xtext.generator.IGenerator> bindIGenerator() {
		return LangGenerator.class;
	}
	
	public Class<? extends org.eclipse.xtext.formatting.IFormatter> bindIFormatter() {
		return LangFormatter.class;
	}
	
	/**
	 * The returned loader, together with the classpath type provider factory bound further down,
	 * is what Java type references are resolved against; the ToInstance suffix binds this exact
	 * object.
	 */
	public ClassLoader bindClassLoaderToInstance() {
		return getClass().getClassLoader();
	}
	
	public org.eclipse.xtext.common.types.TypesFactory bindTypesFactoryToInstance() {
		return org.eclipse.xtext.common.types.TypesFactory.eINSTANCE;
	}
	
	public Class<? extends org.eclipse.xtext.common.types.access.IJvmTypeProvider.Factory> bindIJvmTypeProvider$Factory() {
		return org.eclipse.xtext.common.types.access.ClasspathTypeProviderFactory.class;
	}
	
	public Class<? extends org.eclipse.xtext.common.types.xtext.AbstractTypeScopeProvider> bindAbstractTypeScopeProvider() {
		return org.eclipse.xtext.common.types.xtext.ClasspathBasedTypeScopeProvider.class;
	}
	
	public Class<? extends org.eclipse.xtext.scoping.IGlobalScopeProvider> bindIGlobalScopeProvider() {
		return org.eclipse.xtext.common.types.xtext.TypesAwareDefaultGlobalScopeProvider.class;
	}
	
}
