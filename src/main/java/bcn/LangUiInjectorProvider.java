/*
 * Hands tests the injector that the UI plugin's activator holds for the bcn.Lang language.
 */
package bcn;

import bcn.ui.internal.LangActivator;

import com.google.inject.Injector;

import org.eclipse.xtext.junit4.IInjectorProvider;

/**
 * Initialization support for testing
 */
public class LangUiInjectorProvider implements IInjectorProvider {
	
	@Override
	public Injector getInjector() {
		return LangActivator.getInstance()
				.getInjector("bcn.Lang");
	}
	
}
