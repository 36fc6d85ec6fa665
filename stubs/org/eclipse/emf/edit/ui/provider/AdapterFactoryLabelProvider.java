// Stand-in for EMF's AdapterFactoryLabelProvider (org.eclipse.emf.edit.ui, which no registry
// serves): the members Xtext's UI uses, labels taken from the adapter factory's item providers.
package org.eclipse.emf.edit.ui.provider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.jface.viewers.BaseLabelProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.graphics.Image;

public class AdapterFactoryLabelProvider extends BaseLabelProvider implements ILabelProvider {

	protected AdapterFactory adapterFactory;

	public AdapterFactoryLabelProvider(AdapterFactory adapterFactory) {
		this.adapterFactory = adapterFactory;
	}

	/** The item provider's text, else the object's string. */
	@Override
	public String getText(Object object) {
		IItemLabelProvider provider = (IItemLabelProvider) adapterFactory.adapt(object, IItemLabelProvider.class);
		return provider != null ? provider.getText(object) : object == null ? "" : object.toString();
	}

	/** No images: the item providers' images would need a display. */
	@Override
	public Image getImage(Object object) {
		return null;
	}
}
