/*
 * Supplies Xtext editor labels for model objects by handing the injected EMF adapter-factory label
 * provider to the default implementation as its delegate.
 */
package bcn.ui.labeling;

import com.google.inject.Inject;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.xtext.ui.label.DefaultEObjectLabelProvider;

/**
 * Provides labels for a EObjects.
 */
public class LangLabelProvider extends DefaultEObjectLabelProvider {

	@Inject
	public LangLabelProvider(AdapterFactoryLabelProvider delegate) {
		super(delegate);
	}
}
