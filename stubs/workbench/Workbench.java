// Stand-in for the Eclipse workbench, the host of the bcn.ui plug-in (Eclipse does not run here):
// it starts the plug-ins as Eclipse would and gives them plain replacements for the workbench's
// services.
package workbench;

import java.lang.reflect.Proxy;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.xtext.XtextPackage;
import org.eclipse.xtext.resource.IResourceDescription;
import org.eclipse.xtext.resource.IResourceDescriptions;
import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.resource.impl.BinaryGrammarResourceFactoryImpl;
import org.eclipse.xtext.resource.impl.ResourceDescriptionsData;
import org.eclipse.xtext.ui.containers.WorkspaceProjectsState;
import org.eclipse.xtext.ui.editor.model.IXtextDocument;
import org.eclipse.xtext.ui.editor.model.XtextDocument;
import org.eclipse.xtext.ui.editor.model.edit.IssueModificationContext;
import org.eclipse.xtext.ui.editor.preferences.IPreferenceStoreAccess;
import org.eclipse.xtext.ui.editor.preferences.PreferenceStoreAccessImpl;
import org.eclipse.xtext.ui.resource.IStorage2UriMapper;
import org.eclipse.xtext.ui.shared.contribution.ISharedStateContributionRegistry;
import org.eclipse.xtext.ui.shared.contribution.SharedStateContribution;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

import bcn.lang.LangPackage;
import bcn.ui.internal.LangActivator;

import com.google.common.collect.ImmutableList;
import com.google.inject.AbstractModule;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;
import com.google.inject.Provider;
import com.google.inject.Singleton;
import com.google.inject.util.Modules;

/**
 * Start it before asking LangActivator for an injector, as Eclipse starts a plug-in before it is
 * used; open a model's file with open(resource) before applying quick fixes to it.
 */
public final class Workbench {

	private static boolean started;

	/** The documents of the files open in editors. */
	private static final Map<URI, IXtextDocument> editors = new ConcurrentHashMap<URI, IXtextDocument>();

	private Workbench() { }

	/** Starts the plug-ins, once. */
	public static synchronized void start() throws Exception {
		if (started) return;
		// What the plug-ins' manifests register with EMF in Eclipse.
		EPackage.Registry.INSTANCE.put(XtextPackage.eNS_URI, XtextPackage.eINSTANCE);
		EPackage.Registry.INSTANCE.put(LangPackage.eNS_URI, LangPackage.eINSTANCE);
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("xtextbin", new BinaryGrammarResourceFactoryImpl());

		new SharedState().start(context("org.eclipse.xtext.ui.shared"));
		new LangActivator() {
			private final IPreferenceStore preferences = new PreferenceStore();
			private final IDialogSettings dialogSettings = new DialogSettings("bcn.ui");

			@Override
			public IPreferenceStore getPreferenceStore() { return preferences; }

			@Override
			public IDialogSettings getDialogSettings() { return dialogSettings; }

			@Override
			protected Module getSharedStateModule() {
				return Modules.override(super.getSharedStateModule()).with(new AbstractModule() {
					@Override
					protected void configure() {
						bind(IWorkspace.class).toInstance(plain(IWorkspace.class));
						bind(IPreferenceStoreAccess.class).to(Preferences.class);
						bind(IssueModificationContext.class).to(EditedFile.class);
					}
				});
			}
		}.start(context("bcn.ui"));
		started = true;
	}

	/**
	 * The workbench's shared state (the org.eclipse.xtext.ui.shared plug-in), whose services the
	 * languages' SharedStateModule reaches: plain ones here.
	 */
	static final class SharedState extends org.eclipse.xtext.ui.shared.internal.Activator {

		private Injector injector;

		@Override
		protected void initializeInjector(BundleContext context) {
			injector = Guice.createInjector(new AbstractModule() {
				@Override
				protected void configure() {
					bind(ISharedStateContributionRegistry.class).toInstance(new NoContributions());
					bind(IStorage2UriMapper.class).toInstance(plain(IStorage2UriMapper.class));
					// The workspace's index: nothing is built, so it holds no file.
					bind(IResourceDescriptions.class).toInstance(new ResourceDescriptionsData(Collections.<IResourceDescription>emptyList()));
				}
			});
			injector.injectMembers(this);
		}

		@Override
		public Injector getInjector() {
			return injector;
		}
	}

	/** No plug-in contributes to the shared state. */
	static final class NoContributions implements ISharedStateContributionRegistry {
		private final Projects projects = new Projects();
		public ImmutableList<SharedStateContribution> getContributions() { return ImmutableList.of(); }
		public <T> ImmutableList<T> getContributedInstances(Class<T> type) { return ImmutableList.of(); }
		public <T> T getSingleContributedInstance(Class<T> type) { throw new IllegalStateException("No contribution of " + type.getName()); }
		public <T> ImmutableList<Provider<T>> getLazyContributedInstances(Class<T> type) { return ImmutableList.of(); }
		@SuppressWarnings("unchecked")
		public <T> Provider<T> getLazySingleContributedInstance(Class<T> type) {
			if (type == WorkspaceProjectsState.class) return () -> (T) projects;
			throw new IllegalStateException("No contribution of " + type.getName());
		}
	}

	/**
	 * Opens a model's file in an editor: its document, which quick fixes edit, stays open.
	 */
	public static IXtextDocument open(XtextResource resource) {
		XtextDocument document = resource.getResourceServiceProvider().get(XtextDocument.class);
		document.set(resource.getParseResult().getRootNode().getText());
		document.setInput(resource);
		editors.put(resource.getURI(), document);
		return document;
	}

	/** A quick fix edits the document of the file open in an editor. */
	static final class EditedFile extends IssueModificationContext {
		@Override
		public IXtextDocument getXtextDocument(URI uri) {
			return editors.get(uri.trimFragment());
		}
	}

	/** The workbench's preferences of a language, kept in memory. */
	@Singleton
	static final class Preferences extends PreferenceStoreAccessImpl {
		private final IPreferenceStore store = new PreferenceStore();
		@Override public IPreferenceStore getPreferenceStore() { lazyInitialize(); return store; }
		@Override public IPreferenceStore getContextPreferenceStore(Object context) { return getPreferenceStore(); }
		@Override public IPreferenceStore getWritablePreferenceStore() { return getPreferenceStore(); }
		@Override public IPreferenceStore getWritablePreferenceStore(Object context) { return getPreferenceStore(); }
	}

	/** The workspace's projects: one, with nothing built in it. */
	static final class Projects extends WorkspaceProjectsState {
		@Override protected void registerAsListener() { }
		@Override protected String doInitHandle(URI uri) { return "project"; }
		@Override protected Collection<URI> doInitContainedURIs(String handle) { return Collections.emptyList(); }
		@Override protected List<String> doInitVisibleHandles(String handle) { return Collections.singletonList(handle); }
	}

	/** The context of a started bundle with the given name. */
	static BundleContext context(String name) {
		Map<String, Object> bundleAnswers = new HashMap<String, Object>();
		Bundle bundle = plain(Bundle.class, bundleAnswers);
		bundleAnswers.put("getSymbolicName", name);
		bundleAnswers.put("getState", Bundle.ACTIVE);
		Map<String, Object> contextAnswers = new HashMap<String, Object>();
		contextAnswers.put("getBundle", bundle);
		contextAnswers.put("getBundles", new Bundle[] { bundle });
		BundleContext context = plain(BundleContext.class, contextAnswers);
		bundleAnswers.put("getBundleContext", context);
		return context;
	}

	/** An object of the given interface that does nothing and answers nothing. */
	static <T> T plain(Class<T> type) {
		return plain(type, Collections.<String, Object>emptyMap());
	}

	/** An object of the given interface that answers a method by its name from answers, else nothing. */
	static <T> T plain(Class<T> type, Map<String, Object> answers) {
		return type.cast(Proxy.newProxyInstance(Workbench.class.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			switch (method.getName()) {
			case "hashCode": return System.identityHashCode(proxy);
			case "equals": return proxy == args[0];
			case "toString": return type.getSimpleName();
			default: return answers.containsKey(method.getName()) ? answers.get(method.getName()) : empty(method.getReturnType());
			}
		}));
	}

	private static Object empty(Class<?> type) {
		if (type == boolean.class) return false;
		if (type == int.class) return 0;
		if (type == long.class) return 0L;
		return null;
	}
}
