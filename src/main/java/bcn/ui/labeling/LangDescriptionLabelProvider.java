package bcn.ui.labeling;

import org.eclipse.xtext.ui.label.DefaultDescriptionLabelProvider;

/**
 * Provides labels for a EObjects.
 */
public class LangDescriptionLabelProvider extends DefaultDescriptionLabelProvider {

}
