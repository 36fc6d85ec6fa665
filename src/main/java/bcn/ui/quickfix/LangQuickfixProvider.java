package bcn.ui.quickfix;

import org.eclipse.xtext.ui.editor.quickfix.DefaultQuickfixProvider;

/**
 * Custom quickfixes.
 */
public class LangQuickfixProvider extends DefaultQuickfixProvider {

}
