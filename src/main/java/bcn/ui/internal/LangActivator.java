/*
 * Starts and stops the bcn UI plug-in and hands out one Guice injector per language name, built on
 * first request by mixing the runtime module, the workbench's shared-state module and the UI
 * module. start must have run before getInstance returns anything, and stop drops both the cached
 * injectors and the instance. The only known name is "bcn.Lang"; any other name throws
 * IllegalArgumentException from the module lookups.
 */
package bcn.ui.internal;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.xtext.ui.shared.SharedStateModule;
import org.eclipse.xtext.util.Modules2;
import org.osgi.framework.BundleContext;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;

/**
 * The plug-in's activator: the host sets the instance when it starts the plug-in, and each
 * language's injector is created once, on first use.
 */
public class LangActivator extends AbstractUIPlugin {

	public static final String BCN_LANG = "bcn.Lang";

	private static LangActivator INSTANCE;

	/**
	 * All lookups go through the synchronized block in getInjector, so two threads asking for the
	 * same language at once still build a single injector.
	 */
	private final Map<String, Injector> injectors = Collections.synchronizedMap(new HashMap<String, Injector>());

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		INSTANCE = this;
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		injectors.clear();
		INSTANCE = null;
		super.stop(context);
	}

	public static LangActivator getInstance() {
		return INSTANCE;
	}

	public Injector getInjector(String language) {
		synchronized (injectors) {
			Injector injector = injectors.get(language);
			// Creation runs inside the lock; if createInjector throws, nothing is cached and the
			// next call tries again.
			if (injector == null) {
				injectors.put(language, injector = createInjector(language));
			}
			return injector;
		}
	}

	protected Injector createInjector(String language) {
		return Guice.createInjector(Modules2.mixin(getRuntimeModule(language), getSharedStateModule(), getUiModule(language)));
	}

	protected Module getRuntimeModule(String grammar) {
		if (BCN_LANG.equals(grammar)) {
			return new bcn.LangRuntimeModule();
		}
		throw new IllegalArgumentException(grammar);
	}

	protected Module getUiModule(String grammar) {
		if (BCN_LANG.equals(grammar)) {
			return new bcn.ui.LangUiModule(this);
		}
		throw new IllegalArgumentException(grammar);
	}

	protected Module getSharedStateModule() {
		return new SharedStateModule();
	}
}
